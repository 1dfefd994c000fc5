// Stand-in for Diooto's DiootoConfig (net.moyokoo.diooto, the app's modified fork; JitPack only, not
// served): the viewer type constants the app passes to the builders.
package net.moyokoo.diooto.config;

public class DiootoConfig {
    /** Photo viewer. */
    public static final int PHOTO = 100;
    /** Plain image viewer. */
    public static final int IMAGE = 200;
    /** Large image, shown compressed while within the maximum resolution. */
    public static final int BIG_IMAGE = 300;
}
