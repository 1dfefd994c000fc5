/*
 * Shows a vertical single-choice list of strings: a RecyclerView of data-bound rows inside a frame
 * layout. The options and the selected index live in a SelectViewModel, passed in together with a
 * LifecycleOwner through setViewModel. The list stays empty until that call. Each row binding gets
 * its label, its position, the view model and its own listener. A tap writes the row index into
 * the view model's selected value, then forwards it to the registered SelectListener, if there is
 * one.
 */
package com.garvafen.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.commonlib.databinding.SimpleSelectItemBinding;
import com.belsaren.commonlib.databinding.SimpleSelectListBinding;
import com.garvafen.basemoudle.utils.MutableValue;

import java.util.List;

/**
 * Single-choice list (layout simple_select_list_layout, one simple_select_item_layout row per
 * option): the options and the selected index come from a SelectViewModel, a tap on a row reports
 * its index to the SelectListener and marks it selected.
 */
public class SimpleSelectList extends FrameLayout {

    public interface SelectListener {
        void onSelected(Integer index);
    }

    public static class SelectViewModel extends ViewModel {
        private final MutableValue<List<String>> optionsList = new MutableValue<List<String>>();
        /**
         * -1 matches no row position, so it stands for no choice.
         */
        private final MutableValue<Integer> selected = new MutableValue<Integer>(-1);

        public MutableValue<List<String>> getOptionsList() {
            return optionsList;
        }

        public MutableValue<Integer> getSelected() {
            return selected;
        }
    }

    private SimpleSelectListBinding binding;
    private SelectViewModel viewModel;
    private SelectListener listener;
    private LifecycleOwner lifecycleOwner;
    private final RecyclerView.Adapter<ItemHolder> adapter = new RecyclerView.Adapter<ItemHolder>() {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(SimpleSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // Only reached for positions below getItemCount, which is non-zero only when both the
            // view model and its options are non-null.
            List<String> options = viewModel.getOptionsList().getValue();
            holder.binding.setLabel(options.get(position));
            holder.binding.setSelectedIndex(position);
            holder.binding.setViewModel(viewModel);
            holder.binding.setListener(new SelectListener() {
                @Override
                public void onSelected(Integer index) {
                    // The selection is stored before the outer listener runs, so that listener
                    // already sees the updated view model.
                    viewModel.getSelected().setValue(index);
                    if (listener != null) {
                        listener.onSelected(index);
                    }
                }
            });
            holder.binding.setLifecycleOwner(lifecycleOwner);
            // Binds immediately rather than on the next frame, so the row has its final content
            // before RecyclerView measures it.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Zero rows while no view model is set or its options are null, so binding never reads
            // a missing list.
            if (viewModel == null || viewModel.getOptionsList().getValue() == null) {
                return 0;
            }
            return viewModel.getOptionsList().getValue().size();
        }
    };

    static class ItemHolder extends RecyclerView.ViewHolder {
        final SimpleSelectItemBinding binding;

        ItemHolder(SimpleSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public SimpleSelectList(Context context) {
        this(context, null);
    }

    public SimpleSelectList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout preview nothing is inflated and binding stays null.
        if (isInEditMode()) {
            return;
        }
        binding = SimpleSelectListBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    /** Options and selection to show; owner keeps the selection marks up to date */
    public void setViewModel(SelectViewModel viewModel, LifecycleOwner owner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = owner;
        // Rebinds every row for the new model. The options list itself is not observed here, so
        // replacing it needs another setViewModel call for the rows to change.
        adapter.notifyDataSetChanged();
    }

    public void setSelectListener(SelectListener listener) {
        // May be null; taps then only update the selection.
        this.listener = listener;
    }
}
