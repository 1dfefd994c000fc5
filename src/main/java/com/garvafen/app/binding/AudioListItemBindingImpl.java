/*
 * Binds one row of the audio list to an AudioListDialog.AudioBottomListBean and an
 * AudioListDialogCallBack. The two setters store their value, mark a dirty bit and request a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose inputs changed: bottom view visibility, source name text and text colour. One click
 * listener on the root, attached during a full refresh, forwards clicks to the callback together
 * with whichever bean is current at click time. Dirty bits are 1 for the bean, 2 for the callback
 * and 4 for a full refresh.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvafen.app.R;
import com.garvafen.app.binding.callback.ViewClickDispatcher;
import com.garvafen.app.widget.AudioListDialog;

public class AudioListItemBindingImpl extends AudioListItemBinding implements ViewClickDispatcher.ClickCallback {
    /**
     * Dispatcher created once in the constructor with source id 1; it routes root clicks back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Pending-change bits, read and written only inside synchronized blocks.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array filled by mapBindings. Slots 3, 4 and 5 are found by id;
     * the other slots are the root and the views the constructor clears tags on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override // com.garvafen.app.binding.callback.ViewClickDispatcher.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AudioListDialog.AudioBottomListBean audioBottomListBean = this.audioBottomListBean;
        AudioListDialog.AudioListDialogCallBack audioListDialogCallBack = this.audioListDialogCallBack;
        if ((audioListDialogCallBack != null ? 1 : 0) != 0) {
            audioListDialogCallBack.itemClick(audioBottomListBean);
        }
    }

    static {
        sViewsWithIds.put(R.id.source_long_tv, 3);
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.audio_gif_im, 5);
    }

    public AudioListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5 of the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AudioListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (View) bindings[4], (View) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // Starts with every bit set; invalidateAll then narrows it to the full-refresh bit 4
        // before the first rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags left on these views by the layout.
        this.rootLayout.setTag(null);
        this.viewBottom.setTag(null);
        this.audioDuration.setTag(null);
        setRootTag(root);
        this.mCallback = new ViewClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override // com.garvafen.app.binding.AudioListItemBinding
    public void setAudioListDialogCallBack(@Nullable AudioListDialog.AudioListDialogCallBack AudioListDialogCallBack) {
        this.audioListDialogCallBack = AudioListDialogCallBack;
        synchronized (this) {
            // Bit 2 alone triggers no view update in executeBindings, because the callback is read
            // only when a click arrives.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // com.garvafen.app.binding.AudioListItemBinding
    public void setAudioBottomListBean(@Nullable AudioListDialog.AudioBottomListBean AudioBottomListBean) {
        this.audioBottomListBean = AudioBottomListBean;
        synchronized (this) {
            // Bit 1 falls inside mask 5, so the next executeBindings refreshes visibility, text
            // and colour from this bean.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int viewBottomVISIBLE;
        int audioDurationColor;
        long j;
        synchronized (this) {
            // Snapshot and reset happen under the lock. A setter running during the rebind
            // therefore sets fresh bits that cause another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String sourceName = null;
        AudioListDialog.AudioBottomListBean audioBottomListBean = this.audioBottomListBean;
        boolean audioSelect = false;
        // Mask 5 means the bean changed or a full refresh was requested. A null bean leaves
        // audioSelect false and sourceName null, so the row renders as unselected with no text.
        long j2 = j & 5;
        if (j2 != 0) {
            if (audioBottomListBean != null) {
                audioSelect = audioBottomListBean.isSelect();
                sourceName = audioBottomListBean.getSourceName();
            }
            if (j2 != 0) {
                if (audioSelect) {
                    j |= 16;
                    j2 = 64;
                } else {
                    j |= 8;
                    j2 = 32;
                }
                j |= j2;
            }
            // 0 and 4 are View.VISIBLE and View.INVISIBLE: a selected bean shows the bottom view,
            // and an unselected one hides it while keeping its space.
            int viewBottomVISIBLE2 = audioSelect ? 0 : 4;
            int audioDurationColor2 = audioSelect ? R.color.audio_select_yello : R.color.audio_unselect_black;
            // Resolves the colour resource against the view's context. For example, isSelect true
            // yields the audio_select_yello colour and false yields audio_unselect_black.
            audioDurationColor = getColorFromResource(this.audioDuration, audioDurationColor2);
            viewBottomVISIBLE = viewBottomVISIBLE2;
        } else {
            viewBottomVISIBLE = 0;
            audioDurationColor = 0;
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached on the first pass and on
        // explicit full refreshes, not on every bean change.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        if ((j & 5) != 0) {
            this.viewBottom.setVisibility(viewBottomVISIBLE);
            TextViewBindingAdapter.setText(this.audioDuration, sourceName);
            this.audioDuration.setTextColor(audioDurationColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 maps to the bean and 6 to the callback, matching the ids the setters pass
        // to notifyPropertyChanged. Any other id returns false to signal it was not handled.
        if (2 == variableId) {
            setAudioBottomListBean((AudioListDialog.AudioBottomListBean) variable);
            return true;
        } else if (6 != variableId) {
            return false;
        } else {
            setAudioListDialogCallBack((AudioListDialog.AudioListDialogCallBack) variable);
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is ever tracked and
        // there is no change to react to.
        return false;
    }
}
