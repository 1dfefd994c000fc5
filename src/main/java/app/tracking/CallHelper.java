/*
 * Starts a phone activity from a Context: a direct ACTION_CALL when CALL_PHONE is granted and the
 * SIM is ready, otherwise an ACTION_VIEW intent. isSimReady reports the SIM state on its own.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.garvafen.basemoudle.widget.NetworkUtils;

public class CallHelper {
    private Context context;
    private Activity activity;

    public CallHelper(Context context) {
        this.context = context;
    }

    /**
     * Both fields point at the activity; dialPhone and isSimReady read only context.
     */
    public CallHelper(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }


    public void dialPhone() {
        TelephonyManager iPhoneManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);

        Intent intent;

        PackageManager pm = context.getPackageManager();

        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.CALL_PHONE", NetworkUtils.getPackageName(context)));

        // 5 is the value of TelephonyManager.SIM_STATE_READY, the constant isSimReady compares
        // against.
        if (permission && iPhoneManager.getSimState() == 5) {
            intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse(""));
        } else
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));

        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws at startActivity.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public Boolean isSimReady() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            return true;
        } else
            return false;
    }
}
