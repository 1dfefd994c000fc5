/*
 * Binds the five view fields of BLHeadCMFragment from its inflated layout when ButterKnife binds
 * that fragment, and sets them back to null in unbind. findRequiredView throws, naming the quoted
 * field, when an id is missing from the layout. castView then converts each found view to the
 * field's declared type, so the layout must hold every one of these ids with matching view
 * classes.
 */
package com.garvafen.app.view.blfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BLHeadCMFragment$$ViewBinder<T extends BLHeadCMFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.exchangeRecordExplainLine = finder.findRequiredView(source, R.id.exchange_record_explain_line, "field 'exchangeRecordExplainLine'");
        target.exchangeRecordExplainTv = finder.castView(finder.findRequiredView(source, R.id.exchange_record_explain_tv, "field 'exchangeRecordExplainTv'"), R.id.exchange_record_explain_tv, "field 'exchangeRecordExplainTv'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.rlayout = finder.castView(finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'"), R.id.rlayout, "field 'rlayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the target's fields stay null until bind runs again, so code that touches
        // them afterwards must check for null first.
        target.exchangeRecordExplainLine = null;
        target.exchangeRecordExplainTv = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
        target.rlayout = null;
    }
}
