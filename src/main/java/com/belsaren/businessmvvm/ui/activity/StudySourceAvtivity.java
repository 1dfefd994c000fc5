/*
 * onCreate builds the four pages, observes the init and module responses of StudySourceDataVM,
 * then calls setPushData with the intent's ids. setPushData clears the four page lists and
 * requests the init data. showWeek then picks the week, puts its name in the toolbar and requests
 * the module of the visible page, and switching pages requests that page's module. Each module
 * response goes to the list of the module number stored by the latest requestModule call, and the
 * pages read those lists from uiVM.
 */
package com.belsaren.businessmvvm.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.base.MvvmBaseActivity;
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitBean;
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitList;
import com.belsaren.businessmvvm.data.viewmodel.StudySourceDataVM;
import com.belsaren.businessmvvm.databinding.StudySourceLayoutBinding;
import com.belsaren.businessmvvm.ui.fragment.StudySourceFragmentFour;
import com.belsaren.businessmvvm.ui.fragment.StudySourceFragmentOne;
import com.belsaren.businessmvvm.ui.fragment.StudySourceFragmentThree;
import com.belsaren.businessmvvm.ui.fragment.StudySourceFragmentTwo;
import com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tracking.ItemClickListener;

/**
 * The study-source screen (route /mvvm/studysource): the materials of one class and week, opened
 * with the extras classid (int) and weekid (String), or again through setPushData from a push.
 * The week comes from the init request (studyMaterial_weeks: the asked week, else the current
 * one); each of the four module pages (课前预习 / 课中学习 / 课后练习 / 拓展资料) is filled by a
 * module request when it is shown. The pages read their lists from the app-wide StudySourceUIVM,
 * which is this screen's view model too.
 */
@Route(path = "/mvvm/studysource")
public class StudySourceAvtivity extends MvvmBaseActivity<StudySourceLayoutBinding, StudySourceUIVM> {

  /**
   * Tab titles in page order; the page index plus one is the moudle_type number sent with the
   * module request, from 1 to 4.
   */
  private static final String[] MODULES = {"课前预习", "课中学习", "课后练习", "拓展资料"};

