/*
 * Shows one picture book and the dubbers ranked for it, driven by an app-scoped view model.
 * onCreate clears that model's previous values, stores the request parameters, wires the observers
 * and then calls load; the detail reply comes back through pageData to showBook, which sets book
 * and requests the dubbers of the current tab. listen and dub check downloaded(), which is false
 * while book is null, and downloadOrUpdate returns early on a null book. A download either starts
 * at once or, after a confirmed dialog, goes through cleanDubbingData, whose reply in cleanDubbing
 * deletes the old archive and then downloads.
 */
package com.belsaren.businessmvvm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.base.MvvmBaseActivity;
import com.belsaren.businessmvvm.data.bean.PicBookDetailBean;
import com.belsaren.businessmvvm.data.repository.network.NetRequestManager;
import com.belsaren.businessmvvm.data.viewmodel.PicBookDetailDataVM;
import com.belsaren.businessmvvm.databinding.PicBookDetailLayoutBinding;
import com.belsaren.businessmvvm.ui.fragment.PicBookAllClassFragment;
import com.belsaren.businessmvvm.ui.fragment.PicBookAllCountryFragment;
import com.belsaren.businessmvvm.ui.viewmodel.PicBookDetailUIVM;
import com.bumptech.glide.Glide;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.callback.StatusCallback;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.DownProgressView;

import java.util.HashMap;
import java.util.Map;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

/**
 * Picture-book detail of the new study (route /mvvm/picbookdetail, opened from a lesson's
 * picture-book row with the extras new_material_id and classid): the book's cover, name, play and
 * dubbing counts and dubbing progress; once its archive is downloaded, listen
 * (/blxk/picbookpreview) and dub (/blxk/dubbingpic); the class and national dubbers in two tabs
 * (PicBookAllClassFragment, PicBookAllCountryFragment, which share the app-level
 * PicBookDetailDataVM). A book whose archive is newer than the one last used is downloaded again
 * only after its dubbing is cleared.
 */
@Route(path = "/mvvm/picbookdetail")
public class PicBookDetailActivity extends MvvmBaseActivity<PicBookDetailLayoutBinding, PicBookDetailUIVM> {

  /**
   * One manager instance serves the detail, dubber-list and clear-dubbing requests of this screen.
   */
  private final NetRequestManager requests = new NetRequestManager().getInstance();
  private PicBookDetailDataVM dataVM;
  /**
   * Null until showBook receives a reply with code "0" and data; replaced on every later
   * successful reload.
   */
  private PicBookDetailBean.DataBean book;
  private int newMaterialId;
  private String classId;
  /**
   * Set by onPause so that the next onResume knows the screen was left and reloads.
   */
  private boolean paused;

  @Override
  public int getBindingVariable() {
    return BR.picdetVM;
  }

  @Override
  public int getLayoutId() {
    return R.layout.pic_book_detail_layout;
  }

  @Override
  public PicBookDetailUIVM getViewModel() {
    return new ViewModelProvider(this).get(PicBookDetailUIVM.class);
  }

