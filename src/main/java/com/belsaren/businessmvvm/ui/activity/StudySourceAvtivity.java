package com.belsaren.businessmvvm.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.base.MvvmBaseActivity;
import com.belsaren.businessmvvm.data.viewmodel.StudySourceDataVM;
import com.belsaren.businessmvvm.databinding.StudySourceLayoutBinding;
import com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM;

/**
 * The study-source screen (route /mvvm/studysource): the materials of one class and week, opened
 * with the extras classid (int) and weekid (String), or again through setPushData from a push.
 */
@Route(path = "/mvvm/studysource")
public class StudySourceAvtivity extends MvvmBaseActivity<StudySourceLayoutBinding, StudySourceUIVM> {

  private StudySourceDataVM dataVM;

  @Override
  public int getBindingVariable() {
    return BR.ssvm;
  }

  @Override
  public int getLayoutId() {
    return R.layout.study_source_layout;
  }

  @Override
  public StudySourceUIVM getViewModel() {
    return new ViewModelProvider(this).get(StudySourceUIVM.class);
  }

  @Override
  public String getTitleName() {
    return "学习资源";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dataVM = new ViewModelProvider(this).get(StudySourceDataVM.class);
    setPushData(String.valueOf(getIntent().getIntExtra("classid", 0)), getIntent().getStringExtra("weekid"));
  }

  /** Loads the materials of the given class and week. */
  public void setPushData(String classId, String weekId) {
    dataVM.requestInitData(classId, weekId == null ? "" : weekId);
  }
}
