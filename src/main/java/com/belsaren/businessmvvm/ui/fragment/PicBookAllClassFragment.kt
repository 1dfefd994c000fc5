/*
 * Shows the view model's all-class list in a three-column grid. It uses the class/country layout
 * and PicClassCountryAdapter, and once the view exists it observes allClassData, replacing the
 * adapter's dataList on each emission.
 */
package com.belsaren.businessmvvm.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseFragment
import com.belsaren.businessmvvm.data.viewmodel.PicBookDetailDataVM
import com.belsaren.businessmvvm.databinding.FragmentPicbookdtClassCountryBinding
import com.belsaren.businessmvvm.ui.adapter.PicClassCountryAdapter

class PicBookAllClassFragment :
    MvvmBaseFragment<FragmentPicbookdtClassCountryBinding, PicBookDetailDataVM>() {

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var adapter: PicClassCountryAdapter;

    override fun getBindingVariable(): Int {
        return BR.picccvm;
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_picbookdt_class_country;
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState);
        val page = binding.page;
        page?.toInt();


        adapter = PicClassCountryAdapter(activity);
        val layoutManager = GridLayoutManager(activity, 3);
        binding.rc.layoutManager = layoutManager;
        binding.rc.adapter = adapter;

        // Each emission logs the response and its list size, then hands the list to the adapter;
        // missing data or a missing list yields a null dataList.
        viewModel.allClassData.observe(this, Observer { t ->
            LogUtils.log("pic_fragmnet_data_Classs", "$t" + "__" + t?.code + t?.data?.list?.size);
            adapter.dataList = t?.data?.list;
        })

    }

    override fun getViewModel(): PicBookDetailDataVM {
        // The !! throws if appViewModelProvider is null.
        return appViewModelProvider?.get(PicBookDetailDataVM::class.java)!!
    }
}