  @Override
  public String getTitleName() {
    return "绘本详情";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    newMaterialId = getIntent().getIntExtra("new_material_id", 0);
    classId = String.valueOf(getIntent().getIntExtra("classid", 0));
    dataVM = getAppViewModelProvider().get(PicBookDetailDataVM.class);
    // the view model lives as long as the app: this book starts without the last one's data
    dataVM.getPageData().setValue(null);
    dataVM.getAllClassData().setValue(null);
    dataVM.getAllCountryData().setValue(null);
    dataVM.getCleanDubbing().setValue(null);
    Map<String, String> param = new HashMap<String, String>();
    param.put("new_material_id", String.valueOf(newMaterialId));
    param.put("class_id", classId);
    // The detail request is made with the view model alone, so the book's ids have to be in its
    // parameters before load runs.
    dataVM.requestParam().putAll(param);

    final PicBookDetailLayoutBinding binding = getBinding();
    binding.toolbar.toolbarTitleTv.setText(getTitleName());
    binding.toolbar.toolbarLeftImg.setImageResource(R.drawable.back_arrow_icon);
    binding.toolbar.toolbarLeftImg.setOnClickListener(v -> finish());
    binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      // Both fragments are created once, with the adapter, and getItem hands out the same
      // instances for positions 0 and 1.
      private final Fragment[] pages = {new PicBookAllClassFragment(), new PicBookAllCountryFragment()};

      @Override
      public int getCount() {
        return pages.length;
      }

      @Override
      public Fragment getItem(int position) {
        return pages[position];
      }

      @Nullable
      @Override
      public CharSequence getPageTitle(int position) {
        // Position 0 is the class tab and 1 the national one; loadDubbers relies on the same
        // order.
        return position == 0 ? "同班" : "全国";
      }
    });
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Each tab switch reloads the list for that tab: position 0 asks for the class order, any
        // other position for the national one.
        loadDubbers(position == 0);
      }
    });

    dataVM.requestStatus().observe(this, status -> getViewModel().getEmptyStatus().setValue(status));
    dataVM.getPageData().observe(this, this::showBook);
    dataVM.getFragmentLoading().observe(this, status -> binding.fullEmptyLayout.setErrorType(status));
    dataVM.getCleanDubbing().observe(this, result -> {
      // A null value, including the one set earlier in onCreate, is skipped.
      if (result == null) {
        return;
      }
      // Code 0 means the old dubbing was cleared: the archive last used is deleted from the
      // external cache, and the current archive is downloaded.
      if (result.getCode() == 0) {
        FileUtils2.deletePath(AppContext.externalCachePath + book.getLast_use_zip_file());
        download();
      } else {
        CommonBaseApplication.showShortBottomToast("数据清除失败，请稍后再试！");
      }
    });
    binding.emptyLayout.setOnLayoutClickListener(v -> load());
    binding.purevioceImg.setOnClickListener(v -> listen());
    binding.recordImg.setOnClickListener(v -> dub());
    binding.picDownView.setOnClickListener(v -> downloadOrUpdate());
    binding.bookImgLayout.setOnClickListener(v -> downloadOrUpdate());
    load();
  }

  @Override
  protected void onPause() {
    super.onPause();
    paused = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // back from listening or dubbing: the counts and the progress have changed
    if (paused) {
      paused = false;
      load();
    }
  }

  private void load() {
    requests.getPicBookDetail(dataVM);
  }

  private void showBook(PicBookDetailBean detail) {
    if (detail == null) {
      return;
    }
    // A code other than "0", or missing data, shows empty status 1 and leaves the previous book in
    // place.
    if (!"0".equals(detail.getCode()) || detail.getData() == null) {
      getViewModel().getEmptyStatus().setValue(1);
      return;
    }
    book = detail.getData();
    PicBookDetailUIVM ui = getViewModel();
    ui.getSourceName().setValue(book.getMaterial_name());
    ui.getPlayTime().setValue(book.getPlay_times());
    ui.getTapTime().setValue(book.getDubbing_times());
    PicBookDetailLayoutBinding binding = getBinding();
    // Three cases: dubbing not allowed, dubbing_status 2 shown as complete, and otherwise the
    // progress, where 45 becomes "45%" inside the HTML string.
    if (book.getIs_allow_dubbing() != 1) {
      binding.dubProgressTv.setText(R.string.no_support_dubbing);
    } else if (book.getDubbing_status() == 2) {
      binding.dubProgressTv.setText(R.string.picbook_dubbing_complete);
    } else {
      binding.dubProgressTv.setText(Html.fromHtml(String.format(getResources().getString(R.string.picbook_dubbing_progress), book.getDubbing_progress() + "%")));
    }
    Glide.with(this).load(book.getPicbook_image()).placeholder(R.drawable.homework_seat_icon).error(R.drawable.homework_seat_icon).into(binding.bookImg);
    showDownloaded();
    ui.getEmptyStatus().setValue(4);
    // The list follows the tab on screen, so a reload refreshes the list the user is looking at.
    loadDubbers(binding.viewPager.getCurrentItem() == 0);
  }

  /** The dubbers of the book in the class or in the whole country, for the tab shown. */
  private void loadDubbers(boolean inClass) {
    Map<String, String> param = new HashMap<String, String>();
    // The class order needs class_id; the national order is requested without it.
    param.put("method", inClass ? "coursePicbook_dubOrderByClass" : "coursePicbook_dubOrderByUser");
    if (inClass) {
      param.put("class_id", classId);
    }
    param.put("new_material_id", String.valueOf(newMaterialId));
    // Always the first page, of 20 dubbers.
    param.put("offset", "0");
    param.put("num", "20");
    // The list request takes only the view model and a flag, so the parameters are set on the
    // model before the call.
    dataVM.setClassCountryParamer(param);
    requests.getPicClassData(dataVM, inClass);
  }

  /** The unpacked archive of the book: the URL's file name in the external cache. */
  private String bookPath() {
    String url = book.getUrl();
    // For a URL ending in /book12.zip, the path is the external cache path followed by book12.zip;
    // a URL without a slash is used whole, since lastIndexOf returns -1 and the substring then
    // starts at 0.
    return AppContext.externalCachePath + url.substring(url.lastIndexOf("/") + 1);
  }

  private boolean downloaded() {
    // False while no book is loaded, so listen and dub send the tap to downloadOrUpdate, which
    // then returns.
    return book != null && FileUtils2.isExistingFile(bookPath());
  }

  /** Listen and dub take taps once the archive is there; until then the download view shows. */
  private void showDownloaded() {
    PicBookDetailLayoutBinding binding = getBinding();
    boolean ready = downloaded();
    binding.picDownView.setVisibility(ready ? View.GONE : View.VISIBLE);
    binding.picDownView.setDownloadIcon(false);
    binding.purevioceImg.setImageResource(ready ? R.drawable.picbook_soundplay_btn_click : R.drawable.picbook_soundplay_btn_unclick);
    // Dubbing looks enabled only when the archive exists and is_allow_dubbing is 1.
    binding.recordImg.setImageResource(ready && book.getIs_allow_dubbing() == 1 ? R.drawable.picbook_record_icon : R.drawable.picbook_record_btn_unclick);
  }

  private Bundle bookBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt("index", book.getDubbing_index());
    bundle.putString("classId", classId);
    bundle.putInt("material_id", newMaterialId);
    bundle.putInt("material_type", book.getMaterial_type());
    bundle.putString("material_name", book.getMaterial_name());
    bundle.putString("pictureBookTitle", book.getMaterial_name());
    bundle.putString("picbook_image", book.getPicbook_image());
    bundle.putString("pictureBookPath", bookPath());
    bundle.putInt("dubbing_status", book.getDubbing_status());
    bundle.putInt("is_allow_dubbing", book.getIs_allow_dubbing());
    return bundle;
  }

  private void listen() {
    if (!downloaded()) {
      downloadOrUpdate();
      return;
    }
    ARouter.getInstance().build("/blxk/picbookpreview").withBundle("picbookBundle", bookBundle()).navigation(this);
  }

  private void dub() {
    if (!downloaded()) {
      downloadOrUpdate();
      return;
    }
    // A downloaded book may still disallow dubbing; the toast explains why nothing opens.
    if (book.getIs_allow_dubbing() != 1) {
      CommonBaseApplication.showToast(R.string.no_support_dubbing);
      return;
    }
    ARouter.getInstance().build("/blxk/dubbingpic").withBundle("picbookBundle", bookBundle()).navigation(this);
  }

  /** Downloads the archive; a newer one than the archive last dubbed first clears that dubbing. */
  private void downloadOrUpdate() {
    if (book == null) {
      return;
    }
    if (!NetworkUtils.isConnected()) {
      CommonBaseApplication.showToast(R.string.tip_no_internet);
      return;
    }
    String zip = book.getUrl().substring(book.getUrl().lastIndexOf("/") + 1);
    String lastZip = book.getLast_use_zip_file();
    // Downloads at once when no archive was used before, when the same archive was used, or when
    // there is no dubbing progress to lose. For example, last zip a.zip, current b.zip and
    // progress 30 show the dialog, while the same files with progress 0 download directly.
    if (lastZip == null || lastZip.isEmpty() || lastZip.equals(zip) || book.getDubbing_progress() <= 0) {
      download();
      return;
    }
    // widthMode is static, so this value also stays in place for dialogs created later.
    CommonDialog.widthMode = 0;
    CommonDialog dialog = DialogUtils.createCommonDialog(this);
    dialog.setHtmlMessage("发现绘本数据有更新，需下载最新版的绘本数据。重新下载后会清除之前的配音。");
    dialog.setPositiveButton(R.string.ok_text, (d, which) -> {
      d.dismiss();
      // The download happens only when the clear reply arrives in the cleanDubbing observer with
      // code 0; cancel leaves everything as it was.
      requests.cleanDubbingData(dataVM);
    });
    dialog.setNegativeButton(R.string.cancel_text, null);
    dialog.show();
  }

  /** Hands the archive to the download service, starting the service first if it is not running. */
  private void download() {
    final DownProgressView view = getBinding().picDownView;
    // With no static service instance, the service is started and download is tried once more
    // after 1500 ms; if the instance is still null by then, nothing happens until the user taps
    // again.
    if (DownloadMultipleService.instance == null) {
      startService(new Intent(this, DownloadMultipleService.class));
      new Handler(Looper.getMainLooper()).postDelayed(() -> {
        if (DownloadMultipleService.instance != null) {
          download();
        }
      }, 1500);
      return;
    }
    // A status of 0 for this URL returns without starting another download.
    if (DownloadMultipleService.instance.getStatusByUrl(book.getUrl(), -1) == 0) {
      return;
    }
    DownloadMultipleService.instance.setContext(this);
    DownloadMultipleService.instance.startDownload(book.getUrl(), AppContext.getInstance().downloadDir, -1, view, new StatusCallback() {
      @Override
      public void inProgress(int progress) {
      }

      @Override
      public void onStatusChanged(boolean isSuccess, String url, int current, int total) {
      }

      @Override
      public void onStatusDetail(boolean isSuccess, String url, int current, int total, Object progressView) {
        // Only a successful finish is handled: the progress view completes and the listen and dub
        // buttons are refreshed on the UI thread, since both steps touch views.
        if (isSuccess) {
          runOnUiThread(() -> {
            view.onDownloadComplete();
            showDownloaded();
          });
        }
      }
    }, null, false);
    // The progress view shows its start state right after the download is handed to the service.
    view.onDownloadStart();
  }
}
