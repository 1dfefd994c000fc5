/*
 * Base activity that manages a single reusable WaitDialog, gated by the public waitDialogEnabled
 * flag, which onCreate resets to false. While the flag is true, the show methods create the dialog
 * on first use, reuse it afterwards, update its message and show it. While it is false they return
 * null and show nothing. hideWaitDialog dismisses the dialog, drops the reference and clears the
 * flag, so callers must set waitDialogEnabled to true again before the next show.
 */
package com.garvafen.app.view.base;

import android.app.Activity;
import android.os.Bundle;

import com.garvafen.app.R;
import com.garvafen.commonlib.base.CommonBaseActivity;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.widget.WaitDialog;

import app.tracking.DialogUtils;

public abstract  class BaseActivity extends CommonBaseActivity implements
		WaitDialogHandler {
	private WaitDialog waitDialog;

	public boolean waitDialogEnabled = false;

	@Override
	public void hideWaitDialog() {
		if (!waitDialogEnabled || waitDialog == null) {
			return;
		}
		try {
			// The flag is cleared before dismiss, so even if dismiss throws, later show calls do
			// nothing.
			waitDialogEnabled = false;
			waitDialog.dismiss();
			waitDialog = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		waitDialogEnabled = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public WaitDialog showWaitDialog() {
		return showWaitDialog(R.string.loading);
	}

	@Override
	public void waitDialogBack(boolean cancelable) {
		if (waitDialogEnabled && waitDialog != null) {
			if (cancelable) {
				// Passing true disables both outside-touch cancel and back; false enables both.
				waitDialog.setCanceledOnTouchOutside(false);
				waitDialog.setBackEnabled(false);
			} else {
				waitDialog.setCanceledOnTouchOutside(true);
				waitDialog.setBackEnabled(true);
			}
		}
	}

	@Override
	public WaitDialog showWaitDialog(int resid) {
		return showWaitDialog(getString(resid));
	}

	@Override
	public WaitDialog showWaitDialog(String message) {
		if (waitDialogEnabled) {
			if (waitDialog == null) {
				waitDialog = DialogUtils.showSizedWaitingDialog(this, message);
			}
			if (waitDialog != null) {
				waitDialog.setMessage(message);
				waitDialog.show();
			}
			return waitDialog;
		}
		return null;
	}

	@Override
	public WaitDialog showWaitDialog(String message, boolean cancelable) {
		if (waitDialogEnabled) {
			if (waitDialog == null) {
				// The cancelable argument only takes effect when a new dialog is created; an
				// existing dialog is reused as it is.
				waitDialog = DialogUtils.createWaitingDialog(this, message, cancelable);
			}
			if (waitDialog != null) {
				waitDialog.setMessage(message);
				waitDialog.show();
			}
			return waitDialog;
		}
		return null;
	}

	@Override
	public WaitDialog showWaitDialog(String message, Activity cls) {
		return null;
	}
}
