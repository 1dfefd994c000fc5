/*
 * Builds its own views in code: a square cover above two centered lyric lines. setAdapterData
 * loads the cover with Glide, clears the lyrics and downloads the LRC file on a background thread.
 * A generation counter means only the newest call's lyrics are shown. Progress reported through
 * audioCenterCallBack selects the last line that has started and shows it with the following line.
 * Each line view is tagged with its LyricLine, so a tap passes that line's start time to the
 * adapter's callback.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 音频播放页中间区域：上面是音频封面，下面是歌词（LRC，按播放进度显示当前句和下一句）。
 * 播放页通过 getAudioCenterCallBack() 告诉它播放状态和进度；点歌词时经 getAdapter() 设置的回调跳到该句。
 */
public class AudioPlayerContentView extends FrameLayout {

    private final ImageView coverImage;
    private final TextView currentLineTv;
    private final TextView nextLineTv;
    /**
     * Holds the current lyric list, which is replaced rather than changed in place, always on the
     * main thread.
     */
    private final LyricAdapter adapter = new LyricAdapter();
    /**
     * Delivers downloaded lyrics back to the main thread, where the views and the adapter's list
     * may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AudioPlayingViewModel viewModel;
    private int playState = 0;
    /** 每次 setAdapterData 加一，旧的歌词下载结果作废 */
    private int loadGeneration = 0;

    /**
     * The one instance handed to the player; progressBack sets TextView text, so it must be called
     * on the main thread.
     */
    private final AudioCenterCallBack audioCenterCallBack = new AudioCenterCallBack() {
        @Override
        public void playState(int state) {
            playState = state;
        }

        @Override
        public void progressBack(int progressMs) {
            showLyricAt(progressMs);
        }
    };

    public AudioPlayerContentView(Context context) {
        this(context, null);
    }

