// Stand-in for MuPDF's MuPDFActivity (com.artifex.mupdfdemo, the app's fork with a toolbar; Artifex
// repository only, not served): shows the PDF given as the intent data (a file path, file uri or content
// uri) as a scrolling list of pages rendered with android.graphics.pdf.PdfRenderer, under a toolbar with
// a back button, a title and a collect button for subclasses to fill in. Built in code.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

public class MuPDFActivity extends Activity {

    protected MuPDFCore core;
    protected AlertDialog.Builder mAlertBuilder;
    protected ImageView toolbar_left_img;
    protected TextView toolbarTitleTv;
    protected ImageView collectBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlertBuilder = new AlertDialog.Builder(this);
        // A missing, unreadable or non-PDF document leaves core null, so the page list stays empty
        // and no message appears. MuPDF's own MuPDFActivity instead uses mAlertBuilder to show a
        // cannot-open dialog that finishes the activity.
        core = openCore(getIntent().getData());

        int toolbarHeight = dp(48);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setBackgroundColor(Color.WHITE);

        toolbar_left_img = new ImageView(this);
        toolbar_left_img.setImageResource(android.R.drawable.ic_menu_revert);
        toolbar_left_img.setScaleType(ImageView.ScaleType.CENTER);
        toolbar_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.addView(toolbar_left_img, new LinearLayout.LayoutParams(toolbarHeight, toolbarHeight));

        toolbarTitleTv = new TextView(this);
        toolbarTitleTv.setTextColor(Color.parseColor("#333333"));
        toolbarTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        toolbarTitleTv.setGravity(Gravity.CENTER);
        toolbarTitleTv.setSingleLine(true);
        toolbar.addView(toolbarTitleTv, new LinearLayout.LayoutParams(0, toolbarHeight, 1));

        collectBtn = new ImageView(this);
        collectBtn.setScaleType(ImageView.ScaleType.CENTER);
        collectBtn.setVisibility(View.GONE);
        toolbar.addView(collectBtn, new LinearLayout.LayoutParams(toolbarHeight, toolbarHeight));

        ListView pages = new ListView(this);
        pages.setBackgroundColor(Color.LTGRAY);
        pages.setDividerHeight(dp(4));
        pages.setAdapter(new PageAdapter());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight));
        root.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        if (core != null) {
            core.onDestroy();
            core = null;
        }
        super.onDestroy();
    }

    private MuPDFCore openCore(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            ParcelFileDescriptor descriptor;
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                descriptor = ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
            } else {
                descriptor = getContentResolver().openFileDescriptor(uri, "r");
            }
            return descriptor == null ? null : new MuPDFCore(descriptor);
        } catch (Throwable e) {
            // unreadable or not a PDF: the screen stays empty
            return null;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class PageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return core == null ? 0 : core.countPages();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            ImageView page = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
            page.setAdjustViewBounds(true);
            int width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
            Bitmap bitmap = null;
            try {
                // Each page is rendered on the UI thread every time its row is bound, with no
                // cache, at the list's width (or the screen width before layout). MuPDF renders
                // its page views in background tasks.
                bitmap = core.renderPage(position, width);
            } catch (Throwable e) {
                // page cannot be drawn; leave it blank
            }
            page.setImageBitmap(bitmap);
            return page;
        }
    }
}
