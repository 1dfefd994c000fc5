/*
 * Loads the native amr-codec library on first use of the class and exposes its init, encode, reset
 * and exit calls alongside the AMR mode list.
 */
package com.garvafen.app.chivox.util;

public class AmrEncoder {
    static{
        System.loadLibrary("amr-codec");
    }
    public enum AmrMode{
        MR475,
        MR515,
        MR59,
        MR67,
        MR74,
        MR795,
        MR102,
        MR122,
        MRDTX,
        N_MODES
    }

    public static native void init(int mode);
    public static native int encode(int format, short[] lin, byte[] amr);
    public static native void exit();
    public static native void reset();
}
