// Stand-in for the Chivox speech evaluation SDK's com.chivox.core.CoreService (vendor SDK not served; its scoring
// service is bound to the device and the vendor's servers). It creates engines, "records" nothing (the recording
// is an empty WAV file) and, when recording stops, answers with a result of the shape the SDK gives for the
// evaluation's CoreType, built from the reference text it was given, with every score 0 since no speech was
// heard. Callbacks run on the service's own thread, as the SDK's do.
package com.chivox.core;

import android.content.Context;

import com.chivox.AIConfig;
import com.chivox.cube.output.JsonResult;
import com.chivox.cube.output.RecordFile;
import com.chivox.cube.param.CoreCreateParam;
import com.chivox.cube.param.CoreLaunchParam;
import com.chivox.cube.param.LaunchExtension;
import com.chivox.cube.pattern.LmText;
import com.chivox.cube.util.constant.ErrorCode;
import com.chivox.media.OnReplayListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class CoreService {
    /** Error codes of this stand-in. */
    private static final int ERROR_PARAM = 61000;
    private static final int ERROR_NO_ENGINE = 61001;
    private static final int ERROR_BUSY = 61002;
    private static final int ERROR_RECORD_FILE = 61004;
    private static final int ERROR_NO_AUDIO = 61005;

    private static final int SAMPLE_RATE = 16000;

    private static final CoreService INSTANCE = new CoreService();

    private final ScheduledExecutorService worker = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ChivoxCoreService");
            thread.setDaemon(true);
            return thread;
        }
    });
    private long nextLaunchId = 1;

    public static CoreService getInstance() {
        return INSTANCE;
    }

    public void initCore(Context context, final CoreCreateParam param, final OnCreateProcessListener listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (param == null) {
                    listener.onError(ERROR_PARAM, error(ERROR_PARAM, "no create parameters", "CoreCreateParam is null", "pass engine create parameters"));
                } else {
                    listener.onCompletion(0, new Engine());
                }
            }
        });
    }

    /**
     * Starts a recording on engine. maxDurationMs > 0 stops it by itself after that time; otherwise it runs until
     * recordStop. The recording goes to the extension's audio name, or to AIConfig's record folder.
     */
    public void recordStart(Context context, final Engine engine, long maxDurationMs, final CoreLaunchParam param,
                            final OnLaunchProcessListener listener, Object reserved, LaunchExtension extension) {
        final ErrorCode.ErrorMsg refused;
        final long id;
        synchronized (this) {
            if (engine == null || engine.destroyed) {
                refused = error(ERROR_NO_ENGINE, "engine not created", "the engine is missing or destroyed", "create the engine again");
            } else if (param == null) {
                refused = error(ERROR_PARAM, "no launch parameters", "CoreLaunchParam is null", "pass launch parameters");
            } else if (engine.running) {
                refused = error(ERROR_BUSY, "engine busy", "a recording is already running on this engine", "stop the running recording first");
            } else {
                refused = null;
            }
            id = nextLaunchId++;
            if (refused == null) {
                engine.running = true;
                engine.launchId = id;
                engine.launchParam = param;
                engine.extension = extension;
                engine.listener = listener;
            }
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (refused != null) {
                    listener.onError(refused.getErrorId(), refused);
                } else {
                    listener.onBeforeLaunch(id);
                }
            }
        });
        if (refused == null && maxDurationMs > 0) {
            worker.schedule(new Runnable() {
                @Override
                public void run() {
                    if (engine.launchId == id) {
                        recordStop(engine);
                    }
                }
            }, maxDurationMs, TimeUnit.MILLISECONDS);
        }
    }

    /** Ends the running recording and evaluates it. */
    public void recordStop(final Engine engine) {
        synchronized (this) {
            if (engine == null || !engine.running) {
                return;
            }
            engine.running = false;
        }
        final CoreLaunchParam param = engine.launchParam;
        final LaunchExtension extension = engine.extension;
        final OnLaunchProcessListener listener = engine.listener;
        final long id = engine.launchId;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                File audio = audioFile(extension, id);
                try {
                    writeEmptyWav(audio);
                } catch (IOException e) {
                    listener.onError(ERROR_RECORD_FILE, error(ERROR_RECORD_FILE, "record file not written", String.valueOf(e.getMessage()), "check the record folder"));
                    return;
                }
                String json;
                try {
                    json = resultJson(param, id);
                } catch (JSONException e) {
                    listener.onError(ERROR_PARAM, error(ERROR_PARAM, "result not built", String.valueOf(e.getMessage()), "check the reference text"));
                    return;
                }
                listener.onAfterLaunch(0, new JsonResult(json), new RecordFile(audio));
            }
        });
    }

    /** Plays a recording. No audio device is driven; the recording (empty here) is reported as played. */
    public void replayStart(Context context, final File file, final OnReplayListener listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (file == null || !file.exists()) {
                    listener.onError(ERROR_NO_AUDIO, error(ERROR_NO_AUDIO, "no recording", "the record file does not exist", "record first"));
                    return;
                }
                long pcmBytes = Math.max(0, file.length() - 44);
                listener.onBeforeReplay(pcmBytes * 1000 / (SAMPLE_RATE * 2));
                listener.onAfterReplay(0);
            }
        });
    }

    public void replayStop() {
    }

    private static ErrorCode.ErrorMsg error(int id, String reason, String description, String suggest) {
        return new ErrorCode.ErrorMsg(id, reason, description, suggest);
    }

    private static File audioFile(LaunchExtension extension, long id) {
        if (extension != null && extension.getAudioName() != null) {
            return new File(extension.getAudioName());
        }
        String folder = AIConfig.getInstance().getRecordFilePath();
        return new File(folder == null ? "." : folder, id + ".wav");
    }

    /** A WAV file (16 kHz, mono, 16-bit) holding no samples. */
    private static void writeEmptyWav(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        byte[] header = new byte[44];
        put(header, 0, "RIFF");
        putInt(header, 4, 36);
        put(header, 8, "WAVE");
        put(header, 12, "fmt ");
        putInt(header, 16, 16);
        header[20] = 1;
        header[22] = 1;
        putInt(header, 24, SAMPLE_RATE);
        putInt(header, 28, SAMPLE_RATE * 2);
        header[32] = 2;
        header[34] = 16;
        put(header, 36, "data");
        putInt(header, 40, 0);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(header);
        }
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    /** {"recordId", "refText", "result": {...}}; the result's shape follows the CoreType. */
    private static String resultJson(CoreLaunchParam param, long id) throws JSONException {
        String text = param.getRefText() == null ? "" : param.getRefText();
        JSONObject result = new JSONObject();
        result.put("overall", 0);
        switch (param.getCoreType()) {
            case en_word_pron: {
                JSONObject word = new JSONObject().put("lab", text.trim()).put("phn", new JSONArray());
                result.put("details", new JSONObject().put("word", new JSONArray().put(word)));
                break;
            }
            case en_asr_rec:
                result.put("rec", "");
                result.put("align", new JSONArray());
                break;
            case en_prtl_exam: {
                JSONArray items = new JSONArray();
                for (String keyword : keywords(param)) {
                    items.put(new JSONObject().put("char", keyword).put("hits", 0));
                }
                result.put("details", new JSONObject().put("keywords", new JSONObject().put("item_info", items)));
                break;
            }
            case en_sent_recscore:
                result.put("rec", "");
                result.put("recscore", new JSONObject().put("status_code", 0).put("matched", ""));
                result.put("details", new JSONArray());
                break;
            default: {
                JSONArray details = new JSONArray();
                boolean phones = param.getCoreType() == CoreType.en_word_score;
                for (String unit : units(text, param.getCoreType() == CoreType.cn_sent_score)) {
                    JSONObject detail = new JSONObject().put("char", unit).put("score", 0).put("start", 0).put("end", 0);
                    if (phones) {
                        detail.put("phone", new JSONArray());
                    }
                    details.put(detail);
                }
                result.put("pron", 0);
                result.put("fluency", 0);
                result.put("integrity", 0);
                result.put("details", details);
                break;
            }
        }
        return new JSONObject()
                .put("recordId", String.valueOf(id))
                .put("refText", text)
                .put("result", result)
                .toString();
    }

    /** Words of an English text without surrounding punctuation, or the characters of a Chinese one. */
    private static List<String> units(String text, boolean chinese) {
        List<String> units = new ArrayList<>();
        if (chinese) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    units.add(String.valueOf(c));
                }
            }
            return units;
        }
        for (String token : text.trim().split("\\s+")) {
            String word = token.replaceAll("^[^\\p{L}\\p{N}']+|[^\\p{L}\\p{N}']+$", "");
            if (!word.isEmpty()) {
                units.add(word);
            }
        }
        return units;
    }

    /** The exam keywords of the request, else the texts of the reference's answers. */
    private static List<String> keywords(CoreLaunchParam param) throws JSONException {
        List<String> keywords = new ArrayList<>();
        JSONArray exam = param.getRequest().getExamKeyWords();
        if (exam != null) {
            for (int i = 0; i < exam.length(); i++) {
                keywords.add(exam.getString(i));
            }
        } else if (param.getRefTextPattern() != null && param.getRefTextPattern().getLmTexts() != null) {
            for (LmText lm : param.getRefTextPattern().getLmTexts()) {
                keywords.add(lm.getText());
            }
        }
        return keywords;
    }
}
