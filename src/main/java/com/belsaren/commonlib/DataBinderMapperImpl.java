/*
 * Resolves data-binding objects for this module's four layouts. A layout resource id is first
 * reduced to a small local code through a static table. The root view's tag is then compared with
 * the expected "layout/<name>_0" string before the matching binding class is built. A reverse
 * table turns such a tag back into a layout id, and a third table turns numeric variable ids into
 * names. Layouts not listed here yield null or 0, and the mappers of two other modules are
 * returned as dependencies.
 */
package com.belsaren.commonlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_SIMPLE_SELECT_ITEM = 3;
    private static final int LAYOUT_NEW_PRESENTATION_POPWINDOW = 2;
    private static final int LAYOUT_APP_TOOLSBAR_NOBG = 1;
    private static final int LAYOUT_SIMPLE_SELECT_LIST = 4;
    /**
     * Maps R.layout ids to the local codes 1 to 4; SparseIntArray.get returns 0 for an id never
     * put here, which is why every code is positive and 0 can mean "not ours".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_select_item_layout, LAYOUT_SIMPLE_SELECT_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_presentation_popwindow_layout, LAYOUT_NEW_PRESENTATION_POPWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_toolsbar_nobg_layout, LAYOUT_APP_TOOLSBAR_NOBG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_select_list_layout, LAYOUT_SIMPLE_SELECT_LIST);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, holding the base adapters' mapper first and one other
        // module's mapper second.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.example.basemoudle.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 6 give the names stored in BrIdLookup; any other id gives null from
        // SparseArray.get.
        return BrIdLookup.BR_IDS.get(localId);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id from outside this module gives 0 here and falls through to the null return
        // at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched against any expected tag string, so this
            // throws rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.simple_select_item_layout maps to 3, so the first case runs; a
            // root tagged "layout/simple_select_item_layout_0" yields a
            // SimpleSelectItemBindingImpl, while any other tag throws IllegalArgumentException
            // naming the received value.
            switch(localizedLayoutId) {
                case  LAYOUT_SIMPLE_SELECT_ITEM: {
                    if("layout/simple_select_item_layout_0".equals(tag)) {
                        return new com.belsaren.commonlib.databinding.SimpleSelectItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_select_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_NEW_PRESENTATION_POPWINDOW: {
                    if("layout/new_presentation_popwindow_layout_0".equals(tag)) {
                        return new com.belsaren.commonlib.databinding.LessonPresentationPwBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for new_presentation_popwindow_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_APP_TOOLSBAR_NOBG: {
                    if("layout/app_toolsbar_nobg_layout_0".equals(tag)) {
                        return new com.belsaren.commonlib.databinding.ToolbarNobgBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_toolsbar_nobg_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMPLE_SELECT_LIST: {
                    if("layout/simple_select_list_layout_0".equals(tag)) {
                        return new com.belsaren.commonlib.databinding.SimpleSelectListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_select_list_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag absent from LayoutIdLookup both give 0, the value getDataBinder's
        // table also uses for "no known layout".
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup; otherwise only the first view's
        // tag is examined, and an untagged first view of a known layout throws.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    private static class LayoutIdLookup {
        /**
         * Keys are the same tag strings getDataBinder compares against, so this table and the
         * switch above must change together when a layout is added or renamed.
         */
        static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(4);
        static {
            LAYOUT_IDS.put("layout/app_toolsbar_nobg_layout_0", R.layout.app_toolsbar_nobg_layout);
            LAYOUT_IDS.put("layout/new_presentation_popwindow_layout_0", R.layout.new_presentation_popwindow_layout);
            LAYOUT_IDS.put("layout/simple_select_item_layout_0", R.layout.simple_select_item_layout);
            LAYOUT_IDS.put("layout/simple_select_list_layout_0", R.layout.simple_select_list_layout);
        }
    }
    private static class BrIdLookup {
        /**
         * Holds seven names indexed 0 to 6, with "_all" at index 0.
         */
        static final SparseArray<String> BR_IDS = new SparseArray<String>(7);
        static {
            BR_IDS.put(0, "_all");
            BR_IDS.put(1, "content");
            BR_IDS.put(2, "event");
            BR_IDS.put(3, "index");
            BR_IDS.put(4, "itemclick");
            BR_IDS.put(5, "presentionVM");
            BR_IDS.put(6, "simpleselectvm");
        }
    }
}
