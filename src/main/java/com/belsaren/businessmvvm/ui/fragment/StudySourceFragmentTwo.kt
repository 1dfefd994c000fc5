/*
 * Shows a list of StudyMaterialInitList rows from StudySourceUIVM in a non-scrolling RecyclerView.
 * It uses the same layout, binding variable and view model as StudySourceFragmentThree but reads
 * getFragmentTwoData instead. onViewCreated posts the loading visibility and the empty tip first.
 * It then builds the adapter and runs initAdapter only if the constructor gave a listener. That
 * step forwards each list to the adapter and reports taps on the empty view to the view model.
 */
package com.belsaren.businessmvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvafen.basemoudle.utils.LogUtils
import app.tracking.ItemClickListener as IBindingClick
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseFragment
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitList
import com.belsaren.businessmvvm.databinding.StudySourceFragmentSourceBinding
import com.belsaren.businessmvvm.ui.adapter.StudySourceAdapter
import com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM

class StudySourceFragmentTwo : MvvmBaseFragment<StudySourceFragmentSourceBinding,StudySourceUIVM>{

    lateinit var adapter: StudySourceAdapter
    lateinit var onClick:IBindingClick<StudyMaterialInitList>

    constructor()

    override fun getBindingVariable(): Int = BR.ssfragmentVm

    override fun getLayoutId(): Int = R.layout.study_source_fragment_source

    /**
     * Only this constructor sets onClick; a fragment made by the no-arg constructor builds no
     * adapter.
     */
    @SuppressLint("ValidFragment")
    constructor(click: IBindingClick<StudyMaterialInitList>) {
        this.onClick = click
    }


    private fun initAdapter() {

        // Overriding canScrollVertically to false keeps the list from scrolling on a vertical
        // drag.
        var layoutmanager = object : LinearLayoutManager(getContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        layoutmanager.orientation = LinearLayoutManager.VERTICAL
        binding.itemRc.layoutManager = layoutmanager
        binding.itemRc.adapter = adapter

        // Every emission overwrites the adapter's list; observation is tied to the fragment's
        // lifecycle, not the view's.
        viewModel.getFragmentTwoData().observe(this, Observer{
            adapter.setDataList(it)
            LogUtils.d("test_fragment_moduletype1122","__111")
        })
        binding.fragmentEmpty.setOnLayoutClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // postValue hands true to the main thread, so empty-view observers run after this
                // click returns.
                viewModel.getEmptyClick().postValue(true)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run whether or not onClick was set, because they come before the early return.
        viewModel.getFragmentLoading().postValue(View.INVISIBLE)
        viewModel.getFragmentLoadingErrorTips().postValue("暂无数据")

        if (!::onClick.isInitialized) return
        adapter = StudySourceAdapter(view.context,onClick)

        initAdapter()
    }



    override fun getViewModel(): StudySourceUIVM {
        // The view model is fetched from appViewModelProvider, and the !! throws if that is null.
        return appViewModelProvider?.get(StudySourceUIVM::class.java)!!
    }
}