  private StudySourceDataVM dataVM;
  private StudySourceUIVM uiVM;
  /**
   * classId comes from an int extra, so a missing extra becomes "0". weekId is empty until a week
   * is asked for or chosen by showWeek.
   */
  private String classId;
  private String weekId;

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
    return getAppViewModelProvider().get(StudySourceUIVM.class);
  }

  @Override
  public String getTitleName() {
    return "学习资源";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    uiVM = getViewModel();
    dataVM = new ViewModelProvider(this).get(StudySourceDataVM.class);
    getBinding().titleLayout.toolbarTitleTv.setText(getTitleName());
    getBinding().titleLayout.toolbarLeftImg.setOnClickListener(v -> finish());
    initPager();
    dataVM.getInitData().observe(this, this::showWeek);
    dataVM.getModuleData().observe(this, bean -> {
      if (bean == null || bean.getData() == null) {
        return;
      }
      List<StudyMaterialInitList> list = bean.getData().getList();
      // getRequestModule is the number set by the latest requestModule call, so the list lands on
      // that page; any other value is dropped.
      switch (dataVM.getRequestModule()) {
        case 1: uiVM.getFragmentOneData().setValue(list); break;
        case 2: uiVM.getFragmentTwoData().setValue(list); break;
        case 3: uiVM.getFragmentThreeData().setValue(list); break;
        case 4: uiVM.getFragmentFourData().setValue(list); break;
        default: break;
      }
    });
    // The flag is set back to false before reloading, so one click triggers one reload with the
    // current class and week.
    uiVM.getEmptyClick().observe(this, click -> {
      if (Boolean.TRUE.equals(click)) {
        uiVM.getEmptyClick().setValue(false);
        setPushData(classId, weekId);
      }
    });
    // The class id is read as an int and the week id may be absent; setPushData turns a null week
    // id into an empty string.
    setPushData(String.valueOf(getIntent().getIntExtra("classid", 0)), getIntent().getStringExtra("weekid"));
  }

  /** The four module pages under their tabs; a page asks for its materials when it is shown. */
  private void initPager() {
    // Opening a material passes its url, id and name to the web view route. classId is read at
    // click time, so a later setPushData changes what is sent.
    ItemClickListener<StudyMaterialInitList> click = item -> ARouter.getInstance().build("/blxk/newwebview")
        .withBoolean("isLevelEva", false)
        .withString("url", item.getMaterial().getUrl())
        .withString("newMaterialId", String.valueOf(item.getNew_material_id()))
        .withString("class_id", classId)
        .withBoolean("isAutoTitle", false)
        .withString("title", item.getMaterial().getMaterial_name())
        .navigation(this);
    // The page fragments are made once, and the adapter hands out these same instances.
    Fragment[] pages = {new StudySourceFragmentOne(click), new StudySourceFragmentTwo(click),
        new StudySourceFragmentThree(click), new StudySourceFragmentFour(click)};
    getBinding().moudelVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @NonNull
      @Override
      public Fragment getItem(int position) {
        return pages[position];
      }

      @Override
      public int getCount() {
        return pages.length;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return MODULES[position];
      }
    });
    // With the limit set to the page count, all four pages stay alive beside the visible one.
    getBinding().moudelVp.setOffscreenPageLimit(MODULES.length);
    getBinding().tabLayout.setupWithViewPager(getBinding().moudelVp);
    // onPageSelected does not fire for the page shown first, which is why showWeek requests the
    // visible page itself.
    getBinding().moudelVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        requestModule(position + 1);
      }
    });
  }

  /** Shows the asked week (or the class's current week) and loads the shown module page. */
  private void showWeek(StudyMaterialInitBean bean) {
    if (bean == null) {
      return;
    }
    if (!"0".equals(bean.getCode()) || bean.getData() == null) {
      uiVM.getEmptyStatus().setValue(1);
      return;
    }
    List<StudyMaterialInitBean.WeekBean> weeks = bean.getData().getWeek_list();
    if (weeks == null || weeks.isEmpty()) {
      uiVM.getEmptyStatus().setValue(3);
      return;
    }
    // The last week in the list is the fallback, and the loop keeps the last match. With weekId
    // "7", the week with id 7 wins if present. With an empty weekId, the week equal to
    // current_week_id wins. With no match, the last week stays.
    StudyMaterialInitBean.WeekBean week = weeks.get(weeks.size() - 1);
    for (StudyMaterialInitBean.WeekBean w : weeks) {
      if (String.valueOf(w.getWeek_id()).equals(weekId)
          || (weekId.isEmpty() && w.getWeek_id() == bean.getData().getCurrent_week_id())) {
        week = w;
      }
    }
    // The chosen id replaces weekId, so later page switches and a retry ask for this week.
    weekId = String.valueOf(week.getWeek_id());
    getBinding().titleLayout.toolbarTitleTv.setText(week.getName());
    uiVM.getEmptyStatus().setValue(4);
    requestModule(getBinding().moudelVp.getCurrentItem() + 1);
  }

  private void requestModule(int moduleType) {
    // Requests are skipped while no week id is known, for example when a page is switched before
    // an init response has chosen one.
    if (weekId == null || weekId.isEmpty()) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("method", "studyMaterial_materials");
    params.put("class_id", classId);
    params.put("week_id", weekId);
    params.put("moudle_type", String.valueOf(moduleType));
    dataVM.setModulelParamer(params);
    // Stored so the module observer in onCreate knows which page list the response belongs to.
    dataVM.setRequestModule(moduleType);
    dataVM.requestMoudleData();
  }

  /** Loads the materials of the given class and week. */
  public void setPushData(String classId, String weekId) {
    this.classId = classId;
    this.weekId = weekId == null ? "" : weekId;
    // The four lists are emptied before the init request, so materials of a former class or week
    // are not shown while loading.
    uiVM.getEmptyStatus().setValue(2);
    uiVM.getFragmentOneData().setValue(new ArrayList<>());
    uiVM.getFragmentTwoData().setValue(new ArrayList<>());
    uiVM.getFragmentThreeData().setValue(new ArrayList<>());
    uiVM.getFragmentFourData().setValue(new ArrayList<>());
    dataVM.requestInitData(classId, this.weekId);
  }
}
