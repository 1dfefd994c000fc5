/*
 * Installs itself as the process-wide uncaught-exception handler and turns a crash into a text
 * report stored on AppContext for a later upload. init must run first: it keeps the previous
 * default handler plus the context and AppContext used later. On a crash, uncaughtException calls
 * handleException, which builds the report through reportCrash, then waits 500 ms, asks
 * AppNavigator to exit and calls appContext.onTerminate. uploadCrashLog sends a stored report
 * through ServerApi and clears the stored copy only when the server answers with code 0.
 */
package com.garvafen.app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.activity.LaunchActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.DeviceUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;

import app.config.ServerUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 程序崩溃日志记录类
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    /**
     * Created eagerly; with the private constructor, getInstance is the only way to reach it.
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    private Context context;
    private AppContext appContext;
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Written as key=value lines ahead of the stack trace in saveCrashLog.
     */
    private Map<String, String> extraInfo = new HashMap<String, String>();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private CrashHandler() {

    }

    /**
     * Returns false only for a null throwable, which lets uncaughtException hand off to the saved
     * default handler; any other throwable is reported and counts as handled.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        // 收集错误信息
        reportCrash(ex);
        return true;
    }

    private String saveCrashLog(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Prints each cause in the chain after the top-level trace, all into the same writer.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            // Joins a formatted date and the raw millis, e.g. error-<date>-<millis>.log, so two
            // crashes within one second still get different names.
            String fileName = "error-" + dateFormat.format(new Date()) + "-" + timestamp + ".log";
            // The file is written only when external storage is mounted; when it is not, nothing
            // is written but the name is still returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/crashs";
                Toast.makeText(context,filePath,Toast.LENGTH_LONG).show();
                File dir = new File(filePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(filePath + "/" + fileName);
                fos.write(sb.toString().getBytes());
                fos.flush();
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        // null tells the caller that writing the file threw.
        return null;
    }

    /**
     * 处理未捕获的异常
     *
     * @param thread
     * @param ex
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The saved default handler runs only when handleException returns false; otherwise this
        // method shuts the app down itself.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(500);
                // 退出程序
                AppNavigator.getInstance().exitOnCrash(context);
                appContext.onTerminate();

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Schedules LaunchActivity through AlarmManager for one second from now, with flags that start
     * it in a new, cleared task.
     */
    private void restartApp() {
        Intent intent = new Intent(context, LaunchActivity.class);
        // Intent Flag设置
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(AppContext.getInstance().getBaseContext(), 0,
                intent, intent.getFlags());
        AlarmManager alarmManager = (AlarmManager) AppContext.getInstance().getBaseContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
    }

    /**
     * Must be called before any crash: it captures the current default handler for chaining and
     * supplies the context and AppContext that uncaughtException and reportCrash dereference.
     */
    public void init(Context context, AppContext appContext) {
        this.appContext = appContext;
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void reportCrash(Throwable e) {
        // 系统级异常报告
        StringBuilder reportLog = new StringBuilder();
        // Values reported when nobody is logged in: phone "0" and an empty name.
        String phone = "0";
        String studentName = "";
        if (AppContext.getInstance().isLoggedIn()) {
            phone = AppContext.getInstance().getLoginUser().getPhone();
            studentName = AppContext.getInstance().getLoginUser().getStudent_name();
        }

        String deviceName = DeviceUtils2.getBrand(BaseApplication.appContext)+" "+DeviceUtils2.getModel(BaseApplication.appContext);
        String mSystemVersion = DeviceUtils2.getSystemVersion(BaseApplication.appContext);
        String mVersionName = NetworkUtils.getVersionName();
        boolean isDebug = true;
        String itErDebug = "D";
        // The version prefix depends on which server STUDENT_API_URL starts with: V, with isDebug
        // false, for the release server, UAT for the test server, LT for either of two addresses
        // on different ports, and D for anything else.
        if (ServerUrls.STUDENT_API_URL.startsWith("https://app.example/")){
            isDebug = false;
            itErDebug = "V";
        }else if(ServerUrls.STUDENT_API_URL.startsWith("https://apptest.example")){
            itErDebug = "UAT";
        }else if (ServerUrls.STUDENT_API_URL.startsWith("http://203.0.113.10:8079")){
            itErDebug = "LT";
        }else if (ServerUrls.STUDENT_API_URL.startsWith("http://203.0.113.10:8078")){
            itErDebug = "LT";
        } else {
            itErDebug = "D";
        }
        // E.g. a version name 3.1.0 against the test server becomes UAT3.1.0.
        mVersionName = itErDebug+mVersionName;
        reportLog.append("isDebug=" + isDebug);
        reportLog.append("\nappType=示例应用");
        reportLog.append("\nphone=Android");
        reportLog.append("\nmode=" + deviceName);
        reportLog.append("\nsystemVersion=" + mSystemVersion);
        reportLog.append("\nappVersion=" + mVersionName);
        reportLog.append("\napiVersion=9.2");
        reportLog.append("\nuserName=" + studentName);
        reportLog.append("\nuserPhone=" + phone);
        reportLog.append("\ntime=" + StringUtils2.formatDate("yyyy/MM/dd HH:mm:ss"));
        // Only the throwable's toString goes into the report, that is its class and message, not
        // the stack trace.
        reportLog.append("\nerrorLog=" + e.toString());

        LogUtils.log("app崩溃 crashContent"," XXXXXXXXX "+reportLog.toString());
        // The report is only stored here; uploadCrashLog is what sends it.
        appContext.setCrashLog(reportLog.toString());
    }

    /**
     * 提交崩溃日志
     *
     * @param crashContent 崩溃日志内容
     */
    public void uploadCrashLog(final String crashContent) {
        LogUtils.log("提交app的崩溃日志", " XXXXXXXXX " + crashContent);
        // Null or empty content sends no request.
        if(!StringUtils2.isEmpty(crashContent)) {
            ServerApi.logAppError(crashContent, new ResponseCallback2() {
                @Override
                public void onResponse(String responseJson) {
                    CodeMessageBean data = JsonParser.parseResultCode(responseJson);

                    // Code 0 counts as success and clears the stored log so it is not sent twice;
                    // any other code, a null parse result or a network error leaves it stored for
                    // another attempt.
                    if (data != null && data.getCode() == 0) {
                        LogUtils.log("Crash错误信息", "XXXXXCrash错误信息提交成功");
                        appContext.setCrashLog("");
                    } else {
                        String message = (data != null) ? data.getMessage() : "";
                        LogUtils.log("Crash错误信息", "XXXXXCrash错误信息提交失败=" + message);

                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                    LogUtils.log("Crash错误信息", "XXXXXCrash错误信息提交失败");

                }
            });

        }
    }
}
