// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine, not served): the thumbnail loader the
// picker is given. The stand-in picker shows no thumbnails of its own, so it has no members.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
