/*
 * Answers two start-up questions without keeping any state. isInServiceProcess finds this process
 * by matching its pid in ActivityManager's running list, then compares that process's name with
 * the package name. install reads only the app's notification switch through
 * NotificationManagerCompat, so the two methods can be called in any order.
 */
package lib.tools.push;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.List;

/**
 * 推送辅助：判断是否在推送的服务进程中，主进程里安装推送并返回推送状态。
 */
public class PushHelper {

    /** 当前进程名与包名不同（如 "包名:channel"）即为服务进程 */
    public static boolean isInServiceProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // With no ActivityManager or no process list, the answer is false, as for the main
        // process.
        if (processes == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                // A process entry with a null name also counts as the main process.
                return info.processName != null && !info.processName.equals(context.getPackageName());
            }
        }
        // If this pid is missing from the list, the answer is false.
        return false;
    }

    /** 通知被用户关闭时推送无法展示，状态为 DISABLED */
    public static PushStatus install(Application application) {
        if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
            return PushStatus.ENABLED;
        }
        return PushStatus.DISABLED;
    }
}
