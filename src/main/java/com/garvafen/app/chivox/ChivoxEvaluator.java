/*
 * Wraps a speech-scoring engine from the com.chivox library to record a learner reading a given
 * text and report a score through a ChivoxCallback. A caller gets the shared instance, sets the
 * listener and the evaluation type, then calls initEngine, which prepares global config and
 * creates an engine asynchronously. When creation completes it starts recording at once through
 * startRecord. stopRecord ends recording and arms a delayed timeout message, which a result or
 * error callback cancels. State such as engine, audioPath, coreType, evalType and recordFile is
 * shared between these steps, so they must run in that order.
 */
package com.garvafen.app.chivox;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.app.chivox.config.ChivoxConfig;
import com.garvafen.app.chivox.util.ChivoxResultFormatter;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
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
import com.chivox.cube.pattern.Rank;
import com.chivox.cube.util.FileHelper;
import com.chivox.cube.util.constant.ErrorCode;
import com.chivox.media.AudioFormat;
import com.chivox.media.OnReplayListener;

import app.config.SizeConfig;
import app.tracking.FileUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a process-wide singleton through getInstance; most fields are written by one step and
 * read by a later one.
 */
public class ChivoxEvaluator {

    // ============== Config path variables ==============
    private String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * prepareConfig creates this file if it is absent and passes its path to AIConfig as the
     * engine log path.
     */
    private String logFilePath = externalStorageDir+"/StudyApp/chivox/webchivox_config.log";

    // ============== UI instances ==============
    private Activity activity;
    // ============== Engine instances ==============
    protected Engine engine;
    /**
     * Both recording and replay go through this one library service object.
     */
    protected CoreService coreService = CoreService.getInstance();
    /**
     * Assigned only in onAfterLaunch, so it stays null until the first evaluation returns a
     * result.
     */
    protected RecordFile recordFile;
    // ============== Engine Config variables ==============
    protected CoreType coreType = CoreType.en_word_score; // 单词朗读和评测
    protected boolean recording = false;
    /**
     * Passed as the last flag of both CoreCreateParam and CoreLaunchParam.
     */
    protected boolean cloudEnabled = false;
    /**
     * Chooses between a server-URL engine and local native resources in initEngine; it is also
     * passed to the launch parameters and the formatter.
     */
    protected boolean cloudMode = true;//使用cloud模式
    protected String tag = ChivoxEvaluator.class.getName();
    private ChivoxCallback listener;

    /**
     * Set by initEngine and read by startRecord, which creates this directory when it is missing.
     */
    private String recordDir;
    /**
     * Built in startRecord and passed to every listener callback, including the timeout and error
     * paths; it is null before the first startRecord.
     */
    private String audioPath;

    /**
     * onAfterLaunch uses this to decide whether a score and formatted text are produced.
     */
    private int evalType = 1;//评测类型 1-单词 2-句子 3-句子预测

