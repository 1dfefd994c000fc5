/*
 * A fixed table of string codes, grouped by letter into a base constant and, for most letters, a 0
 * and a 1 variant, with a parallel lower-case series. Values are strings, so callers compare them
 * with equals. Several values repeat under different names, so a value alone cannot tell which
 * constant produced it. All fields are compile-time constants and are inlined into callers.
 */
package app.config;

public class StatusCodes {

    /**
     * The 1 variants of A to F are plain numbers from 94 to 101, while those of G to W start with
     * E. Integer.parseInt accepts only the first six and throws NumberFormatException on the rest.
     */
    public final static String CODE_A = "3";
    public final static String CODE_A0 = "26";
    public final static String CODE_A1 = "94";
    public final static String CODE_B = "4";
    public final static String CODE_B0 = "75";
    public final static String CODE_B1 = "95";
    public final static String CODE_C = "73";
    public final static String CODE_C0 = "23";
    public final static String CODE_C1 = "96";
    /**
     * CODE_D and CODE_J share 9, and CODE_E and CODE_K share 10, so a switch over these strings
     * cannot list both names as separate cases.
     */
    public final static String CODE_D = "9";
    public final static String CODE_D0 = "32";
    public final static String CODE_D1 = "97";
    public final static String CODE_E = "10";
    public final static String CODE_E0 = "63";
    public final static String CODE_E1 = "99";
    public final static String CODE_F = "7";
    public final static String CODE_F0 = "1";
    public final static String CODE_F1 = "101";
    /**
     * CODE_G and CODE_L both equal 6, CODE_H and CODE_M both equal 11, and CODE_B and CODE_R both
     * equal 4.
     */
    public final static String CODE_G = "6";
    public final static String CODE_G0 = "2";
    public final static String CODE_G1 = "E10483";
    public final static String CODE_H = "11";
    public final static String CODE_H0 = "64";
    public final static String CODE_H1 = "E10278";
    public final static String CODE_I = "12";
    public final static String CODE_I0 = "1";
    public final static String CODE_I1 = "E10280";
    public final static String CODE_J = "9";
    public final static String CODE_J0 = "2";
    public final static String CODE_J1 = "E10287";
    public final static String CODE_K = "10";
    public final static String CODE_K0 = "45";
    public final static String CODE_K1 = "E10288";
    public final static String CODE_L = "6";
    public final static String CODE_L0 = "65";
    public final static String CODE_L1 = "E10290";
    public final static String CODE_M = "11";
    public final static String CODE_M0 = "1";
    public final static String CODE_M1 = "E10294";
    public final static String CODE_N = "61";
    public final static String CODE_N0 = "2";
    public final static String CODE_N1 = "E10292";
    /**
     * From here the base values reuse small numbers. CODE_O, CODE_T and CODE_X equal 1; CODE_P,
     * CODE_U and CODE_Y equal 2; and CODE_Q, CODE_V and CODE_Z equal 3, the same as CODE_A.
     */
    public final static String CODE_O = "1";
    public final static String CODE_O0 = "66";
    public final static String CODE_O1 = "E10293";
    public final static String CODE_P = "2";
    public final static String CODE_P0 = "33";
    public final static String CODE_P1 = "E10221";
    public final static String CODE_Q = "3";
    public final static String CODE_Q0 = "67";
    public final static String CODE_Q1 = "E10233";
    public final static String CODE_R = "4";
    public final static String CODE_R0 = "25";
    public final static String CODE_R1 = "E10223";
    public final static String CODE_S = "62";
    public final static String CODE_S0 = "27";
    public final static String CODE_S1 = "E10224";
    public final static String CODE_T = "1";
    public final static String CODE_T0 = "2";
    public final static String CODE_T1 = "E10225";
    public final static String CODE_U = "2";
    public final static String CODE_U0 = "3";
    public final static String CODE_U1 = "E10226";
    public final static String CODE_V = "3";
    public final static String CODE_V0 = "36";
    public final static String CODE_V1 = "E10231";
    public final static String CODE_W = "74";
    public final static String CODE_W0 = "69";
    public final static String CODE_W1 = "E10232";
    /**
     * X, Y and Z have only a base and a 0 variant; no 1 variant exists for them.
     */
    public final static String CODE_X = "1";
    public final static String CODE_X0 = "44";

    public final static String CODE_Y = "2";
    public final static String CODE_Y0 = "70";

    public final static String CODE_Z = "3";
    public final static String CODE_Z0 = "1";

