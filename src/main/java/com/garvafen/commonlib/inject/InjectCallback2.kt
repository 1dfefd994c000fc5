/*
 * Callback type with a single no-argument execute action.
 */
package com.garvafen.commonlib.inject

interface InjectCallback2 {

    fun execute()

}
