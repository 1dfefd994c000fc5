/*
 * Holds fixed base addresses; AMAP_BASE_URL differs from AMAP_HOST_URL only by its trailing slash.
 */
package com.autonavi.ae.gmap.util;

/**
 * Url常量
 */
public class UrlConstants {

    public static final String AMAP_BASE_URL = "http://m5.amap.com/";

    public static final String MPS_BASE_URL = "http://mps.amap.com";

    public static final String AMAP_HOST_URL = "http://m5.amap.com";

}
