/*
 * Subclasses give the item count and the texts. getItem inflates a row or reuses one, fills its
 * TextView and sizes the text against currentIndex. Each TextView it fills is recorded once in
 * itemViews, so a caller can restyle them later. getItemView only forwards to getItem.
 */
package lib.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 滚轮的文字适配器：每一项从 itemResource 布局生成，文字写进其中的 itemTextResource 控件
 * （为 0 时整个布局就是 TextView）。当前项用 maxsize 字号，其余用 minsize 字号；
 * 生成过的文字控件记在 getItemViews() 里，选中项变化时由调用方统一改样式。
 */
public abstract class BaseWheelTextAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int currentIndex;
    protected int maxsize;
    protected int minsize;
    /**
     * The list only grows here and is never cleared, so it holds every distinct TextView this
     * adapter has filled.
     */
    private final ArrayList<View> itemViews = new ArrayList<View>();

    protected BaseWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex, int maxsize, int minsize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /** 第 index 项的视图，convertView 不为 null 时复用 */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside the items returns null before anything is inflated. For example, index
        // 5 with 5 items gives null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        // The root counts as the text view only when the text id is 0 and the root is a TextView.
        // Otherwise the view is looked up by id, and if none is found the row is returned without
        // text.
        TextView textView = itemTextResourceId == 0 && convertView instanceof TextView
                ? (TextView) convertView
                : (TextView) convertView.findViewById(itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null text is shown as an empty string.
            textView.setText(text == null ? "" : text);
            // setTextSize(float) takes scaled pixels. With currentIndex 2, row 2 gets maxsize and
            // rows 1 and 3 get minsize.
            textView.setTextSize(index == currentIndex ? maxsize : minsize);
            // A reused convertView brings back a TextView that is already listed, so it is not
            // added twice.
            if (!itemViews.contains(textView)) {
                itemViews.add(textView);
            }
        }
        return convertView;
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        return getItem(index, convertView, parent);
    }
}