    /**
     * In the lower-case series CODE_LOWER_A and CODE_LOWER_B both equal 0, and every letter has a
     * base, a 0 and a 1 constant.
     */
    public final static String CODE_LOWER_A = "0";
    public final static String CODE_LOWER_A0 = "4";
    public final static String CODE_LOWER_A1 = "2";
    public final static String CODE_LOWER_B = "0";
    public final static String CODE_LOWER_B0 = "5";
    public final static String CODE_LOWER_B1 = "3";
    public final static String CODE_LOWER_C = "24";
    public final static String CODE_LOWER_C0 = "7";
    public final static String CODE_LOWER_C1 = "40";
    /**
     * The 1 variants of c to i lie between 34 and 41 but not in letter order, so their values
     * cannot be worked out from position.
     */
    public final static String CODE_LOWER_D = "22";
    public final static String CODE_LOWER_D0 = "56";
    public final static String CODE_LOWER_D1 = "34";
    public final static String CODE_LOWER_E = "48";
    public final static String CODE_LOWER_E0 = "1";
    public final static String CODE_LOWER_E1 = "37";
    public final static String CODE_LOWER_F = "21";
    public final static String CODE_LOWER_F0 = "2";
    public final static String CODE_LOWER_F1 = "35";
    public final static String CODE_LOWER_G = "42";
    public final static String CODE_LOWER_G0 = "57";
    public final static String CODE_LOWER_G1 = "41";
    public final static String CODE_LOWER_H = "49";
    public final static String CODE_LOWER_H0 = "1";
    public final static String CODE_LOWER_H1 = "38";
    public final static String CODE_LOWER_I = "43";
    public final static String CODE_LOWER_I0 = "2";
    public final static String CODE_LOWER_I1 = "39";
    /**
     * From here the 1 variants rise by one per letter, 76 to 80 for j to n and 82 to 93 for o to
     * z.
     */
    public final static String CODE_LOWER_J = "50";
    public final static String CODE_LOWER_J0 = "3";
    public final static String CODE_LOWER_J1 = "76";
    /**
     * Lower-case bases such as k, l and m, at 1, 2 and 3, overlap the upper-case bases, so upper
     * and lower constants cannot be told apart by value either.
     */
    public final static String CODE_LOWER_K = "1";
    public final static String CODE_LOWER_K0 = "58";
    public final static String CODE_LOWER_K1 = "77";
    public final static String CODE_LOWER_L = "2";
    public final static String CODE_LOWER_L0 = "1";
    public final static String CODE_LOWER_L1 = "78";
    public final static String CODE_LOWER_M = "3";
    public final static String CODE_LOWER_M0 = "2";
    public final static String CODE_LOWER_M1 = "79";
    public final static String CODE_LOWER_N = "51";
    public final static String CODE_LOWER_N0 = "3";
    public final static String CODE_LOWER_N1 = "80";

    /**
     * CODE_LOWER_O and CODE_LOWER_Q both equal 8, and CODE_LOWER_P and CODE_LOWER_W both equal 18.
     */
    public final static String CODE_LOWER_O = "8";
    public final static String CODE_LOWER_O0 = "4";
    public final static String CODE_LOWER_O1 = "82";
    public final static String CODE_LOWER_P = "18";
    public final static String CODE_LOWER_P0 = "59";
    public final static String CODE_LOWER_P1 = "83";
    public final static String CODE_LOWER_Q = "8";
    public final static String CODE_LOWER_Q0 = "1";
    public final static String CODE_LOWER_Q1 = "84";
    public final static String CODE_LOWER_R = "52";
    public final static String CODE_LOWER_R0 = "2";
    public final static String CODE_LOWER_R1 = "85";
    public final static String CODE_LOWER_S = "53";
    public final static String CODE_LOWER_S0 = "3";
    public final static String CODE_LOWER_S1 = "86";
    public final static String CODE_LOWER_T = "2";
    public final static String CODE_LOWER_T0 = "60";
    public final static String CODE_LOWER_T1 = "87";
    public final static String CODE_LOWER_U = "3";
    public final static String CODE_LOWER_U0 = "1";
    public final static String CODE_LOWER_U1 = "88";
    public final static String CODE_LOWER_V = "4";
    public final static String CODE_LOWER_V0 = "2";
    public final static String CODE_LOWER_V1 = "89";
    public final static String CODE_LOWER_W = "18";
    public final static String CODE_LOWER_W0 = "28";
    public final static String CODE_LOWER_W1 = "90";
    /**
     * The x, y and z 0 variants run 29, 30 and 31, following CODE_LOWER_W0 at 28.
     */
    public final static String CODE_LOWER_X = "54";
    public final static String CODE_LOWER_X0 = "29";

    public final static String CODE_LOWER_X1 = "91";
    public final static String CODE_LOWER_Y = "55";
    public final static String CODE_LOWER_Y0 = "30";
    public final static String CODE_LOWER_Y1 = "92";
    public final static String CODE_LOWER_Z = "2";
    public final static String CODE_LOWER_Z0 = "31";
    public final static String CODE_LOWER_Z1 = "93";
}
