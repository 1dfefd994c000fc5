/*
 * Handles the server reply to a request that removes the item at position from the owning
 * GrammarPagerAdapter. On success (code 0) it removes the item from owner.errorDetails, hides
 * recordLayout, and sends message 3 to owner.handler with the position in arg1. On a failure
 * reply, bad JSON or a network error it dismisses the PracticeErrorPopup, and a failure reply also
 * shows the server's message as a toast. Every path clears owner.submitting.
 */
package com.garvafen.app.adapter;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.PracticeErrorPopup;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class RemoveItemCallback extends ResponseCallback2 {
    final GrammarPagerAdapter owner;
    final int position;
    final RelativeLayout recordLayout;

    RemoveItemCallback(GrammarPagerAdapter owner, int position, RelativeLayout recordLayout) {
        this.owner = owner;
        this.position = position;
        this.recordLayout = recordLayout;
    }

    @Override // com.garvafen.app.network.callback.ResponseCallback2
    public void onError(Call httpCall, Exception exc) {
        LogUtils.debug("response====2", exc.toString());
        PracticeErrorPopup.getInstance().dismissPopup();
        this.owner.submitting = false;
    }

    @Override // com.garvafen.app.network.callback.ResponseCallback2
    public void onResponse(String response) {
        LogUtils.debug("response====3", response);
        try {
            JSONObject jSONObject = new JSONObject(response);
            // optInt returns 0 when code is missing or not a number, so such a reply also takes
            // the success path.
            if (jSONObject.optInt("code") == 0) {
                // The list is updated before the message is sent, so the handler sees the list
                // without the item, with later items shifted down by one.
                this.owner.errorDetails.getData().getList().remove(this.position);
                this.recordLayout.setVisibility(View.GONE);
                Message obtain = Message.obtain(this.owner.handler, 3);
                obtain.arg1 = this.position;
                obtain.sendToTarget();
                this.owner.submitting = false;
            } else {
                PracticeErrorPopup.getInstance().dismissPopup();
                this.owner.submitting = false;
                CommonBaseApplication.showShortBottomToast(jSONObject.optString("message"));
            }
        } catch (JSONException e) {
            PracticeErrorPopup.getInstance().dismissPopup();
            this.owner.submitting = false;
            e.printStackTrace();
        }
    }
}
