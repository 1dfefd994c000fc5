/*
 * Clears the wrapped view's focus when run, so clearing can be posted with a delay.
 */
package com.garvafen.commonlib.base

import android.view.View

internal class ClearFocusRunnable(private val v: View) : Runnable {
    override fun run() {
        v.clearFocus()
    }
}
