/*
 * Keeps an audio bar in step with its view model through data binding. Three LiveData values from
 * the view model drive a play/pause icon, an image and a text, and three click dispatchers report
 * clicks to a click-logic object together with current view-model values. Every change sets a bit
 * in mDirtyFlags under the object's lock, and executeBindings takes and clears those bits, then
 * refreshes only the views whose bits are set. Setting the view model or click object marks a bit
 * and requests a rebind; a change reported for an observed LiveData marks its bit in
 * onFieldChange.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.garvafen.app.adapter.AudioBindingAdapters;
import com.garvafen.app.binding.callback.ViewClickDispatcher;
import com.garvafen.app.widget.AudioBottomView;
import com.garvafen.basemoudle.utils.MutableValue;

/**
 * 底部音频播放器
 */
public class AudioBottomViewBinding extends ViewBindingBase implements ViewClickDispatcher.ClickCallback {

    /**
     * Both stay null, so mapBindings receives no included layouts and no id-to-index table.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout firstLayout;
    @androidx.annotation.NonNull
    private final ConstraintLayout secondLayout;
    // listeners
    @androidx.annotation.Nullable
    private final View.OnClickListener pausePlayListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener listClickListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener bottomClickListener;

    /**
     * Bits: 0x1 isPlaying, 0x2 image URL, 0x4 source name, 0x8 view model, 0x10 click object, 0x20
     * full invalidation; -1 sets them all until the constructor's invalidateAll replaces the value
     * with 0x20.
     */
    private long mDirtyFlags = -1L;

