package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.basemoudle.R;

import java.util.ArrayList;
import java.util.List;

public class BannerScrollPoints extends LinearLayout {

    public interface OnPointSelectedListener {
        public void onPointSelected(int page);
    }



    private List<ImageView> points = new ArrayList<ImageView>();

    public BannerScrollPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a point only while the number of points is below group, so each call adds at most one.
     */
    public void addPoint(Context context, int group) {
        if (group > points.size()) {
            ImageView view = new ImageView(context);
            int p = 5;
            view.setPadding(p, p, p, p);
            points.add(view);
            // Added directly to this layout, as initPoints does.
            addView(view);
        }

    }

    /**
     * Replaces the points with count new ones (5 px padding) and selects the one at selected.
     */
    public void initPoints(Context context, int count, int selected) {
        points.clear();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(context);
            int p = 5;
            view.setPadding(p, p, p, p);
            points.add(view);
            addView(view);
        }
        changeSelectedPoint(selected);
    }

    /**
     * Shows the point at selected as the selected one and all others as unselected; an index past
     * the last point leaves every point unselected.
     */
    public void changeSelectedPoint(int selected) {
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setImageResource(i == selected ? R.drawable.shape_point_select : R.drawable.shape_point_unselect);
        }
    }

}
