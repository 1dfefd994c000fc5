/*
 * Mutable static settings for the speech-evaluation service: websocket server address, app id, app
 * key and app name.
 */
package com.garvafen.app.chivox.config;

public class ChivoxConfig {
    public static String serverUrl = "ws://cloud.chivox.com:8080";
    public static String appId     = "YOUR_APP_ID";
    public static String appKey    = "YOUR_SECRET_KEY";
    public static String appName   = "chivox-android";
}
