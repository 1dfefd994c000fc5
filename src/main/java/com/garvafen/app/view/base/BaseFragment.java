/*
 * Base fragment that gives subclasses one wait dialog, analytics page timing and a "pagerPath"
 * extra on each activity it starts. The show, hide, getter and setter methods all share the one
 * dialog field. A show call creates the dialog lazily through DialogUtils, but only while
 * waitDialogShowing is true. hideWaitDialog dismisses and drops it, so the next show builds a new
 * one. onResume keeps titleName in step with the shared view model, and startActivity joins that
 * title to the path the host activity was started with, or uses the current tab label on
 * BLMainActivity.
 */
package com.garvafen.app.view.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.callback.ViewActionCallback;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseFragment;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.widget.WaitDialog;
import com.umeng.analytics.MobclickAgent;

import app.tracking.DialogUtils;

/**
 * Fragment的基类
 * 
 */
public class BaseFragment extends CommonBaseFragment implements View.OnClickListener,ViewActionCallback,WaitDialogHandler{

    public final static int TAB_HOME = 0;
    public final static int TAB_MESSAGE = 1;
    public final static int TAB_SCHEDULE = 2;
    public final static int TAB_DISCOVER = 3;
    public final static int TAB_MINE = 4;
    /**
     * Static, so one value is shared by every fragment instance; it starts at TAB_HOME.
     */
    public static int currentTabIndex = TAB_HOME;

    /**
     * Created lazily by the show methods and set back to null by hideWaitDialog; the getters
     * return null while it is absent.
     */
    private WaitDialog waitDialog;
    protected LayoutInflater layoutInflater;
    /**
     * Gate for the show methods: they display nothing and return null unless this is already true.
     * It is reset to false in onCreateView and hideWaitDialog.
     */
    public boolean waitDialogShowing = false;
    /**
     * Latest title from the shared view model, filled by the observer added in onResume;
     * startActivity appends it to pagerPath.
     */
    String titleName = "";
    /**
     * Path last sent by startActivity; startActivityForResult reuses it as is unless the host is
     * the main activity.
     */
    String pagerPath = "";

    /**
     * Casts the host to BLMainActivity, so it must only run when that is the host, as both start
     * methods check first. An index outside 0 to 4 yields an empty string.
     */
    private String getTabTitle() {
        String tbTitle = "";
        int tbIndex = ((BLMainActivity) getActivity()).getFragmentTabIndex();
        switch (tbIndex) {
            case TAB_HOME:
                tbTitle = "首页";
                break;
            case TAB_MESSAGE:
                tbTitle = "消息";
                break;
            case TAB_SCHEDULE:
                tbTitle = "课程表";
                break;
            case TAB_DISCOVER:
                tbTitle = "发现";
                break;
            case TAB_MINE:
                tbTitle = "我的";
                break;
        }
        return tbTitle;
    }

    /**
     * 根据布局id生成View
     */
    protected  View inflate4(int layoutId){
        // Uses the inflater saved in onCreateView, so it works only after that has run. With a
        // null root, the layout's root layout params are not applied.
        return layoutInflater.inflate(layoutId,null);
    }
	
	/**
     * 设置进度条进度
     *
     * @param progress
     */
    public void setWaitDialogProgress(int progress) {
    	if (waitDialog != null) {
    		waitDialog.setProgressValue(progress);
		}
    }
	
	public AppContext getAppContext() {
		if (getActivity()!=null) {
			// Returns null when the fragment is not attached to an activity.
			return (AppContext) getActivity().getApplication();
		}
		return null;
	}
	
	/**
	 * 获取等待对话框的按钮
	 * 
	 * @return
	 */
    public Button getWaitDialogButton() {
		Button button = null;
		if (waitDialog != null) {
			if (waitDialog.actionButton != null) {
				button = waitDialog.actionButton;
			}
		}
    	return button;
    }
	

	
	/**
	 *得到进度加载条
	 * 
	 * @return
	 */
    public ProgressBar getWaitDialogProgressBar() {
		ProgressBar progressBar = null;
		
		if (waitDialog != null) {
			if (waitDialog.progressBar != null) {
				progressBar = waitDialog.progressBar;
			}
		}
		return 	progressBar;
    }
	
	/**
	 * 得到加载的提示消息
	 * @return
	 */
    public TextView getWaitDialogMessage() {
    	TextView hintView = null;
		
		if (waitDialog != null) {
			if (waitDialog.hintView != null) {
				hintView = waitDialog.hintView;
			}
		}
		return hintView;
	}
	

	
	/**
	 * 得到加载的提示消息
	 * @return
	 */
    public TextView getWaitDialogHintView() {
    	TextView hintView = null;
    	
    	if (waitDialog != null) {
			if (waitDialog.hintView != null) {
				hintView = waitDialog.hintView;
			}
		}
    	
		return hintView;
	}

