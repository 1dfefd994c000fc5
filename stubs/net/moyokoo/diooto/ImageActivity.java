// Stand-in for the Diooto fork's ImageActivity (net.moyokoo.diooto, not served): the full-screen image
// viewer. It pages through the images of the Diooto that opened it, asks that Diooto's listener to load
// each page, and closes on a tap. Children are built in code.
package net.moyokoo.diooto;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

import me.panpf.sketch.SketchImageView;

/**
 * Reads the builder's settings from the static Diooto.current when created and builds a black
 * frame with a ViewPager and a page counter at the bottom. It creates one SketchImageView per
 * page, loaded through the listener or, without one, directly from the url.
 */
public class ImageActivity extends Activity {

    /** Receives the outcome of a permission request made from the viewer. */
    public interface PermissionCallback {
        /** args[0]: Boolean, true when the permission was refused. */
        void onResult(Object... args);
    }

    /** The viewer currently shown, e.g. as the host of a save dialog. */
    public static WeakReference<ImageActivity> activityRef = new WeakReference<>(null);
    /** The view tapped to open a viewer, kept for the next viewer's views. */
    public static View transitionView;

    private static PermissionCallback permissionCallback;

    public static void setPermissionCallback(PermissionCallback callback) {
        permissionCallback = callback;
    }

    private Diooto diooto;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        diooto = Diooto.current;
        if (diooto == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(diooto.indicatorVisibility);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return diooto.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SketchImageView imageView = new SketchImageView(ImageActivity.this);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                if (diooto.loadListener != null) {
                    diooto.loadListener.loadView(imageView, position, diooto.images.get(position).getUrl());
                } else {
                    imageView.displayImage(diooto.images.get(position).getUrl());
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Clamps the first page: position 5 with 3 images gives 2, and an empty list gives max(0,
        // -1) = 0, so the counter then reads "1/0".
        int first = Math.max(0, Math.min(diooto.position, diooto.images.size() - 1));
        pager.setCurrentItem(first, false);
        showIndicator(first);
    }

    private void showIndicator(int position) {
        indicator.setText((position + 1) + "/" + diooto.images.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean refused = false;
        for (int result : grantResults) {
            refused |= result != PackageManager.PERMISSION_GRANTED;
        }
        if (permissionCallback != null) {
            permissionCallback.onResult(refused);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityRef.get() == this) {
            activityRef = new WeakReference<>(null);
        }
    }
}
