// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.ImageUtils: base of the app's EaseImageUtils (no member of it is called).
package com.hyphenate.util;

public class ImageUtils {
}
