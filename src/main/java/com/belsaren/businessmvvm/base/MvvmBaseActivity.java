package com.belsaren.businessmvvm.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.garvafen.commonlib.base.ActivityStackManager;
import com.garvafen.commonlib.base.CommonBaseActivity;

/**
 * Activity of the MVVM pages: sets the data-binding layout getLayoutId() as content view and binds
 * getViewModel() to the layout variable getBindingVariable() (skipped when that is 0 or less).
 */
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends ViewModel> extends CommonBaseActivity {

    private V binding;
    private VM viewModel;

    public abstract int getBindingVariable();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract VM getViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = getViewModel();
        if (getBindingVariable() > 0 && viewModel != null) {
            binding.setVariable(getBindingVariable(), viewModel);
        }
        // LiveData used in the layout updates only while this activity is active.
        binding.setLifecycleOwner(this);
    }

    /** Null before onCreate */
    public V getBinding() {
        return binding;
    }

    /** Replaces this page's title on the activity stack's title path (page-path statistics) */
    public void updateStackTitle(String title) {
        ActivityStackManager.getInstance().updateTitle(title);
    }
}
