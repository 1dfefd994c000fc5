/*
 * Wraps the speech-evaluation SDK's CoreService in one shared object that records a learner
 * reading a reference text and returns a score. Callers get the object with getInstance and pick
 * the test kind with setCoreType, adding setRefTexts and setAnswers for types 6 and 7. They then
 * call initAIEngine and startRecord, and stopRecord ends the take. The engine is created
 * asynchronously, so a startRecord that arrives first is kept in refText and pendingRecord and
 * launched from the creation callback. Each finished take is posted to the Handler, whose Runnable
 * parses the JSON and calls the ChivoxCallback; destroyChivox clears the activity, so every
 * context-guarded method then returns early.
 */
package com.garvafen.app.chivox;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.app.chivox.config.ChivoxConfig;
import com.garvafen.app.chivox.util.ChivoxResultFormatter;
import com.garvafen.app.chivox.util.PronunciationHighlighter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.chivox.AIConfig;
import com.chivox.core.CoreService;
import com.chivox.core.CoreType;
import com.chivox.core.Engine;
import com.chivox.core.OnCreateProcessListener;
import com.chivox.core.OnLaunchProcessListener;
import com.chivox.cube.NativeResource;
import com.chivox.cube.output.JsonResult;
import com.chivox.cube.output.RecordFile;
import com.chivox.cube.param.CoreCreateParam;
import com.chivox.cube.param.CoreLaunchParam;
import com.chivox.cube.param.LaunchExtension;
import com.chivox.cube.pattern.AudioType;
import com.chivox.cube.pattern.LmText;
import com.chivox.cube.pattern.Pron;
import com.chivox.cube.pattern.Rank;
import com.chivox.cube.pattern.RefText;
import com.chivox.cube.policy.SonantPostProcess;
import com.chivox.cube.util.FileHelper;
import com.chivox.cube.util.constant.ErrorCode;
import com.chivox.media.AudioFormat;
import com.chivox.media.OnReplayListener;

import app.permission.PermissionManager;
import app.tracking.FileUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装词测、句测、跟读、资源单词测试类型 start record end record 的监听
 */
public class ChivoxInstance {

    /**
     * Last parsed evaluation JSON; the completion Runnable overwrites it for each result and, for
     * type 1, once more with the post-processed version.
     */
    private JSONObject result;
    private CoreService coreService;
    /**
     * This default pairs with evalType 1, so an object used before setCoreType scores single
     * words.
     */
    private CoreType coreType = CoreType.en_word_score;
    private Engine engine;
    /**
     * Only changed through setChivoxing and reset to false by destroyChivox; within this class it
     * is read only by isChivoxing.
     */
    private boolean chivoxing = false;
    /**
     * Set when startRecord runs before an engine exists; the initCore completion callback launches
     * the stored refText and then clears it.
     */
    private boolean pendingRecord = false;
    /**
     * Created in initAIEngine on the calling thread's Looper; the permission check and every
     * finished result are posted to it, and once destroyChivox nulls it, results are no longer
     * delivered.
     */
    private Handler handler;
    private String tag = ChivoxInstance.class.getName();
    /**
     * Folder created before each launch; startRecord stores it even when the launch is deferred,
     * so the later launch can use it.
     */
    private String recordDir;
    /**
     * Test kind from 1 to 7, set together with coreType in setCoreType; it decides how the launch
     * request is built and how the result is parsed.
     */
    private int evalType = 1;
    /**
     * Set by each onAfterLaunch callback; startReplay reads its file, so replay needs at least one
     * finished take.
     */
    private RecordFile recordFile;
    /**
     * answers and refTexts are read only for types 6 and 7, where they become exam keywords or
     * recognition alternatives.
     */
    private List<String> answers;
    private List<String> refTexts;
    /**
     * Full path of the current take's wav file, named from the md5 of the reference text; every
     * listener callback receives it.
     */
    private String audioName;

    private ChivoxCallback listener;
    private boolean logEnabled = false;
    /**
     * Chooses the cloud branch in initAIEngine and is passed to each launch request and to the
     * result formatter.
     */
    private boolean useCloud  = true;

