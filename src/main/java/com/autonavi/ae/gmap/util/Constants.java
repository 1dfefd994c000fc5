/*
 * Collects compile-time int, float and boolean constants whose names mostly echo their values.
 * Many share one value: CODE_0, CODE_0B and CODE_0K are all 0, and CODE_1024, CODE_1024I and
 * LIMIT_1024 are all 1024. Code that compares against them cannot tell which name was meant, and
 * two equal ones cannot both be case labels in one switch. Because every field is static final
 * with a constant initializer, Java copies the value into each class that reads it, so changing
 * one here takes effect only after those classes are recompiled.
 */
package com.autonavi.ae.gmap.util;

/**
 * 内部常量
 */
public class Constants {

	/**
	 * The only negative value in the class.
	 */
	public static final int CODE_NEG1 = -1;
	
	public static final int CODE_0 = 0;

	/**
	 * Each letter suffix on a digit gives another name for the same number, so CODE_0B, CODE_0C
	 * and CODE_0D are interchangeable wherever an int is compared.
	 */
	public static final int CODE_0B = 0;

	public static final int CODE_1B = 1;

	public static final int CODE_3B = 3;

	public static final int CODE_4B = 4;
	
	public static final int CODE_5B = 5;

	public static final int CODE_19B = 19;

	/**
	 * Equal to CODE_19B and CODE_19L; all three hold 19.
	 */
	public static final int CODE_19C = 19;

	public static final int CODE_1 = 1;

	public static final int CODE_1C = 1;

	public static final int CODE_2B = 2;

	public static final int CODE_2C = 2;

	public static final int CODE_3C = 3;

	public static final int CODE_4C = 4;

	public static final int CODE_5C = 5;

	public static final int CODE_0C = 0;

	public static final int CODE_1D = 1;

	public static final int CODE_2D = 2;

	public static final int CODE_3D = 3;

	public static final int CODE_4D = 4;

	public static final int CODE_5D = 5;

	public static final int CODE_6D = 6;

	public static final int CODE_7D = 7;

	public static final int CODE_8D = 8;

	public static final int CODE_9D = 9;

	public static final int CODE_10D = 10;

	public static final int CODE_0D = 0;

	public static final int CODE_1E = 1;

	public static final int CODE_2E = 2;

	public static final int CODE_3E = 3;

	public static final int CODE_4E = 4;
	
	public static final int CODE_5E = 5;  

	public static final int CODE_6E = 6;

	public static final int CODE_7E = 7;

	public static final int CODE_8E = 8;

	public static final int CODE_9E = 9;

	public static final int CODE_10E = 10;

	public static final int CODE_11E = 11;

	public static final int CODE_1F = 1;

	public static final int CODE_4F = 4;

	public static final int CODE_5F = 5;

	public static final int CODE_6F = 6;

	public static final int CODE_8F = 8;

	public static final int CODE_1G = 1;

	public static final int CODE_2G = 2;

	public static final int CODE_3G = 3;

	public static final int CODE_4G = 4;

	public static final int CODE_3H = 3;

	public static final int CODE_4H = 4;

	public static final int CODE_5H = 5;

	public static final int CODE_6H = 6;

	public static final int CODE_7H = 7;

	public static final int CODE_1H = 1;

	public static final int CODE_2H = 2;

	public static final int CODE_2J = 2;

	public static final int CODE_0J = 0;

	public static final int CODE_1L = 1;

	public static final int CODE_2L = 2;

	public static final int CODE_3L = 3;

	public static final int CODE_1K = 1;

	public static final int CODE_0K = 0;

	public static final int CODE_1I = 1;

	public static final int CODE_0I = 0;

	/**
	 * These hold the plain numbers in their names; nothing in this class links them to each other.
	 */
	public static final int CODE_2012 = 2012;

	public static final int CODE_2010 = 2010;

	public static final int CODE_0E = 0;

	public static final int CODE_2 = 2;

	public static final int CODE_3 = 3;

	public static final int CODE_1900 = 1900;

	public static final int CODE_65 = 65;

	public static final int CODE_101 = 101;

	public static final int CODE_6C = 6;

	public static final int CODE_7B = 7;

	public static final int CODE_7C = 7;

	public static final int CODE_8B = 8;

	public static final int CODE_9B = 9;