    public static ChivoxEvaluator instance;
    private int scoreRank = 0;
    /**
     * Overwritten from SizeConfig by setEvalType and then handed to ChivoxResultFormatter.
     */
    private int timeoutSeconds = 60;
    /**
     * Handler() binds to the Looper of the thread that builds the evaluator. A message with what
     * == 1 means no result arrived in time, and it reports error 60014 with the current audioPath.
     */
    Handler timeoutHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    LogUtils.log("ChivoxError", "no result error");
                    if(listener != null) listener.ChivoxErrorCode(60014, "请求超时，请检查您的网络", audioPath);
                    break;
            }

        }
    };

    /**
     * Posts what == 1 after 5000 ms. onAfterLaunch, onError and release remove every pending what
     * == 1 message, so a result that arrives in time suppresses the timeout error.
     */
    private void startTimeout(){
        Message msg = new Message();
        msg.what = 1;
        timeoutHandler.sendMessageDelayed(msg, 5*1000);
    }



    private String readLogFile(){
        String lsn = "";
        try {
            FileInputStream fin = new FileInputStream(logFilePath);
            int length = fin.available();
            byte [] buffer = new byte[length];
            fin.read(buffer);
            lsn = new String(buffer);
            Log.i(tag, "lsn str = " + lsn);
            String [] aa = lsn.split("/");
            for(int i=0; i<aa.length; i++){
                Log.i(tag, "lsn aa["+i+"] = " + aa[i]);
            }
            fin.close();
        } catch (Exception e){
            ;
        }
        return lsn;
    }

    /**
     * Plays back the last evaluated recording. It needs onAfterLaunch to have run first so that
     * recordFile is non-null; the replay callbacks do nothing.
     */
    public void startReplay(){
        File file = recordFile.getRecordFile();
        LogUtils.log("recordfile", file.getPath());
        coreService.replayStart(activity, file, new OnReplayListener(){
            @Override
            public void onError(int code, ErrorCode.ErrorMsg error) {
            }
            public void onBeforeReplay(long duration){
            }
            public void onAfterReplay(int code){
            }
        });
    }

    public void stopReplay(){
        coreService.replayStop();
    }

    /**
     * The pending timeout is cancelled only when an engine exists.
     */
    public void release(){
        if (engine != null) {
            engine.destory();
            timeoutHandler.removeMessages(1);
        }
    }

    /**
     * Creates the instance lazily and rebinds activity on every call. Permissions, provision
     * extraction, config paths and UI-thread posting then use the most recent activity.
     */
    public static ChivoxEvaluator getInstance(Activity activity){
        if (null == instance){
            instance = new ChivoxEvaluator();
        }
        instance.activity = activity;
        return instance;
    }
    public void setRank2(String rank){
        scoreRank = Integer.parseInt(rank);
    }
    /**
     * True once an initCore completion has delivered a non-null engine.
     */
    public Boolean isEngineReady(){
        if(engine != null)
            return true;
        return false;
    }

    /**
     * Copies the provision asset into the app files directory; prepareConfig points AIConfig at
     * that same files-directory path.
     */
    public void extractProvision(){
        FileHelper.extractProvisionOnce(activity, "aiengine.provision");
    }

    /**
     * user stop record
     */
    public void stopRecord(){
        LogUtils.log("audiopath", "recordstop");
        // recordStop is issued only while an engine is running, yet the timeout is still armed. So
        // even if nothing was recording, the listener gets the timeout error after 5 s unless a
        // callback cancels it.
        if (engine != null && engine.isRunning()) {
            coreService.recordStop(engine);
        }
        //限时5秒
        startTimeout();
        recording = false;
        activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }


    /**
     * engine config
     */
    public void prepareConfig() {
        // AIConfig is a library singleton, so these settings apply to any engine created
        // afterwards; initEngine runs this before initCore.
        AIConfig config = AIConfig.getInstance();
        config.setAppKey(ChivoxConfig.appId);
        config.setSecretKey(ChivoxConfig.appKey);


        // An empty student id falls back to the fixed user id "visitor".
        if (!StringUtils2.isEmpty(AppContext.getInstance().getUserInfo().getStudent_id())) {
            config.setUserId(AppContext.getInstance().getUserInfo().getStudent_id());
        } else {
            config.setUserId("visitor");
        }


        config.setAudioFormat(AudioFormat.wav);

        File dirFile=new File(externalStorageDir+"/StudyApp/chivox");

        // mkdir creates only the last path segment and returns false on failure without throwing.
        // A failed createNewFile below is only printed, so config continues either way.
        if(!dirFile.exists()&&!dirFile.isDirectory())
        {
            dirFile.mkdir();
        }
        //新建一个log文件
        File logFile =new File(logFilePath);
        if(!logFile.exists()){
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        LogUtils.log("chivoxtest", logFilePath+"__"+FileUtils2.externalPathExists(logFilePath));
        config.setDebugEnable(true);
        config.setLogPath(logFilePath);

        // The provision path matches where extractProvision puts the file; engine recordings go to
        // a Records folder beside it.
        config.setProvisionFile(FileHelper.getFilesDir(activity.getBaseContext()).getAbsolutePath() + "/aiengine.provision"); // assets中权限文件名称
        config.setRecordFilePath(FileHelper.getFilesDir(activity.getBaseContext()).getAbsolutePath() + "/Records");
    }

    public void setListener(ChivoxCallback callback){
        this.listener = callback;
    }

    /**
     * An empty mode or "1" selects word scoring, "2" sentence scoring and "3" prediction scoring.
     * Input is trimmed first, so " 2 " still selects sentence scoring. Any other value leaves both
     * coreType and evalType unchanged, although timeoutSeconds is still refreshed.
     */
    public void setEvalType(String mode){
        this.timeoutSeconds = SizeConfig.getInstance().thirdSizeStep2;
        if (StringUtils2.isEmpty(mode)){
            instance.evalType = 1;
            coreType = CoreType.en_word_score;
        }else if(mode.trim().equals("1")){
            coreType = CoreType.en_word_score;
            instance.evalType = 1;
        }else if(mode.trim().equals("2")){
            coreType = CoreType.en_sent_score;
            instance.evalType = 2;
        }else if(mode.trim().equals("3")){
            coreType = CoreType.en_pred_score;
            instance.evalType = 3;
        }
    }

    public int getEvalType(){
        return this.evalType;
    }

    /**
     * engine init and start
     * @param text
     */
    public void initEngine(final String text, String dirPath, final String audioName){
        LogUtils.log("chivoxinit", "111");
        // Without a network it returns without any listener callback, so the caller hears nothing.
        if(!NetworkUtils.isNetworkAvailable()){
            return;
        }
        recordDir = dirPath;

        String[] permissions ={"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
        // A result of 0 is PackageManager.PERMISSION_GRANTED. The request is asynchronous, and
        // init continues without waiting for the user's answer.
        boolean isPermission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        if (!isPermission) {
            ActivityCompat.requestPermissions(activity,permissions,1);
        }

        extractProvision();

        prepareConfig();
        CoreCreateParam param;
        boolean useCloudProxy = cloudEnabled;
        // Cloud mode connects to ChivoxConfig.serverUrl with both connect and server timeouts set
        // to 10. Otherwise native resources are registered for sentence, word and prediction
        // scoring.
        if(cloudMode){// 是否使用云端服务
            param = new CoreCreateParam(ChivoxConfig.serverUrl,
                    10,
                    10,
                    useCloudProxy);
            param.setCloudConnectTimeout(10);
            param.setCloudServerTimeout(10);
        }else{
            FileHelper.getFilesDir(activity).getAbsolutePath();
            List<NativeResource> resourceList = new ArrayList<NativeResource>();

            resourceList.add(new NativeResource(CoreType.en_sent_score));
            resourceList.add(new NativeResource(CoreType.en_word_score));
            resourceList.add(new NativeResource(CoreType.en_pred_score));
            param = new CoreCreateParam(resourceList,useCloudProxy);
        }
        // getCoreCreateParams can throw JSONException; it is only printed and engine creation
        // still proceeds.
        try {
            Log.d(tag, "new cfgText:" + param.getCoreCreateParams());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // initCore reports asynchronously. On completion a previously held, different engine is
        // destroyed before being replaced, so repeated initEngine calls keep only one engine.
        // Recording then starts with the same audioName and text, or error 61003 is reported when
        // the engine is null.
        coreService.initCore(activity.getApplication(), param, new OnCreateProcessListener(){
            @Override
            public void onCompletion(int code, Engine engine){
                //引擎创建完成
                LogUtils.log("chivoxinit", "333");
                if (ChivoxEvaluator.this.engine != null && ChivoxEvaluator.this.engine != engine) {
                    ChivoxEvaluator.this.engine.destory();
                }
                ChivoxEvaluator.this.engine = engine;
                Log.d(tag, "Engine created :" + ChivoxEvaluator.this.engine);
                if(ChivoxEvaluator.this.engine != null)
                    startRecord(audioName, text);
                else if(listener != null)
                listener.ChivoxErrorCode(61003, "engine为null初始化失败", audioPath);
            }

            // Creation failures go to both the listener and the server log with the library's code
            // and reason.
            @Override
            public void onError(int code, ErrorCode.ErrorMsg error) {
                //引擎创建出错时
                Log.d("inside initCore", error.getReason());
                LogUtils.log("chivoxinit", "222");
                if(listener != null) listener.ChivoxErrorCode(code, error.getReason(), audioPath);

                ServerApi.logChivox(code, error.getReason());
            }
        });
    }

    /**
     * start record
     * @param text
     */
    public void startRecord(String audioName, final String text) {
        // For example, audioName "apple" gives tempDir + "Records/apple.wav". Any existing file
        // there is deleted so an old recording cannot be reported as the new one. The directory
        // created below is recordDir, not the folder of audioPath.
        audioPath = AppContext.getInstance().tempDir + "Records/" + audioName + ".wav";
        File recordFile = new File(recordDir);

        LogUtils.log("audiopath", FileUtils2.fileExists(audioPath)+audioPath+engine);
        if(FileUtils2.fileExists(audioPath))
            FileUtils2.deleteFile(audioPath);
        LogUtils.log("audiopath", FileUtils2.fileExists(audioPath)+"");
        if (!recordFile.exists()) {
            recordFile.mkdirs();
        }
        LogUtils.log("audiopath", FileUtils2.fileExists(audioPath)+"");
        // The extension carries the full audioPath as the audio name.
        LaunchExtension extension = new LaunchExtension();
        extension.setAudioName(this.audioPath);

        // The request asks for an attached audio URL, wav audio and a 100-point rank scale.
        CoreLaunchParam launchParam = new CoreLaunchParam(cloudMode,
                coreType,
                text,
                cloudEnabled);
        launchParam.getRequest().setAttachAudioUrl(true);
        launchParam.setAudioType(AudioType.wav);
        launchParam.getRequest().setRank(Rank.rank100);

        // Prediction scoring matches no branch here, so no resource name is set for it.
        if( coreType == CoreType.en_word_score){
            launchParam.setRes("eng.wrd.G4.A2");
        }else if(coreType == CoreType.en_sent_score){
            launchParam.setRes("eng.snt.G4.A2");
        }else if(coreType == CoreType.cn_sent_score){
            launchParam.setRes("cn.sent.score");
        }

        coreService.recordStart(activity.getApplication(), engine, -1L, launchParam, new OnLaunchProcessListener(){

            @Override
            public void onBeforeLaunch(long id){
            }
            // Cancels the timeout so that only this error reaches the listener, then forwards the
            // code and either a fixed message or one built from the error's id, description and
            // suggestion.
            @Override
            public void onError(final int code, final ErrorCode.ErrorMsg error) {
                 //录音出错时:打印error日志
                ServerApi.logChivox(code, error==null?"":error.toString());

                timeoutHandler.removeMessages(1);

                if(listener != null) {
                    listener.ChivoxErrorCode(code, error==null ? "录音失败" : "录音失败: ErrodCode:"+error.getErrorId()+"Desc :"+error.getDescription()+"\r\n建议: "+error.getSuggest(), audioPath);
                }
            }

            @Override
            public void onRealTimeVolume(final double volume){
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }

            // Stores the record for startReplay and parses the JSON on the UI thread. The timeout
            // is removed after the runnable is posted, whatever the parse outcome.
            @Override
            public void onAfterLaunch(final int code, final JsonResult result, RecordFile record) {
                //录音结束时:打印result结果,录音标识创建成功

                LogUtils.log("chivoxaudiojson", result.getJsonText()+code);
                ChivoxEvaluator.this.recordFile = record;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {

                            final JSONObject json = new JSONObject(result.getJsonText());
                            LogUtils.log("ChivoxSuccess", evalType+"____"+json.toString()+"___"+code);
                            // Code 1 is treated as failure: errId from the JSON is logged and
                            // reported with an empty message. The early return sits inside the
                            // listener check, so with no listener the flow continues into the
                            // evalType branches.
                            if (code == 1) {
                                ServerApi.logChivox(json.getInt("errId"), json.toString());
                                if (listener != null) {
                                    listener.ChivoxErrorCode(
                                                json.getInt("errId"),
                                                "",
                                                audioPath);
                                    return;
                                }
                            }

                            // Word and prediction modes format styled text and parse
                            // result.overall as an int, so "overall": 85 yields score 85. Sentence
                            // mode sends score -1 and null text with the raw result JSON for the
                            // caller to render.
                            if (evalType == 1) {
                                SpannableStringBuilder result = ChivoxResultFormatter.format(json, text, coreType, cloudMode, timeoutSeconds);
                                int score = Integer.parseInt(json.getJSONObject("result").get("overall").toString());

                                if (listener != null) {
                                    listener.ChivoxSuccess(score, result, audioPath,json.getJSONObject("result").toString());
                                }
                            }else if(evalType == 2){
                                LogUtils.log("ChivoxSuccess", evalType+"____"+json.getJSONObject("result").getJSONArray("details"));

                                if (listener != null) {
                                    listener.ChivoxSuccess(-1, null, audioPath,json.getJSONObject("result").toString());
                                }
                            }else if (evalType == 3) {
                                SpannableStringBuilder result = ChivoxResultFormatter.format(json, text, coreType, cloudMode, timeoutSeconds);
                                int score = Integer.parseInt(json.getJSONObject("result").get("overall").toString());

                                if (listener != null) {
                                    listener.ChivoxSuccess(score, result, audioPath, json.getJSONObject("result").toString());
                                }

                            }

                        } catch (JSONException e) {
                            if(listener != null) listener.ChivoxErrorCode(-1, e.toString(), audioPath);
                        }
                    }
                });
                timeoutHandler.removeMessages(1);
            }
        },
          null,
          extension
        );
    }


}
