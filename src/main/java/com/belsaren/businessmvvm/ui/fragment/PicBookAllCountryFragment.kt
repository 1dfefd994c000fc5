/*
 * Shows the view model's all-country list in a three-column grid, with the same layout, binding
 * variable and adapter type as the all-class fragment. onViewCreated runs the base setup first and
 * sets the layout's page variable. Then initUI builds the grid and starts observing
 * allCountryData.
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

/**
 * 获取全部绘本国别
 */
class PicBookAllCountryFragment :
    MvvmBaseFragment<FragmentPicbookdtClassCountryBinding, PicBookDetailDataVM>() {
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
        // This is set before initUI, so the layout already holds this page value when the grid is
        // attached.
        binding.page = 2;

        initUI();
    }

    private fun initUI() {
        adapter = PicClassCountryAdapter(activity);
        val layoutManager = GridLayoutManager(activity, 3);
        binding.rc.layoutManager = layoutManager;
        binding.rc.adapter = adapter;

        viewModel.allCountryData.observe(this, Observer { t ->
            LogUtils.log("pic_fragmnet_data_country", "$t" + "__" + t?.code);
            // Each emission replaces the whole list; missing data or a missing list sets it to
            // null.
            adapter.dataList = t?.data?.list;
        })
    }

    override fun getViewModel(): PicBookDetailDataVM {
        return appViewModelProvider?.get(PicBookDetailDataVM::class.java)!!
    }
}
