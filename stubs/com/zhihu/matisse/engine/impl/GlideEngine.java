// Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl, obfuscated in the app as
// com.zhihu.matisse.f.b.b_2; not served): the Glide-based thumbnail loader handed to the picker.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