	public static final int CODE_10B = 10;

	public static final int CODE_11B = 11;

	public static final int CODE_13B = 13;

	public static final int CODE_15B = 15;

	/**
	 * CODE_10L through CODE_19L run consecutively from 10 to 19, continuing CODE_1L to CODE_3L.
	 */
	public static final int CODE_10L = 10;

	public static final int CODE_11L = 11;

	public static final int CODE_12L = 12;

	public static final int CODE_13L = 13;

	public static final int CODE_14L = 14;

	public static final int CODE_15L = 15;

	public static final int CODE_16L = 16;

	public static final int CODE_17L = 17;

	public static final int CODE_18L = 18;

	public static final int CODE_19L = 19;

	public static final int CODE_1001 = 1001;

	public static final int CODE_10001 = 10001;

	public static final int CODE_10002 = 10002;

	public static final int CODE_1021 = 1021;

	public static final int CODE_1022 = 1022;

	public static final int CODE_1023 = 1023;

	public static final int CODE_1011 = 1011;

	public static final int CODE_1024 = 1024;

	public static final int CODE_2013 = 2013;

	public static final int CODE_2014 = 2014;

	public static final int CODE_1026 = 1026;

	public static final int CODE_1027 = 1027;

	public static final int CODE_1028 = 1028;

	public static final int CODE_3001 = 3001;

	public static final int CODE_3002 = 3002;

	public static final int CODE_3003 = 3003;

	public static final int CODE_4001 = 4001;

	public static final int CODE_5001 = 5001;

	public static final int CODE_5101 = 5101;

	public static final int CODE_2020 = 2020;

	public static final int CODE_2033 = 2033;

	public static final int CODE_2034 = 2034;
	
	/**
	 * Holds 6, not 62, so it equals CODE_6C and CODE_6D; callers get the value, not the digits of
	 * the name.
	 */
	public static final int CODE_62 = 6;

	public static final int CODE_40 = 40;

	/**
	 * Holds 9, not 92, the same as CODE_9B, CODE_9D and CODE_9E.
	 */
	public static final int CODE_92 = 9;

	public static final int CODE_2015 = 2015;

	public static final int CODE_2016 = 2016;

	public static final int CODE_2017 = 2017;

	public static final int CODE_2018 = 2018;

	public static final int CODE_2019 = 2019;

	public static final int CODE_2021 = 2021;

	public static final int CODE_12 = 12;

	/**
	 * Holds 512, the same as CODE_512I.
	 */
	public static final int CODE_int = 512;

	public static final int CODE_1024I = 1024;

	/**
	 * The I-suffixed constants are the powers of two from 4 to 1024.
	 */
	public static final int CODE_128I = 128;

	public static final int CODE_256I = 256;

	public static final int CODE_8I = 8;

	public static final int CODE_16I = 16;

	public static final int CODE_32I = 32;

	public static final int CODE_64I = 64;

	public static final int CODE_512I = 512;

	public static final int CODE_4I = 4;

	public static final int CODE_1029 = 1029;

	public static final int CODE_2048 = 2048;

	public static final int CODE_2053 = 2053;

	public static final int CODE_2052 = 2052;

	public static final int CODE_2051 = 2051;

	public static final int CODE_2301 = 2301;

	public static final int LIMIT_800 = 800;

	public static final int LIMIT_500 = 500;
	/**
	 * Holds 36, not 1736.
	 */
	public static final int CODE_1736 = 36;

	/**
	 * Float values; in a comparison with an int, Java promotes the int, so CODE_3 == CODE_3F is
	 * true.
	 */
	public static final float CODE_3F = 3f;

	public static final float CODE_20F = 20f;

	public static final int LIMIT_1024 = 1024;

	/**
	 * A branch guarded by this constant is compiled as constant false in each class that reads it,
	 * so changing it here alone has no effect on classes that are not rebuilt.
	 */
	public static final boolean FLAG_FALSE = false;

	public static final int CODE_2401 = 2401;

	public static final int LIMIT_10000 = 10000;

	public static final int CODE_2501 = 2501;

	public static final int CODE_2601 = 2601;

	public static final int CODE_2602 = 2602;

	public static final int CODE_2701 = 2701;

	public static final int CODE_2702 = 2702;

	public static final int CODE_999 = 999;

}
