/*
 * Reads the device's videos from MediaStore into a list, then shows them in a three-column grid
 * whose position 0 is a fixed recorder cell. Because of that cell, every other grid position maps
 * to list index position - 1, both in the adapter and in the click handler. A tap on a video
 * returns it directly. A tap on the recorder cell starts the recorder, and its answer is rebuilt
 * into a VideoItem and returned the same way. Both paths end in returnVideo, which sets the host
 * activity's result and finishes it.
 */
package com.garvafen.app.view.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garvafen.app.R;
import com.garvafen.app.binding.EmImageGridFragmentBinding;
import com.garvafen.app.videorecord.ui.activity.MediaRecorderActivity;
import com.hyphenate.easeui.imagepicker.bean.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video picker grid shown by VideoGridActivity and ImageGridActivity. The first cell records a new
 * video (MediaRecorderActivity with parentFrom "VideoGridActivity", which answers with code 1001);
 * the other cells are the device videos. The picked video goes back to the host's caller with
 * result code 1003 and an "extra_result_items" list of VideoItem, as ChatFragment reads it.
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Request code for the recorder; onActivityResult only acts on a result carrying this code.
     */
    private static final int REQUEST_RECORD = 100;
    private static final int RESULT_RECORD = 1001;
    private static final int RESULT_PICKED = 1003;

    /**
     * Filled only by loadVideos; the adapter and onItemClick both index it with an offset of one
     * for the recorder cell.
     */
    private final List<VideoItem> videos = new ArrayList<VideoItem>();
    private EmImageGridFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmImageGridFragmentBinding.inflate(inflater, container, false);
        binding.gridView.setNumColumns(3);
        // Loaded before the adapter is attached, so its first getCount already sees the list; the
        // query runs on the calling thread.
        loadVideos();
        binding.gridView.setAdapter(new VideoGridAdapter());
        binding.gridView.setOnItemClickListener(this);
        return binding.getRoot();
    }

    private void loadVideos() {
        videos.clear();
        Cursor cursor = null;
        try {
            // The projection order fixes the column indexes read below: 0 is the path, 1 the
            // duration, 2 the size.
            cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE},
                    null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
            // A null cursor skips the loop and leaves the list empty, so the grid shows only the
            // recorder cell.
            while (cursor != null && cursor.moveToNext()) {
                VideoItem item = new VideoItem();
                item.path = cursor.getString(0);
                item.timeLong = cursor.getLong(1);
                item.size = cursor.getLong(2);
                videos.add(item);
            }
        } catch (Exception e) {
            // A failing query or read keeps whatever rows were added before the failure.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the recorder cell; position 1 maps to videos.get(0), and so on.
        if (position == 0) {
            Intent intent = new Intent(getActivity(), MediaRecorderActivity.class);
            intent.putExtra("parentFrom", "VideoGridActivity");
            // Started from the fragment rather than the activity, so the answer arrives in this
            // fragment's onActivityResult.
            startActivityForResult(intent, REQUEST_RECORD);
        } else {
            returnVideo(videos.get(position - 1));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other answer, such as a cancelled recording, is ignored and the grid stays open.
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_RECORD && data != null) {
            VideoItem item = new VideoItem();
            item.path = data.getStringExtra("mSourcePath");
            // Missing duration or size extras default to 0.
            item.timeLong = data.getLongExtra("mVideoWhenlong", 0);
            item.size = data.getLongExtra("mVideoSize", 0);
            returnVideo(item);
        }
    }

    /**
     * Always returns a one-element list under the key and result code the class comment names,
     * then closes the host activity.
     */
    private void returnVideo(VideoItem item) {
        ArrayList<VideoItem> items = new ArrayList<VideoItem>();
        items.add(item);
        Intent intent = new Intent();
        intent.putExtra("extra_result_items", items);
        getActivity().setResult(RESULT_PICKED, intent);
        getActivity().finish();
    }

    private class VideoGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell for the recorder, so an empty video list still shows one cell.
            return videos.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The recorder cell has no backing item.
            return position == 0 ? null : videos.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.em_choose_griditem, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
            ImageView videoIcon = (ImageView) convertView.findViewById(R.id.video_icon);
            TextView lengthTv = (TextView) convertView.findViewById(R.id.chatting_length_iv);
            TextView sizeTv = (TextView) convertView.findViewById(R.id.chatting_size_iv);
            // Both branches set all four views because a recycled convertView may still hold the
            // other branch's state; clearing Glide stops a pending thumbnail load from replacing
            // the camera icon.
            if (position == 0) {
                // The first cell opens the recorder: a camera and its word.
                Glide.clear(imageView);
                videoIcon.setVisibility(View.GONE);
                lengthTv.setText("");
                sizeTv.setText("拍摄");
                imageView.setImageResource(R.drawable.selected_camera_icon);
            } else {
                VideoItem item = videos.get(position - 1);
                videoIcon.setVisibility(View.VISIBLE);
                // DURATION is in milliseconds: 125400 ms gives 125 s, shown as "02:05".
                long seconds = item.timeLong / 1000;
                lengthTv.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                // SIZE is in bytes: 5242880 bytes shows as "5.0M".
                sizeTv.setText(String.format("%.1fM", item.size / 1024f / 1024f));
                Glide.with(getActivity()).load(Uri.fromFile(new File(item.path))).into(imageView);
            }
            return convertView;
        }
    }
}
