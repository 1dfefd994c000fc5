/*
 * Concrete data binding for a notice popup built on AdvStandardPopwindowBinding. The constructor
 * maps the layout's views into a nine-slot array and passes them, typed, to the superclass. It has
 * no variables or observed fields, so the dirty flag only tracks whether a binding pass is
 * pending: invalidateAll marks it dirty and requests a rebind, and executeBindings clears it.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.OvalImageView;

public class NoticeDialogBinding extends AdvStandardPopwindowBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// Each value is the slot mapBindings fills with the view of that id; slot 0 holds the
		// root, so these start at 1.
		viewsWithIds.put(R.id.rlayout_bg, 1);
		viewsWithIds.put(R.id.icon_imv, 2);
		viewsWithIds.put(R.id.content_layout, 3);
		viewsWithIds.put(R.id.content_title_tv, 4);
		viewsWithIds.put(R.id.content_tv, 5);
		viewsWithIds.put(R.id.middle_tv, 6);
		viewsWithIds.put(R.id.close_right_btn_img, 7);
		viewsWithIds.put(R.id.close_btn_img, 8);
	}
	/**
	 * Starts with every bit set, so the binding reads as pending until the constructor's
	 * invalidateAll and the first executeBindings run.
	 */
	private long dirtyFlags = -1L;
	// views
	@NonNull
	private final RelativeLayout rootLayout;

	public NoticeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// The count of 9 is one slot for the root plus the eight ids in viewsWithIds.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
	}
	private NoticeDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slots are passed in the superclass's parameter order, not slot order; a mismatch shows
		// up as ClassCastException only where the types differ.
		super(bindingComponent, view, 0
				, (ImageView) bindings[8]
				, (ImageView) bindings[7]
				, (LinearLayout) bindings[3]
				, (TextView) bindings[4]
				, (TextView) bindings[5]
				, (OvalImageView) bindings[2]
				, (TextView) bindings[6]
				, (RelativeLayout) bindings[1]
				);
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the tag that mapBindings read from the root; setRootTag then links this binding
		// to view before invalidateAll schedules the first pass.
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