    public AudioPlayerContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);

        // Converted from dp by display density: 220 dp at density 2.0 is 440 px.
        int coverSize = dp(220);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        column.addView(coverImage, new LinearLayout.LayoutParams(coverSize, coverSize));

        currentLineTv = lyricText(context, 16, Color.WHITE);
        // Smaller and dimmer than the current line to set the upcoming line apart.
        nextLineTv = lyricText(context, 14, Color.parseColor("#99FFFFFF"));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.topMargin = dp(16);
        column.addView(currentLineTv, lineParams);
        column.addView(nextLineTv, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // One listener serves both lines by reading the tag set in showLyricAt; a null tag, such
        // as no next line or no lyrics yet, is ignored.
        OnClickListener seekToLine = new OnClickListener() {
            @Override
            public void onClick(View v) {
                LyricLine line = (LyricLine) v.getTag();
                if (line != null && adapter.callBack != null) {
                    adapter.callBack.onPlay(line.timeMs, line);
                }
            }
        };
        currentLineTv.setOnClickListener(seekToLine);
        nextLineTv.setOnClickListener(seekToLine);
    }

    private TextView lyricText(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int value) {
        // The cast truncates, so fractional pixel sizes round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public AudioCenterCallBack getAudioCenterCallBack() {
        return audioCenterCallBack;
    }

    public LyricAdapter getAdapter() {
        return adapter;
    }

    /**
     * 共享的播放状态（与播放页、迷你播放条共用一个 AudioPlayingViewModel）。
     */
    public void shareAudioData(AudioPlayingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * 换一首音频：显示封面，下载并解析歌词（lrcUrl 为空时不显示歌词）。
     */
    public void setAdapterData(String lrcUrl, String imageUrl) {
        // the player keeps this view past its first screen (AudioPlayerManager.view), and a clip's
        // end resumes playback after that screen is gone: the load is not tied to a screen
        Glide.with(getContext().getApplicationContext()).load(imageUrl).centerCrop().into(coverImage);
        // Pre-increment makes the captured value equal the field; any later call bumps the field,
        // so this download's result is dropped at the check below.
        final int generation = ++loadGeneration;
        // The previous audio's lyrics vanish at once, and showLyricAt does nothing until the new
        // list arrives.
        adapter.setLines(new ArrayList<LyricLine>());
        currentLineTv.setText("");
        nextLineTv.setText("");
        if (lrcUrl == null || lrcUrl.isEmpty()) {
            return;
        }
        final String url = lrcUrl;
        // Each call starts its own thread; earlier downloads are not stopped, only ignored when
        // they finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LyricLine> lines = loadLyrics(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == loadGeneration) {
                            adapter.setLines(lines);
                            // Shows the first line immediately, since showLyricAt falls back to
                            // index 0 before any line has started.
                            showLyricAt(0);
                        }
                    }
                });
            }
        }, "lrc-loader").start();
    }

    /**
     * Scans the sorted list for the last line whose start is at or before the progress. With
     * starts 0, 5000 and 9000 ms and progress 7000, the 5000 line is current and the 9000 line is
     * next. Progress before the first start still shows the first line.
     */
    private void showLyricAt(int progressMs) {
        List<LyricLine> lines = adapter.lines;
        if (lines.isEmpty()) {
            return;
        }
        int index = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).timeMs <= progressMs) {
                index = i;
            } else {
                break;
            }
        }
        LyricLine current = lines.get(index);
        LyricLine next = index + 1 < lines.size() ? lines.get(index + 1) : null;
        currentLineTv.setText(current.text);
        currentLineTv.setTag(current);
        nextLineTv.setText(next == null ? "" : next.text);
        nextLineTv.setTag(next);
    }

    /**
     * Matches [mm:ss], [mm:ss.xx] and [mm:ss:xx]; tags without digits, such as metadata tags, do
     * not match and are skipped.
     */
    private static final Pattern LRC_TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    /**
     * 下载并解析 LRC：每行 [mm:ss.xx]歌词，一行可有多个时间标签。失败时返回空列表。
     */
    private static List<LyricLine> loadLyrics(String url) {
        List<LyricLine> lines = new ArrayList<>();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // The file is read as UTF-8 whatever its declared charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String row;
            while ((row = reader.readLine()) != null) {
                Matcher m = LRC_TIME.matcher(row);
                List<Integer> times = new ArrayList<>();
                int textStart = 0;
                // Consumes every time tag in the row, and textStart ends just after the last one,
                // so the lyric text is whatever follows that tag.
                while (m.find()) {
                    int minutes = Integer.parseInt(m.group(1));
                    int seconds = Integer.parseInt(m.group(2));
                    String fraction = m.group(3);
                    int millis = 0;
                    if (fraction != null) {
                        millis = Integer.parseInt(fraction);
                        // Scales the fraction to milliseconds: "5" and "50" both become 500, three
                        // digits are taken as-is, so [01:02.34] gives 62*1000+340 = 62340.
                        if (fraction.length() == 1) millis *= 100;
                        else if (fraction.length() == 2) millis *= 10;
                    }
                    times.add((minutes * 60 + seconds) * 1000 + millis);
                    textStart = m.end();
                }
                String text = row.substring(textStart).trim();
                for (Integer t : times) {
                    // Rows with no tags add nothing, and tagged rows with empty text are dropped,
                    // so gaps keep showing the previous line.
                    if (!text.isEmpty()) {
                        lines.add(new LyricLine(t, text));
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            // Any failure, including a network error or an unparsable number, stops reading, but
            // lines parsed before it are kept and still sorted.
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Needed because a row with several tags adds lines out of time order; the sort is stable,
        // so equal times keep file order.
        java.util.Collections.sort(lines, new java.util.Comparator<LyricLine>() {
            @Override
            public int compare(LyricLine a, LyricLine b) {
                return a.timeMs < b.timeMs ? -1 : (a.timeMs == b.timeMs ? 0 : 1);
            }
        });
        return lines;
    }

    /**
     * 一句歌词：开始时间（毫秒）和文字。
     */
    public static class LyricLine {
        public final long timeMs;
        public final String text;

        public LyricLine(long timeMs, String text) {
            this.timeMs = timeMs;
            this.text = text;
        }
    }

    /**
     * 当前音频的歌词，以及点歌词时的回调（参数：该句开始时间毫秒、该句）。
     */
    public static class LyricAdapter {
        private List<LyricLine> lines = new ArrayList<>();
        private AudioOnPlayCallBack callBack;

        /**
         * Package-private so only this view replaces the list, and it is stored by reference.
         */
        void setLines(List<LyricLine> lines) {
            this.lines = lines;
        }

        /**
         * Passing null disables lyric taps, because the click listener checks for a callback
         * first.
         */
        public void setMAudioOnPlayCallBack(AudioOnPlayCallBack callBack) {
            this.callBack = callBack;
        }
    }

    public interface AudioOnPlayCallBack {
        /**
         * progressMs is the tapped line's start time, for the player to seek to.
         */
        void onPlay(long progressMs, LyricLine line);
    }

    /**
     * 播放页通知：playState 播放状态（如 0 停止、3 播放中、4 暂停），progressBack 当前进度（毫秒）。
     */
    public interface AudioCenterCallBack {
        void playState(int state);

        void progressBack(int progressMs);
    }
}
