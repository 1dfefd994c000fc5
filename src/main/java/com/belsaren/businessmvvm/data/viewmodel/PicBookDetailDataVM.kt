package com.belsaren.businessmvvm.data.viewmodel

import com.garvafen.basemoudle.utils.MutableValue
import com.garvafen.commonlib.bean.SimpleResult
import com.belsaren.businessmvvm.base.BaseDataViewModel
import com.belsaren.businessmvvm.data.bean.PicBookDetailBean
import com.belsaren.businessmvvm.data.bean.PicBookDetailListBean
import java.util.Objects

/**
 * Data of the picture-book detail page: the book (pageData), the class and country dubbing lists
 * with their loading state, and the reply to clearing a dubbing.
 */
class PicBookDetailDataVM : BaseDataViewModel() {
    var pageData = MutableValue<PicBookDetailBean>()
    var allClassData = MutableValue<PicBookDetailListBean>()
    var allCountryData = MutableValue<PicBookDetailListBean>()
    var fragmentLoading = MutableValue<Int>()
    var cleanDubbing = MutableValue<SimpleResult<Objects>>()

    /**
     * Parameters of the class/country list request.
     */
    var classCountryParamer: Map<String, String>? = null
}
