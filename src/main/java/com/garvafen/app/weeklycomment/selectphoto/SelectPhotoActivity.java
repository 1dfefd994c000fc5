/*
 * Lists the albums that ImageGridActivity already built, reached through its static instance, one
 * row per album shown as "name(count)". Tapping a row writes that album's images straight into the
 * grid's dataList through the same static reference, then returns the bucket name and finishes. If
 * the grid activity or its album list is absent, the list is empty.
 */
package com.garvafen.app.weeklycomment.selectphoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.view.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Album list of the picture picker, opened from ImageGridActivity (request 0x3F3). It lists the
 * picker's albums ("所有图片" first); picking one hands its pictures to the picker (dataList) and
 * returns result 0x3F3 with the album's bucketName.
 */
public class SelectPhotoActivity extends BaseAppCompatActivity {

    /**
     * Sent as the result code instead of RESULT_OK, so the caller must compare against this exact
     * value.
     */
    private static final int RESULT_BUCKET = 0x3F3;

    private TextView toolbarTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        ImageView toolbarLeftImg = findViewById(R.id.toolbar_left_img);
        toolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        toolbarTitleTv.setText("选择相册");
        toolbarLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives the platform's default
                // cancelled result.
                finish();
            }
        });

        // The grid's own list is used, not a copy, so a row position indexes the same album that
        // was tapped.
        final List<ImageBucket> buckets = ImageGridActivity.instance != null
                && ImageGridActivity.instance.dataFolderList != null
                ? ImageGridActivity.instance.dataFolderList : new ArrayList<ImageBucket>();
        List<String> names = new ArrayList<String>();
        for (ImageBucket bucket : buckets) {
            // For example, an album named Camera with 12 pictures shows as "Camera(12)".
            names.add(bucket.bucketName + "(" + bucket.count + ")");
        }
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageBucket bucket = buckets.get(position);
                if (ImageGridActivity.instance != null) {
                    // Assigned by reference, so the grid and the album now share one image list
                    // object.
                    ImageGridActivity.instance.dataList = bucket.imageList;
                }
                Intent data = new Intent();
                data.putExtra("bucketName", bucket.bucketName);
                setResult(RESULT_BUCKET, data);
                finish();
            }
        });
    }

    @Override
    public String getTitleName() {
        // Reads back the title set in onCreate, so it is only meaningful after onCreate has run.
        return toolbarTitleTv.getText().toString();
    }
}
