/*
 * ViewModel holding a title value that starts as an empty string.
 */
package com.garvafen.commonlib.base

import androidx.lifecycle.ViewModel
import com.garvafen.basemoudle.utils.MutableValue

class TitleViewModel : ViewModel() {

    val titleName: MutableValue<String> = MutableValue()

    init {
        titleName.setValue("")
    }
}
