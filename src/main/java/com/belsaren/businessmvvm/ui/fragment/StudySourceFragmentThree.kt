/*
 * Shows a list of StudyMaterialInitList rows from StudySourceUIVM in a RecyclerView. onViewCreated
 * posts the loading state and empty tip, then builds the adapter and runs initAdapter only if the
 * constructor supplied a click listener. initAdapter attaches the adapter, pushes each
 * fragmentThreeData list into it, and turns taps on the empty view into a true empty-click value.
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

class StudySourceFragmentThree : MvvmBaseFragment<StudySourceFragmentSourceBinding,StudySourceUIVM>{

    lateinit var adapter: StudySourceAdapter
    lateinit var onClick: IBindingClick<StudyMaterialInitList>

    constructor()

    override fun getBindingVariable(): Int = BR.ssfragmentVm

    override fun getLayoutId(): Int = R.layout.study_source_fragment_source

    /**
     * Only this constructor sets onClick, which onViewCreated reads; a fragment built by the
     * no-arg constructor builds no adapter there.
     */
    @SuppressLint("ValidFragment")
    constructor(click: IBindingClick<StudyMaterialInitList>) {
        this.onClick = click
    }


    private fun initAdapter() {

        // Because canScrollVertically returns false, a vertical drag never scrolls this list
        // itself.
        val layoutmanager = object : LinearLayoutManager(getContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        layoutmanager.orientation = LinearLayoutManager.VERTICAL
        binding.itemRc.layoutManager = layoutmanager
        binding.itemRc.adapter = adapter


        // Each emitted list replaces the adapter's data; the fragment is the lifecycle owner, so
        // updates are delivered only while it is started.
        viewModel.fragmentThreeData.observe(this, Observer{
            LogUtils.d("test_fragment_+one", "dataobser"+it?.size)
            adapter.setDataList(it)

        })

        binding.fragmentEmpty.setOnLayoutClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel.getEmptyClick().postValue(true)
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These posts come before the onClick check, so a fragment built without a listener still
        // hides loading and sets the tip.
        viewModel.getFragmentLoading().postValue(View.INVISIBLE)
        viewModel.getFragmentLoadingErrorTips().postValue("暂无数据")

        if (!::onClick.isInitialized) return
        adapter = StudySourceAdapter(view.context,onClick)

        initAdapter()
    }



    override fun getViewModel(): StudySourceUIVM {
        // The view model comes from appViewModelProvider; the !! throws if that provider is null.
        return appViewModelProvider?.get(StudySourceUIVM::class.java)!!
    }

}
