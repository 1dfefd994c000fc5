/*
 * Concrete data binding for the vertical recommend item, built on ItemRecommendVerticalBarBinding.
 * It maps the root and two child views into a three-slot array and hands them, typed, to the
 * superclass. With no variables, the dirty flag only records that a binding pass is pending, from
 * invalidateAll until executeBindings.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class RecommendVerticalBinding extends ItemRecommendVerticalBarBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// Slot 1 holds recommend_vertical_image and slot 2 holds recommend_vertical_tv; slot 0 is
		// the root, hence the array size of 3 below.
		viewsWithIds.put(R.id.recommend_vertical_image, 1);
		viewsWithIds.put(R.id.recommend_vertical_tv, 2);
	}
	private long dirtyFlags = -1L;

	public RecommendVerticalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
	}
	private RecommendVerticalBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
				, (ImageView) bindings[1]
				, (RelativeLayout) bindings[0]
				, (TextView) bindings[2]
				);
		// Clears the tag on the inherited layout field and links this binding to view;
		// invalidateAll then marks it dirty so a first pass is scheduled.
		this.layout.setTag(null);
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
