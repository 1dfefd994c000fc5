/*
 * Implements the data-bound list row declared by VideoListItemBinding. It shows a source name,
 * colours it and toggles a bottom view according to the bean's select flag, and it sets a click
 * listener on the root. The setters store a variable, set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views those
 * bits affect. The listener is a ViewClickDispatcher given this object as its ClickCallback and
 * the id 1.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.app.binding.callback.ViewClickDispatcher;
import com.garvafen.app.widget.VideoListDialog;

public class VideoListItemBindingImpl extends VideoListItemBinding implements ViewClickDispatcher.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expressions to slots 3 to 5 of the six-slot
        // array that mapBindings fills. Slots 0 to 2 come from tagged views, with slot 0 being the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.source_long_tv, 3);
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.video_gif_im, 5);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor. It is set on the root only when the 0x4 bit is dirty, which
     * is the full invalidation.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        VideoListDialog.VideoBottomListBean bottomListBean = this.bottomListBean;
        VideoListDialog.VideoListDialogCallBack callBack = this.callBack;
        
        boolean callBackSet = (callBack)!= null;
        // callBack::itemClick
        if (callBackSet) {
            
            callBack.itemClick(bottomListBean);
        }
    }

    public VideoListItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots are allocated: three for tagged views and three for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. That is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.bottomView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        mCallback = new ViewClickDispatcher(this, 1);
        // Must run after mCallback exists, because the first executeBindings installs it as the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x4, replacing any pending bits. Since 0x4 also passes the 0x5 test
                // in executeBindings, a full rebind refreshes the text, colour, visibility and
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidation has run since the last executeBindings took
            // the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Ids 2 and 6 route to the two setters with an unchecked cast, so a value of the wrong
        // type throws ClassCastException. Any other id leaves the state untouched and returns
        // false.
        boolean variableSet = true;
        if (2 == variableId) {
            setBottomListBean((com.garvafen.app.widget.VideoListDialog.VideoBottomListBean) variable);
        }
        else if (6 == variableId) {
            setCallBack((com.garvafen.app.widget.VideoListDialog.VideoListDialogCallBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomListBean(@androidx.annotation.Nullable com.garvafen.app.widget.VideoListDialog.VideoBottomListBean BottomListBean) {
        this.bottomListBean = BottomListBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed, and it drives the text, colour and visibility
            // updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallBack(@androidx.annotation.Nullable com.garvafen.app.widget.VideoListDialog.VideoListDialogCallBack CallBack) {
        this.callBack = CallBack;
        synchronized(this) {
            // Bit 0x2 marks the callback as changed. executeBindings has no branch for it, because
            // the click handler reads the callback when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A setter that runs during
        // binding therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bottomListBeanSourceName = null;
        int subtitleTextColor = 0;
        int bottomViewVisibility = 0;
        boolean bottomListBeanSelect = false;
        com.garvafen.app.widget.VideoListDialog.VideoBottomListBean bottomListBean = this.bottomListBean;

        // Worked case: after only setCallBack the flags are 0x2, so both 0x2 & 0x5 and 0x2 & 0x4
        // are 0 and no view is touched. After setBottomListBean the flags are 0x1, which passes
        // this test but not the 0x4 one, so the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves sourceName null and select false. The row then gets the
                // unselected colour and an invisible bottom view.
                if (bottomListBean != null) {
                    // read bottomListBean.sourceName
                    bottomListBeanSourceName = bottomListBean.getSourceName();
                    // read bottomListBean.select
                    bottomListBeanSelect = bottomListBean.isSelect();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(bottomListBeanSelect) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read bottomListBean.select ? View.VISIBLE : View.INVISIBLE
                bottomViewVisibility = ((bottomListBeanSelect) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            // read bottomListBean.select ? @color/audio_select_yello : @color/audio_unselect_black
            subtitleTextColor = ((bottomListBeanSelect) ? (getColorFromResource(subtitleText, R.color.audio_select_yello)) : (getColorFromResource(subtitleText, R.color.audio_unselect_black)));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // INVISIBLE, unlike GONE, keeps the bottom view's space in the layout, so toggling
            // select does not shift the rest of the row.
            this.bottomView.setVisibility(bottomViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, bottomListBeanSourceName);
            this.subtitleText.setTextColor(subtitleTextColor);
        }
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this value
     * with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