    /**
     * Stored by setCoreType and passed to the result formatter; initAIEngine uses its own
     * parameter for the cloud timeout, not this field.
     */
    private int serverTimeout=60;
    private Activity activity;
    /**
     * Reference text of the latest startRecord, kept so a deferred take can be launched once the
     * engine exists.
     */
    private String refText;

    /**
     * Stops only an engine that is currently running. With no engine, an idle engine or an invalid
     * activity it does nothing, and any SDK exception is logged instead of thrown.
     */
    private void stopRecordEngine() {
        LogUtils.log("BLChivoxInstance-recordStopEngine", " filterNullContext "+isContextInvalid());
        try {
            if (isContextInvalid())
                return;

            if (this.engine != null && this.engine.isRunning() && coreService != null) {
                this.coreService.recordStop(this.engine);

                LogUtils.log("BLChivoxInstance-recordStopEngine  service.recordStop(engine)", " engine "+engine);
            }
        }catch (Exception e){
            LogUtils.log("BLChivoxInstance-recordStopEngine e", e.getMessage() + e.getCause()+" filterNullContext "+isContextInvalid());
            e.printStackTrace();
        }
    }

    /**
     * True when no activity is attached, as before getInstance or after destroyChivox, or when the
     * attached one is finishing; a non-null activity whose isFinishing returns true counts as
     * invalid.
     */
    private boolean isContextInvalid() {
        return activity==null||activity != null && activity.isFinishing();
    }