    @Override
	public void hideWaitDialog() {
    	// The flag is cleared before dismiss. The reference is then dropped so the next show call
    	// creates a new dialog. If dismiss throws, the error is printed and the reference is kept.
    	if (waitDialogShowing && waitDialog != null) {
			try {
				waitDialogShowing = false;
				waitDialog.dismiss();
				waitDialog = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Saved for inflate4.
		layoutInflater = inflater;
		waitDialogShowing = false;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Sets up the views of the inflated layout; subclasses call it themselves. Empty here.
	 */
	public void initView(View view) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume and keyed by the concrete subclass name, so each
		// page's visible time is reported under its own name.
		MobclickAgent.onPageEnd(getClass().getName());
	}

    @Override
    public void onResume() {
        super.onResume();
        // Observes with this fragment as lifecycle owner, so updates stop when it is destroyed; a
        // new observer is registered on each resume.
        getAppShareVM().getTitleName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String titleName) {
                BaseFragment.this.titleName = titleName;
            }
        });
        MobclickAgent.onPageStart(getClass().getName());
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {

    }

	@Override
    public void onViewClick(View v) {

    }

	/*
	 * 显示等待对话框
	 */
	@Override
	public WaitDialog showWaitDialog() {
		// Uses the shared loading string resource.
		return showWaitDialog(R.string.loading);
	}
	
	/*
	 * 显示等待对话框
	 */
	@Override
	public WaitDialog showWaitDialog(int resid) {
		return showWaitDialog(getString(resid));
	}
	
	/*
	 * 显示等待对话框
	 */
	@Override
	public WaitDialog showWaitDialog(String message) {
		// An existing dialog is reused and only its text is updated, so repeated calls keep one
		// dialog on screen.
		if (waitDialogShowing) {
			if (waitDialog == null)
				waitDialog = DialogUtils.showSizedWaitingDialog(getActivity(),message);
			if (waitDialog != null) {
					waitDialog.setHintText(message);
					waitDialog.show();
			}
			return waitDialog;
		}else{
			return null;
		}
		
	}
	
	@Override
	public WaitDialog showWaitDialog(String message, boolean TextCanBeSelected) {
		if (waitDialogShowing) {
			if (waitDialog == null)
				waitDialog = DialogUtils.createWaitingDialog(getActivity(),message,TextCanBeSelected);
			if (waitDialog != null) {
					waitDialog.setHintText(message);
					waitDialog.show();
			}
			return waitDialog;
		}else{
			return null;
		}
		
	}

	@Override
	public WaitDialog showWaitDialog(String message, Activity activity) {
		// Always returns null and shows nothing.
		return null;
	}
	
	@Override
	public void waitDialogBack(boolean oneClickBack) {
		if (waitDialogShowing && waitDialog != null) {
			// True makes the dialog ignore outside touches and the back key; false lets both
			// cancel it. Nothing happens unless the dialog is showing.
			if(oneClickBack){
				waitDialog.setCanceledOnTouchOutside(false);
				waitDialog.setBackCancelable(false);
			}else
				{
			waitDialog.setCanceledOnTouchOutside(true);
			waitDialog.setBackCancelable(true);
				}
		}
	}
	
	public void setWaitDialogButton(String buttonTitle,View.OnClickListener onClickListener) {
		if (waitDialog != null && waitDialog.actionButton != null){
			waitDialog.setActionButton(buttonTitle,onClickListener);
		}
		
	}
	
	
	public void setWaitDialogMessage(String message) {
		// The text is set only when the dialog has an action button.
		if (waitDialog != null && waitDialog.actionButton != null){
			waitDialog.setContentText(message);
		}
		
	}

	/**
	 * 开始新的Activity
	 * @param intent
	 */
	@Override
	public void startActivity(Intent intent) {
		try {
			// Reads the path the host activity was started with. A missing extra gives null. Any
			// exception, such as a detached fragment, is printed and leaves the previous value.
			pagerPath =  getActivity().getIntent().getStringExtra("pagerPath");
			LogUtils.log("pagerPath 66 ", " ================ " + pagerPath);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Example: incoming path "A" and titleName "B" give "A|B"; an empty incoming path gives
		// just "B".
		if (StringUtils2.isEmpty(pagerPath)) {
			pagerPath = titleName;
		}else if (!StringUtils2.isEmpty(pagerPath)){
			pagerPath += "|" + titleName;
		}

		// On the main screen the computed path is replaced by the current tab's label.
		if (getActivity().getClass().getSimpleName().equals("BLMainActivity")){
			//处于主页，说明通过tab切换
			pagerPath = getTabTitle();
		}
		LogUtils.log("pagerPath 66 ", "00000 ================ " + pagerPath);
			intent.putExtra("pagerPath", pagerPath);
	    super.startActivity(intent);
	}

	@Override
    public void startActivityForResult(Intent intent,int quest) {
		// Unlike startActivity, this neither reads the host's extra nor appends titleName. It
		// sends the stored pagerPath, which stays empty until startActivity has run.
		if (getActivity().getClass().getSimpleName().equals("BLMainActivity")){
			//处于主页，说明通过tab切换
			pagerPath = getTabTitle();
		}
		intent.putExtra("pagerPath", pagerPath);
		LogUtils.log("pagerPath 44 ", " -------------- " + pagerPath);
        super.startActivityForResult( intent, quest);
	}

	protected int getLayoutId() {
		return 0;
	}

	public boolean isTabEnabled(){
        return false;
    }

    @Override
    public void onAction() {


    }
}