    public AudioBottomViewBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // mapBindings fills a six-slot array from the root, and the private constructor then picks
        // the views out of it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AudioBottomViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the three local field ids, 0 to 2, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3, (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[5],
                (TextView) bindings[4]);
        // The bound views' tags are cleared once mapBindings has located them, and setRootTag then
        // marks the root as belonging to this binding.
        this.thirdImage.setTag(null);
        this.firstLayout = (ConstraintLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (ConstraintLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.secondImage.setTag(null);
        this.firstImage.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // The ids given to each dispatcher are the sourceId values that _internalCallbackOnClick
        // switches on: 2 pause/play, 3 list, 1 bottom.
        pausePlayListener = new ViewClickDispatcher(this, 2);
        listClickListener = new ViewClickDispatcher(this, 3);
        bottomClickListener = new ViewClickDispatcher(this, 1);
        // Marks everything dirty, so the first executeBindings reads all three values and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the click bit 0x10, which no binding step uses but
        // executeBindings still clears.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is in every mask that executeBindings acts on, so the
            // work of any bits it replaces is still done.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isPlaying, 1 image URL,
        // 2 source name; an unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0: {
                return onIsPlayingChanged((MutableValue<Boolean>) object, fieldId);
            }
            case 1: {
                return onImageUrlChanged((MutableValue<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onSourceNameChanged((MutableValue<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onIsPlayingChanged(MutableValue<Boolean> ViewDataBinding, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id leaves the flags unchanged
        // and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onImageUrlChanged(MutableValue<java.lang.String> ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSourceNameChanged(MutableValue<java.lang.String> ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving while views are
        // updated sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPlayingOut = null;
        java.lang.String imagUrlOut = null;
        LiveData<java.lang.Boolean> isPlaying = null;
        LiveData<java.lang.String> imagUrl = null;
        // The view model is read once, so all three reads in this pass use the same object even if
        // setViewModel runs meanwhile.
        AudioBottomView.AudioBottomVM vm = viewModel;
        java.lang.String sourceNameOut = null;
        LiveData<java.lang.String> sourceName = null;

        // 0x2f is the union of the three value masks below: each combines its own LiveData bit
        // with 0x8 and 0x20, so a new view model or a full invalidation re-reads all three values.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.isPlaying
                    isPlaying = vm.getIsPlaying();
                }
                // Called even with null, so the slot stops following a LiveData from a previous
                // view model; the icon adapter then receives null.
                updateLiveDataRegistration(0, isPlaying);

                if (isPlaying != null) {
                    isPlayingOut = isPlaying.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.imagUrl
                    imagUrl = vm.getImagUrl();
                }
                updateLiveDataRegistration(1, imagUrl);

                if (imagUrl != null) {
                    imagUrlOut = imagUrl.getValue();
                }
            }
            // Example: a source-name change sets 0x4; 0x4 & 0x29 and 0x4 & 0x2a are zero while 0x4
            // & 0x2c is not, so only the text is rewritten.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (vm != null) {
                    // read vm.sourceName
                    sourceName = vm.getSourceName();
                }
                updateLiveDataRegistration(2, sourceName);

                if (sourceName != null) {
                    sourceNameOut = sourceName.getValue();
                }
            }
        }
        // Listeners are attached only on full invalidation; setClick changes no view, because the
        // dispatchers read click when a click happens.
        if ((dirtyFlags & 0x20L) != 0) {
            this.thirdImage.setOnClickListener(this.listClickListener);
            this.secondLayout.setOnClickListener(this.bottomClickListener);
            this.secondImage.setOnClickListener(this.pausePlayListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            AudioBindingAdapters.setPlayPauseIcon(this.secondImage, isPlayingOut);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            AudioBindingAdapters.loadAudioImage(this.firstImage, imagUrlOut);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.text, sourceNameOut);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 5 match the ids the two setters pass to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException, and any other id returns false.
        if (3 == variableId) {
            setViewModel((AudioBottomView.AudioBottomVM) variable);
        }
        else if (5 == variableId) {
            setClick((AudioBottomView.OnABClickLogic) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable AudioBottomView.AudioBottomVM Vm) {
        // 0x8 makes the next pass re-read and re-register all three LiveData values of the new
        // view model.
        viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClick(@androidx.annotation.Nullable AudioBottomView.OnABClickLogic Listener) {
        // 0x10 appears in no mask of executeBindings; the new object takes effect on the next
        // click without any view update.
        click = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Values are read at click time, not taken from the last binding pass. A click is dropped
     * silently if the click object, the view model or the needed LiveData is null, but a null
     * value held inside the LiveData is still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm.isPlaying
                LiveData<java.lang.Boolean> vmIsPlaying = null;
                // vm.isPlaying value
                java.lang.Boolean vmIsPlayingGetIsPlaying = null;
                // vm
                AudioBottomView.AudioBottomVM vm = viewModel;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // listener
                AudioBottomView.OnABClickLogic listener = click;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // vm.isPlaying != null
                boolean vmIsPlayingNotNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                listenerJavaLangObjectNull = (listener) != (null);
                if ((listenerJavaLangObjectNull) && (vmJavaLangObjectNull)) {

                    vmIsPlaying = vm.getIsPlaying();

                    vmIsPlayingNotNull = (vmIsPlaying) != (null);
                    if (vmIsPlayingNotNull) {

                        vmIsPlayingGetIsPlaying = vmIsPlaying.getValue();

                        // The listener receives the playing state exactly as read, not its
                        // negation.
                        listener.onPausePlayClick(vmIsPlayingGetIsPlaying);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm.sourceType
                LiveData<java.lang.Integer> vmSourceType = null;
                // vm.sourceType value
                java.lang.Integer vmSourceTypeGetSourceType = null;
                // listener
                AudioBottomView.OnABClickLogic listener = click;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.sourceType != null
                boolean vmSourceTypeJavaLangObjectNull = false;
                // vm
                AudioBottomView.AudioBottomVM vm = viewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                listenerJavaLangObjectNull = (listener) != (null);
                if ((listenerJavaLangObjectNull) && (vmJavaLangObjectNull)) {

                    vmSourceType = vm.getSourceType();

                    vmSourceTypeJavaLangObjectNull = (vmSourceType) != (null);
                    if (vmSourceTypeJavaLangObjectNull) {

                        vmSourceTypeGetSourceType = vmSourceType.getValue();

                        listener.onListClick(vmSourceTypeGetSourceType);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm.sourceType
                LiveData<java.lang.Integer> vmSourceType = null;
                // vm.sourceType != null
                boolean vmSourceTypeJavaLangObjectNull = false;
                // vm
                AudioBottomView.AudioBottomVM vm = viewModel;
                // listener
                AudioBottomView.OnABClickLogic listener = click;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.sourceType value
                java.lang.Integer vmSourceTypeGetSourceType = null;

                listenerJavaLangObjectNull = (listener) != (null);
                vmJavaLangObjectNull = (vm) != (null);
                if ((listenerJavaLangObjectNull) && (vmJavaLangObjectNull)) {

                    vmSourceType = vm.getSourceType();

                    vmSourceTypeJavaLangObjectNull = (vmSourceType) != (null);
                    if (vmSourceTypeJavaLangObjectNull) {

                        vmSourceTypeGetSourceType = vmSourceType.getValue();

                        // Same value as the list click, the view model's current sourceType, but
                        // sent to onBottomClick.
                        listener.onBottomClick(vmSourceTypeGetSourceType);
                    }
                }
                break;
            }
        }
    }
}