    /**
     * Fills the global AIConfig with keys, log file, user id, wav format, and the provision and
     * record paths inside the app's files directory; initAIEngine runs it before initCore.
     */
    private void initConfig() {
        LogUtils.log("BLChivoxInstance", "initConfig ");
        try {
            if (isContextInvalid())
                return;
            AIConfig aiConfig = AIConfig.getInstance();
            aiConfig.setAppKey(ChivoxConfig.appId);
            aiConfig.setSecretKey(ChivoxConfig.appKey);
            aiConfig.setDebugEnable(false);
            aiConfig.setImproveScore(false);


            // mkdir creates a single level, so the chivox folder appears only if its EduApp parent
            // exists; otherwise createNewFile below throws and its IOException is only printed.
            File file = new File(storageRoot + "/EduApp/chivox");
            if (!file.exists() && !file.isDirectory()) {
                file.mkdir();//如果文件夹不存在则创建
            }
            File cfgFile = new File(configLogPath);
            if (!cfgFile.exists()) {
                try {
                    cfgFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            LogUtils.log("chivoxtest", configLogPath + "__" + FileUtils2.externalPathExists(configLogPath));
            aiConfig.setLogPath(configLogPath);

            // A student with a non-empty student_id is identified by it; an empty id falls back to
            // the fixed user id "visitor".
            if (!StringUtils2.isEmpty(AppContext.getInstance().getUserInfo().getStudent_id())) {
                aiConfig.setUserId(AppContext.getInstance().getUserInfo().getStudent_id());
            } else {
                aiConfig.setUserId("visitor");
            }
            aiConfig.setAudioFormat(AudioFormat.wav);
            // Points at the file that extractProvisionFile placed in the files directory, so
            // extraction has to happen first.
            aiConfig.setProvisionFile(FileHelper.getFilesDir(activity.getBaseContext()).getAbsolutePath() + "/aiengine.provision");
            aiConfig.setRecordFilePath(FileHelper.getFilesDir(activity.getBaseContext()).getAbsolutePath() + "/Records");
        }catch (Exception e){
            LogUtils.log("BLChivoxInstance", "initConfig e" + e.getMessage() + e.getCause());
            e.printStackTrace();
        }

    }

    /**
     * Reports only whether an engine object is held, not whether it is running; the catch guards
     * only the logging.
     */
    private boolean isEngineCreated() {
        try {
            if (engine != null) {
                LogUtils.log("BLChivoxInstance", "isEngineCreated true");
                return true;
            } else {
                LogUtils.log("BLChivoxInstance", "isEngineCreated false");
                return false;
            }
        }catch (Exception e){
            LogUtils.log("BLChivoxInstance", "isEngineCreated Exception false");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解压aiengine.provision文件
     */
    private void extractProvisionFile() {
        // Asks the SDK's FileHelper to extract aiengine.provision using the activity; it is
        // skipped when the context is invalid, and failures are only printed.
        try{
            if(isContextInvalid())
                return;
            FileHelper.extractProvisionOnce(activity,"aiengine.provision");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setChivoxing(boolean chivoxing) {
        this.chivoxing = chivoxing;
    }

    /**
     * Unlike isEngineCreated, this needs the engine to exist and also report isRunning; the log
     * lines reuse the isEngineCreated tags.
     */
    public boolean isEngineRunning(){
        try {
            if (engine != null&&engine.isRunning()) {
                LogUtils.log("BLChivoxInstance", "isEngineCreated true");
                return true;
            } else {
                LogUtils.log("BLChivoxInstance", "isEngineCreated false");
                return false;
            }
        }catch (Exception e){
            LogUtils.log("BLChivoxInstance", "isEngineCreated Exception false");
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Tears down everything bound to one screen: queued Handler work, including an unsent
     * permission request or result, plus the listener, the engine, the activity and the service
     * reference. Recording works again only after getInstance supplies an activity and
     * initAIEngine builds a new engine.
     */
    public void destroyChivox() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if(listener!=null) {
            listener = null;
        }

        if (engine != null) {
            engine.destory();
            engine = null;
            LogUtils.print("BLChivoxInstance-engine.destory() -onDestroyChivox");
        }
        chivoxing = false;
        activity=null;
        if(coreService!=null){
            coreService=null;
        }
        LogUtils.log("BLChivoxInstance-onDestroyChivox ", " mHandler "+handler+"engine "+engine+" isChivoxing "+chivoxing+" mActivity "+activity+" service "+coreService);
    }

    /**
     * Public way to end a take; it does nothing when no engine object exists.
     */
    public void stopRecord(){
        try {
            if (isEngineCreated()) {
                stopRecordEngine();
                LogUtils.log("BLChivoxInstance-recordStopEngine ", " isEngineCreated " + isEngineCreated()
                );
            }
        }catch (Exception e){
            LogUtils.log("BLChivoxInstance-recordStopEngine e", " isEngineCreated " + isEngineCreated()+"   e   "+ e.getMessage() + e.getCause());
            e.printStackTrace();
        }
    }


    /**
     * Field initializers run in textual order, so storageRoot must stay above configLogPath, which
     * is built from it.
     */
    private String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    private String configLogPath = storageRoot + "/EduApp/chivox/" + "chivox_config.log";


    /**
     * Builds a launch request that suits evalType and starts recording into audioName; both
     * callers pass the md5 of refText as IdName. The finished result comes back through the
     * listener below and is handed to the Handler.
     */
    private void startRecordEngine(String refText, String IdName) {
        String head = "";
        String newIdName = IdName;
        LogUtils.log("BLChivoxInstance", "recordStartEngine refText " + refText + " IdName " + IdName + " type " + evalType);
        try {
            if (isContextInvalid())
                return;
            //开启自定义音频文件名功能，录音文件名由自己指定
            audioName = AppContext.getInstance().tempDir + "Records/" + newIdName + ".wav";
            // recordDir must be non-null: new File(null) throws, the catch below logs it and no
            // take starts.
            File myRecAudioFile = new File(recordDir);
            LogUtils.log("audiopath", FileUtils2.fileExists(audioName) + audioName + this.engine);
            // Removes a file left by an earlier take of the same text, because the file name
            // depends only on refText.
            if (FileUtils2.fileExists(audioName)) {
                FileUtils2.deleteFile(audioName);
            }

            LogUtils.log("audiopath", FileUtils2.fileExists(audioName) + "");
            if (!myRecAudioFile.exists()) {
                myRecAudioFile.mkdirs();
            }
            LogUtils.log("audiopath", FileUtils2.fileExists(audioName) + "");
            LaunchExtension launchExtension = new LaunchExtension();
            launchExtension.setAudioName(audioName);

            CoreLaunchParam launchParam;
            // Type 5 sends refText as a plain string, as the default branch does.
            if (evalType == 5) {
                launchParam = new CoreLaunchParam(useCloud, coreType, refText, logEnabled);
            } else if (evalType == 6) {
                LogUtils.log("testrightdatas", answers.get(0));
                LogUtils.log("testrightdatas", refTexts.get(0));
                JSONArray array = new JSONArray();
                List<LmText> lmTexts = new ArrayList<>();
                for (String s : refTexts) {
                    lmTexts.add(new LmText(s, "1.0"));
                    array.put(s);
                }
                for (String s : answers) {
                    array.put(s);

                    lmTexts.add(new LmText(s, "1.0"));


                }

                RefText refText1 = new RefText("null", null, lmTexts, null, null);

                launchParam = new CoreLaunchParam(useCloud, coreType, refText1, logEnabled);
                launchParam.getRequest().setExamKeyWords(array);
            } else if (evalType == 7) {
                String recognitionText = "";
                for (int i = 0; i < refTexts.size(); i++) {
                    if (i < refTexts.size() - 1) {
                        recognitionText += refTexts.get(i) + "|";
                    } else {
                        recognitionText += refTexts.get(i);
                    }
                }
                for (int i = 0; i < answers.size(); i++) {
                    recognitionText += "|" + answers.get(i);
                }
                for (int i = 0; i < answers.size(); i++) {
                    if (i < answers.size() - 1) {
                        head += answers.get(i) + "|";
                    } else {
                        head += answers.get(i);
                    }
                }

                launchParam = new CoreLaunchParam(useCloud, coreType, recognitionText, logEnabled);
                launchParam.getRequest().setUseDetails(true);

                launchParam.getRequest().setkeyWords(head);


            } else {
                launchParam = new CoreLaunchParam(useCloud, coreType, refText, logEnabled);
            }

            launchParam.getRequest().setAttachAudioUrl(true);

            launchParam.setAudioType(AudioType.wav);
            //服务端使用详细评测模式
            launchParam.setResultDetailsPhoneForEnWordScore(true);

            //服务端使用100分制
            launchParam.getRequest().setRank(Rank.rank100);
            // Only the word, English-sentence and Chinese-sentence types get a res name here; the
            // other types launch without one.
            if (coreType == CoreType.en_word_score) {
                launchParam.setRes("eng.wrd.G4.A2");
            } else if (coreType == CoreType.en_sent_score) {
                launchParam.setRes("eng.snt.G4.A2");
            } else if (coreType == CoreType.cn_sent_score) {
                launchParam.setRes("cn.sent.score");
            }

            // Checked again just before launching, after all of the request setup.
            if (isContextInvalid())
                return;
            if(coreService==null){
                return;
            }
            // Each callback below re-checks the context, so events from a take that outlives its
            // screen are ignored.
            coreService.recordStart(AppContext.getInstance(), engine, -1L, launchParam, new OnLaunchProcessListener(){
                @Override
                public void onAfterLaunch(int resultCode, JsonResult jsonResult, RecordFile recordFile) {
                    if(isContextInvalid())
                        return;
                    LogUtils.log("BLChivoxInstance-onAfterLaunch=", " JsonResult.jsonResult " + jsonResult.getJsonText() + " jsonResult.getJsonType() " + jsonResult.getJsonType() + " resultCode " + resultCode
                    );
                    // Kept for startReplay. The result is then moved onto the Handler so the
                    // listener hears it from the Handler's thread, and it is dropped when
                    // destroyChivox has cleared handler.
                    ChivoxInstance.this.recordFile = recordFile;
                    if (handler != null) {
                        handler.post(createCompleteRunnable(resultCode, jsonResult, refText));
                       LogUtils.log("BLChivoxInstance-onAfterLaunch=", " mHandler！!!=null============================================================="
                        );
                    }

                    LogUtils.log("BLChivoxInstance-onAfterLaunch=", " mHandle=====null============================================================="
                    );

                }
                @Override
                public void onBeforeLaunch(long id) {
                   if(isContextInvalid())
                       return;
                    LogUtils.log("BLChivoxInstance-onBeforeLaunch=","arg0-" + id +" filterNullContext "+isContextInvalid());
                }
                @Override
                public void onError(int code, ErrorCode.ErrorMsg error) {
                   if(isContextInvalid())
                       return;
                    LogUtils.log("BLChivoxInstance-recordStart onError=", "arg0-" + code + "-ErrorCode.ErrorMsg-" + error.toString());
                        // Reports the error before checking error for null. But the listener
                        // message below calls error methods directly, so a null ErrorMsg would
                        // throw at that point.
                        ServerApi.logChivox(code,error==null?"":error.toString());
                    if (listener != null) {
                        LogUtils.log("BLChivoxInstance-onError=", "录音失败: ErrodCode:" + error.getErrorId()
                                + "Desc :" + error.getDescription()
                                + "\r\n建议: " + error.getSuggest());
                        listener.ChivoxErrorCode(code, "录音失败: ErrodCode:" + error.getErrorId()
                                + "Desc :" + error.getDescription()
                                + "\r\n建议: " + error.getSuggest(), audioName);
                    }
                }
                @Override
                public void onRealTimeVolume(double v) {
                    if (isContextInvalid())
                        return;
                }
            }, null, launchExtension);
        }catch (Exception e){
            LogUtils.log("BLChivoxInstance-recordStartEngine e", e.getMessage()+e.getCause()+" filterNullContext "+isContextInvalid());
            e.printStackTrace();
        }
    }

    /**
     * One object shared across screens; each getInstance call rebinds it to the caller's activity.
     */
    private static ChivoxInstance instance;

    /**
     * Creates the object lazily under a class lock, and on every call replaces the attached
     * activity, so the most recent caller's activity governs all context checks.
     */
    public static ChivoxInstance getInstance(Activity activity) {
        if (instance == null) {
            synchronized (ChivoxInstance.class) {
                if (instance == null) {
                    instance = new ChivoxInstance();
                }
            }
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * Reads the whole SDK config log into a buffer sized by available(), logs it and its
     * '/'-separated pieces, and returns the text; any failure returns "".
     */
    private String readConfigLog() {
        String result = "";
        try {
            FileInputStream fis = new FileInputStream(configLogPath);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            String configLog = new String(buffer);
            Log.i(tag, "lsn str = " + configLog);
            String aa[] = configLog.split("/");
            for (int i = 0; i < aa.length; i++) {
                Log.i(tag, "lsn aa[" + i + "] = " + aa[i]);
            }
            fis.close();
            return configLog;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns at once when an engine already exists, so a second call has no effect. Otherwise it
     * fetches CoreService, makes the Handler, extracts the provision file, fills AIConfig and
     * requests an engine, which arrives later in onCompletion. Handler() needs a Looper on the
     * calling thread, so this must be called from a Looper thread such as the UI thread.
     */
    public void initAIEngine(int serverTimeout) {
        LogUtils.log("BLChivoxInstance", "initAIEngine " + isEngineCreated());
        if ((isEngineCreated())) {

            return;
        }
        if (coreService == null) {
            coreService = CoreService.getInstance();
        }
        if (handler == null) {
            handler = new Handler();
        }
        /**
         * 第一步：检查权限
         * **/
        try {
            // The permission request is delayed by 500 ms on the Handler and is not awaited.
            // Engine creation below goes ahead without waiting for it. It asks with code 100, so
            // that no screen takes its answer for its record button's request (code 3).
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (activity != null && !PermissionManager.getInstance(activity).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
                        PermissionManager.getInstance(activity).requestWithCode(PermissionManager.audioStoragePermissionsReversed, 100);
                    }
                }
            }, 500);

            // Extraction must come before initConfig, which points AIConfig at the extracted
            // provision file.
            extractProvisionFile();

            initConfig();
            /**
             * 第二步 ：创建能力实例
             * **/
            CoreCreateParam createParam = null;
            if (useCloud) {
                createParam = new CoreCreateParam();
                createParam.setCloudServer(ChivoxConfig.serverUrl);
                createParam.setCloudConnectTimeout(20);
                // A timeout of zero or less falls back to 15: for example 0 gives 15, and 60 stays
                // 60.
                createParam.setCloudServerTimeout(serverTimeout>0?serverTimeout:15);
                Log.i("BLChivoxInstance-", "initAIEngine serverTimeout " + (serverTimeout>0?serverTimeout:15));
                //启用服务端日志
                createParam.setProfEnable(true);
                createParam.setProfOutput(FileHelper.getFilesDir(AppContext.getInstance()).getAbsolutePath()+"/chivox_config.txt");
            } else {
                // Offline mode loads native resources for sentence, word and pred scoring only,
                // the core types of evalType 2, 1 and 3.
                List<NativeResource> nativeResources = new ArrayList<NativeResource>();
                nativeResources.add(new NativeResource(CoreType.en_sent_score));
                nativeResources.add(new NativeResource(CoreType.en_word_score));
                nativeResources.add(new NativeResource(CoreType.en_pred_score));
                createParam = new CoreCreateParam(nativeResources, logEnabled);
            }

            try {
                Log.d(tag, "new cfgText:" + createParam.getCoreCreateParams());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (coreService != null) {
                coreService.initCore(AppContext.getInstance(), createParam, new OnCreateProcessListener() {
                    @Override
                    public void onCompletion(int code, Engine engine) {
                        // The engine passed here may be null; a pending take is launched only when
                        // the engine is non-null and refText is non-empty.
                        LogUtils.log("BLChivoxInstance", "initAIEngine " + engine + " arg0 " + code);
                        //引擎创建成功后即可开始录音评测
                        ChivoxInstance.this.engine = engine;

                        //引擎未就绪时发起的录音，在此补发
                        if (pendingRecord && engine != null && !StringUtils2.isEmpty(refText)) {
                            // Uses the same md5 file name that startRecord would have used, so the
                            // audio path matches an immediate start.
                            startRecordEngine(refText, AudioNameUtils.md5(refText));
                            LogUtils.log("BLChivoxInstance", "isRecordingButEnginFailed " + pendingRecord + " engine " + engine + " mRefText " + refText);
                            pendingRecord = false;
                        }
                    }

                    @Override
                    public void onError(int code, ErrorCode.ErrorMsg errMSG) {
                        // On failure the reason goes to the listener, along with the previous
                        // take's audioName, and to ServerApi; pendingRecord stays set.
                        LogUtils.log("BLChivoxInstance", "initAIEngine " + errMSG.getReason() + " arg0 " + code);
                        Log.d("inside initCore", errMSG.getReason());

                        if (listener!=null) {
                            listener.ChivoxErrorCode(code, errMSG.getReason(), audioName);
                            LogUtils.log("BLChivoxInstance service.initCore onError", "errMSG.getReason() " + errMSG.getReason() + " arg0 " + code + " audioName " + audioName);
                        }
                        LogUtils.log("errorlogtest1123", errMSG.getReason());

                        ServerApi.logChivox(code,errMSG.getReason());
                    }
                });
            }
        }catch (Exception e){
            LogUtils.log("BLChivoxInstance", "initAIEngine Exception"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns a new empty array on every call.
     */
    public Pron[] getProns() {
        return new Pron[0];
    }


    public void setListener(ChivoxCallback chivoxListener) {
        listener = chivoxListener;
    }

    /**
     * Maps the trimmed strings "1" to "7" to a core type and evalType together. A value that
     * StringUtils2 reports as empty resets both to type 1 word scoring, while any other string,
     * such as "8", leaves both unchanged; serverTimeout is stored in every case. Call it before
     * startRecord, because the launch reads both values.
     */
    public void setCoreType(String coreTypeString, int serverTimeout) {
        LogUtils.log("BLChivoxInstance", "setCoreType " + coreTypeString+"  "+serverTimeout);
        try{
        this.serverTimeout=serverTimeout;
        if(StringUtils2.isEmpty(coreTypeString)){
            instance.evalType = 1;
            coreType = CoreType.en_word_score;
        }
        else if (coreTypeString.trim().equals("1")) {
            coreType = CoreType.en_word_score;
            instance.evalType = 1;
        } else if (coreTypeString.trim().equals("2")) {
            instance.evalType = 2;
            coreType = CoreType.en_sent_score;
        } else if (coreTypeString.trim().equals("3")) {
            coreType = CoreType.en_pred_score;
            instance.evalType = 3;
        } else if (coreTypeString.trim().equals("4")) {
            coreType = CoreType.en_word_pron;
            instance.evalType = 4;
        } else if (coreTypeString.trim().equals("5")) {
            coreType = CoreType.en_asr_rec;
            instance.evalType = 5;
        } else if (coreTypeString.trim().equals("6")) {
            coreType = CoreType.en_prtl_exam;
            instance.evalType = 6;
        } else if (coreTypeString.trim().equals("7")) {
            coreType = CoreType.en_sent_recscore;
            instance.evalType = 7;
        }
        }catch (Exception e){
            LogUtils.log("BLChivoxInstance", "Exception e" + e.getMessage() + e.getCause()+"setCoreType " + coreTypeString+"  "+serverTimeout);
            e.printStackTrace();
        }
    }

    /**
     * Destroys only the engine and keeps handler, listener and coreService. Later startRecord
     * calls become pending until initAIEngine creates a new engine; isCancle is only logged.
     */
    public void cancelEngine(boolean isCancle){
        try{
            if (engine != null) {
                engine.destory();
                engine = null;
                LogUtils.print("BLChivoxInstance-engine.destory() setCancle isCancle" + isCancle);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public int getEvalType() {
        return evalType;
    }

    public void setRefTexts(List<String> refTexts) {
        this.refTexts = refTexts;
    }

    /**
     * Replays recordFile from the last finished take; before any take recordFile is null and the
     * exception is caught. The listener ignores all replay events.
     */
    public void startReplay() {
        try {
            if(isContextInvalid())
                return;
            File file = recordFile.getRecordFile();
            LogUtils.log("recordfile",file.getPath());
            if (coreService != null) {
                //启动回放，传入录音文件
                coreService.replayStart(AppContext.getInstance(), file, new OnReplayListener() {
                    @Override
                    public void onAfterReplay(int i) {
                        //播放完成回调
                    }

                    @Override
                    public void onBeforeReplay(long l) {
                        //开始播放回调
                    }

                    @Override
                    public void onError(int i, ErrorCode.ErrorMsg errorMsg) {
                        //播放过程中出现的错误和原因描述
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops replay through coreService and does nothing once destroyChivox has cleared it.
     */
    public void stopReplay() {
        try {
            if (coreService != null) {
                coreService.replayStop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public boolean isChivoxing() {
        return chivoxing;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }


    /**
     * With an engine, it launches at once using the md5 of refText as the file name. Without one,
     * it stores recordDir and marks the take pending for initAIEngine's completion callback, so
     * initAIEngine must still be called. refText is stored in both cases.
     */
    public void startRecord(String refText, String recordDir) {
        try {
            LogUtils.log("BLChivoxInstance", "recordStart refText " + refText);
            this.refText=refText;
            if (isEngineCreated()) {
                pendingRecord = false;
                String newAudioName = AudioNameUtils.md5(refText);
                this.recordDir = recordDir;
                if (engine != null) {
                    startRecordEngine(refText, newAudioName);
                } else {
                    if (listener!=null) {
                        listener.ChivoxErrorCode(61003, "engine为null初始化失败", audioName);
                        LogUtils.log("BLChivoxInstance recordStart", "engine==null");
                    }
                }
            } else {
                this.recordDir = recordDir;
                pendingRecord = true;
            }
        }catch (Exception e){
            LogUtils.log("BLChivoxInstance", "recordStart e "+e.getMessage());
            e.printStackTrace();
        }
    }
    @NotNull
    private Runnable createCompleteRunnable(int resultCode, JsonResult jsonResult, String refText) {
        return new Runnable() {
            @Override
            public void run() {
                try {

                    result = new JSONObject(jsonResult.getJsonText());
                    LogUtils.log("BLChivoxInstance-recordCompleteRunnable=", " resultCode============================" + resultCode);
                    LogUtils.log("BLChivoxInstance-recordCompleteRunnable=", " type==============" + evalType);
                    LogUtils.log("BLChivoxInstance-recordCompleteRunnable=", " JSONObject===" + result.toString());
                    // resultCode 1 is handled as an error: errId is sent to ServerApi and to the
                    // listener, and the early return sits inside the listener check.
                    if (resultCode == 1) {
                            ServerApi.logChivox(result.getInt("errId"), result.toString());
                        int errId = result.getInt("errId");
                       if(listener!=null){
                           listener.ChivoxErrorCode(errId, "", audioName);
                           LogUtils.log("BLChivoxInstance-recordCompleteRunnable=ChivoxErrorCode", " errorid " + errId + " audioName " + audioName
                           );
                           return;
                       }


                    }

                        LogUtils.log("BLChivoxInstance-recordCompleteRunnable=", " type" + evalType);
                        //根据评测类型处理评测结果


                        if (evalType == 1) {
                            SpannableStringBuilder spannableStringBuilder = null;
                            //后处理接口：传入引擎返回的原始JsonResult.toString()，返回经过后处理的结果
                            SonantPostProcess process = new SonantPostProcess();
                            String newJson = process.process(jsonResult.toString());
                            result = new JSONObject(newJson);
                            String arrayResult = result.getJSONObject("result").getJSONArray("details").toString();
                            spannableStringBuilder = ChivoxResultFormatter.format(result, refText, coreType, useCloud, serverTimeout);

                            // overall is read through toString, so both 85 and "85" parse to 85.
                            int overall = Integer.parseInt(result.getJSONObject("result").get("overall").toString());
                            if (listener != null) {
                                listener.ChivoxSuccess(overall, spannableStringBuilder, audioName, arrayResult);
                            }

                        }

                        else if (evalType==2) {


                            // Types 2 and 3 read details and overall as type 1 does, but from the
                            // unprocessed result.
                            String arrayResult = result.getJSONObject("result").getJSONArray("details").toString();
                            SpannableStringBuilder spannableStringBuilder = ChivoxResultFormatter.format(result, refText, coreType, useCloud, serverTimeout);
                            int overall = Integer.parseInt(result.getJSONObject("result").get("overall").toString());
                            if (listener != null) {
                                listener.ChivoxSuccess(overall, spannableStringBuilder, audioName, arrayResult);
                            }

                        }
                        else if(evalType==3){


                            String arrayResult = result.getJSONObject("result").getJSONArray("details").toString();

                            SpannableStringBuilder spannableStringBuilder = ChivoxResultFormatter.format(result, refText, coreType, useCloud, serverTimeout);
                            int overall = Integer.parseInt(result.getJSONObject("result").get("overall").toString());
                            if (listener != null) {
                                listener.ChivoxSuccess(overall, spannableStringBuilder, audioName, arrayResult);
                            }
                        }
                        else if(evalType==4){

                            String arrayResult=result.getJSONObject("result").get("details").toString();

                            // For type 4, "details" is read as an object for highlighting, while
                            // arrayResult above passes the same value on as text. A missing or
                            // non-object value takes the JSONException path and reports -1.
                            SpannableStringBuilder spannableStringBuilder = PronunciationHighlighter.buildHighlightedWord(result.getJSONObject("result").getJSONObject("details"));



                            LogUtils.print("testchivox22" + spannableStringBuilder.toString());
                            int overall = Integer.parseInt(result.getJSONObject("result").get("overall").toString());
                            if (listener != null) {
                                listener.ChivoxSuccess(overall,spannableStringBuilder,audioName,arrayResult);
                            }
                        }
                        else if (evalType == 6) {


                            // Type 6 needs result.details to be a JSON object, or the
                            // JSONException path reports -1. It sends score 0, no highlighted
                            // text, and the full JSON as the fourth argument.
                            JSONObject result1 = result.getJSONObject("result");
                            JSONObject result1details = result1.getJSONObject("details");

                            result1details.toString();

                            if (listener != null) {
                                listener.ChivoxSuccess(0, null, audioName, result.toString());
                            }


                        } else if (evalType == 7||evalType==5) {
                            // Types 5 and 7 likewise send score 0, no highlighted text and the
                            // full result JSON, leaving the rec text for the listener to parse.
                            if (listener != null) {
                                LogUtils.log("chivoxaudiojson",result.getJSONObject("result").optString("rec"));
                                listener.ChivoxSuccess(0, null, audioName, result.toString());
                            }
                        }
                } catch (JSONException e) {
                    // Any missing or malformed field above ends here and is reported with code -1
                    // and the exception text.
                    LogUtils.log("BLChivoxInstance-recordCompleteRunnable JSONException", e.getMessage() + e.getCause());
                    if (listener != null) {
                        listener.ChivoxErrorCode(-1, e.toString(), audioName);
                        LogUtils.log("BLChivoxInstance-recordCompleteRunnable JSONException ", e.getMessage() + e.getCause()
                        );
                    }
                }
            }
        };
    }

}
