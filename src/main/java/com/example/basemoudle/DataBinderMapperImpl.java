/*
 * Lets the data-binding runtime turn a layout id or a root tag into this module's bindings.
 * getDataBinder translates the layout id to a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root tag and builds the matching binding. getLayoutId goes the other way, from tag to layout
 * id, through LayoutIdLookup. Unknown ids and tags yield null or 0.
 */
package com.example.basemoudle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.basemoudle.binding.BottomListDialogBindingImpl;
import com.example.basemoudle.binding.FourEndViewBindingImpl;
import com.example.basemoudle.binding.PlayerLayoutBindingImpl;
import com.example.basemoudle.binding.QuestionSelectItemBindingImpl;
import com.example.basemoudle.binding.QuestionStemItemBindingImpl;
import com.example.basemoudle.databinding.ThreeStarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their bindings. A layout's root view must carry the tag
 * "layout/<name>_0" for a binding to be created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local codes are the switch cases in getDataBinder. 0 is left out because
     * SparseIntArray.get returns 0 for an id it does not hold.
     */
    private static final int LAYOUT_BLBOTTOMLISTDIALOGLAYOUT = 1;
    private static final int LAYOUT_GRAMMERFOURENDVIEW = 2;
    private static final int LAYOUT_PLDPLAYERLAYOUT = 3;
    private static final int LAYOUT_QUESTIONSELECTITEM = 4;
    private static final int LAYOUT_QUESTIONSTEMITEM = 5;
    private static final int LAYOUT_THREESTARLAYOUT = 6;
    /**
     * Maps each layout resource id to a local code from 1 to 6; code 0 means the layout belongs to
     * another module.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        // Each layout id maps to its code. A layout added here also needs a case in getDataBinder
        // and a tag entry in LayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bl_bottom_list_dialog_layout, LAYOUT_BLBOTTOMLISTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grammer_four_end_view, LAYOUT_GRAMMERFOURENDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pld_player_layout, LAYOUT_PLDPLAYERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_select_item, LAYOUT_QUESTIONSELECTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_stem_item, LAYOUT_QUESTIONSTEMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_star_layout, LAYOUT_THREESTARLAYOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base-adapters mapper is listed as a dependency so that its layouts and variable ids
        // can be resolved as well.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only key 0 is stored, so any other id gives null from SparseArray.get.
        return BrIdLookup.BR_IDS.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id this module does not list gives 0 here and falls through to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag confirms that the view is the root of this layout. A missing tag throws
            // RuntimeException, and a different tag throws IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BLBOTTOMLISTDIALOGLAYOUT: {
                    if("layout/bl_bottom_list_dialog_layout_0".equals(tag)) {
                        // Example: a root tagged "layout/bl_bottom_list_dialog_layout_0" with the
                        // bl_bottom_list_dialog_layout id gets code 1 and is bound by
                        // BottomListDialogBindingImpl.
                        return new BottomListDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bl_bottom_list_dialog_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_GRAMMERFOURENDVIEW: {
                    if("layout/grammer_four_end_view_0".equals(tag)) {
                        return new FourEndViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for grammer_four_end_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PLDPLAYERLAYOUT: {
                    if("layout/pld_player_layout_0".equals(tag)) {
                        return new PlayerLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pld_player_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_QUESTIONSELECTITEM: {
                    if("layout/question_select_item_0".equals(tag)) {
                        return new QuestionSelectItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for question_select_item is invalid. Received: " + tag);
                }
                case  LAYOUT_QUESTIONSTEMITEM: {
                    if("layout/question_stem_item_0".equals(tag)) {
                        return new QuestionStemItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for question_stem_item is invalid. Received: " + tag);
                }
                case  LAYOUT_THREESTARLAYOUT: {
                    if("layout/three_star_layout_0".equals(tag)) {
                        return new ThreeStarLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for three_star_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unknown layouts, since every known code either returns a binding or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload takes several root views, as a <merge> layout produces; a null or empty
        // array returns null straight away.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for this module's layouts. A missing
            // tag throws; otherwise null is returned.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of getDataBinder: a tag such as "layout/three_star_layout_0" gives
        // that layout's id, and a null or unlisted tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Held in a nested class so that the map is built only when getLayoutId first uses it.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(6);
        static {
            LAYOUT_IDS.put("layout/bl_bottom_list_dialog_layout_0", R.layout.bl_bottom_list_dialog_layout);
            LAYOUT_IDS.put("layout/grammer_four_end_view_0", R.layout.grammer_four_end_view);
            LAYOUT_IDS.put("layout/pld_player_layout_0", R.layout.pld_player_layout);
            LAYOUT_IDS.put("layout/question_select_item_0", R.layout.question_select_item);
            LAYOUT_IDS.put("layout/question_stem_item_0", R.layout.question_stem_item);
            LAYOUT_IDS.put("layout/three_star_layout_0", R.layout.three_star_layout);
        }
    }

    private static class BrIdLookup {
        /**
         * This module's layouts declare no variables, so only "_all" is known.
         */
        static final SparseArray<String> BR_IDS = new SparseArray<String>(1);
        static {
            BR_IDS.put(0, "_all");
        }
    }
}
