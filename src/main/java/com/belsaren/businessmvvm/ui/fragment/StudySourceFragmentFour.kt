/*
 * Shows StudyMaterialInitList items from the view model's fragmentFourData in a vertical
 * RecyclerView that does not scroll on its own. onViewCreated first writes the loading state and
 * tips text to the view model. Then, only if a click listener was passed in, it builds the adapter
 * and calls initAdapter. initAdapter attaches the list, feeds each emitted list to the adapter and
 * turns taps on the empty layout into an emptyClick value.
 */
package com.belsaren.businessmvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.basemoudle.utils.LogUtils
import app.tracking.ItemClickListener as IBindingClick
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseFragment
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitList
import com.belsaren.businessmvvm.databinding.StudySourceFragmentSourceBinding
import com.belsaren.businessmvvm.ui.adapter.StudySourceAdapter
import com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM

class StudySourceFragmentFour : MvvmBaseFragment<StudySourceFragmentSourceBinding, StudySourceUIVM> {

    lateinit var adapter: StudySourceAdapter
    lateinit var onClick: IBindingClick<StudyMaterialInitList>

    private fun initAdapter() {

        // Returning false from canScrollVertically keeps the list from taking vertical scroll
        // gestures, though it still lays out every row.
        val manager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        manager.orientation = RecyclerView.VERTICAL

        binding.itemRc.layoutManager = manager
        binding.itemRc.adapter = adapter
        // The observer follows the fragment's own lifecycle. Each emitted list replaces the
        // adapter's data, including a value already held when observing starts.
        getViewModel().fragmentFourData.observe(this, androidx.lifecycle.Observer {

            LogUtils.log("test_fragment_+one","dataobser${it?.size}")
            adapter.setDataList(it)
        })


        // A tap only sets emptyClick to true; any reaction is left to observers of that LiveData.
        binding.fragmentEmpty.setOnLayoutClickListener {
            getViewModel().emptyClick.value = true
        }
    }


    override fun getBindingVariable(): Int {
        return BR.ssfragmentVm

    }

    override fun getLayoutId(): Int {
        return R.layout.study_source_fragment_source

    }

    override fun getViewModel(): StudySourceUIVM {
        return appViewModelProvider!![StudySourceUIVM::class.java]

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // These writes come before the onClick check, so the view model receives them even when no
        // adapter is built.
        getViewModel().fragmentLoading.value=4
        getViewModel().fragmentLoadingErrorTips.value="暂无数据"

        // The adapter is built only once onClick has been set by the one-argument constructor.
        if (!::onClick.isInitialized) return
        adapter = StudySourceAdapter(view.context,onClick)
        initAdapter()
    }

    @SuppressLint("ValidFragment")
    constructor(click: IBindingClick<StudyMaterialInitList>)  {
        this.onClick = click
    }
    /**
     * No-argument form leaves onClick unset, and onViewCreated then builds no adapter.
     */
    constructor()

}
