/*
 * Checks and requests Android runtime permissions for an Activity held in a static field.
 * getInstance stores the Activity on every call and builds the single instance on the first call,
 * whose constructor reads the app's targetSdkVersion from that Activity. Each check walks an
 * array, using Activity.checkSelfPermission when both target and device are at API 23 or above and
 * ContextCompat when the target is below 23. On the first missing entry it asks the system for the
 * whole array. requestWithCode, checkPermissions and, on API 23+, checkPermission clear the stored
 * Activity, so callers go through getInstance again before the next call.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;

public class PermissionManager {
    public static final String READ_STORAGE_PERMISSION=Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_STORAGE_PERMISSION=Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String CALL_PHONE_PERMISSION=Manifest.permission.CALL_PHONE;
    public static final String FINE_LOCATION_PERMISSION=Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String RECORD_AUDIO_PERMISSION=Manifest.permission.RECORD_AUDIO;
    public static final String READ_CALENDAR_PERMISSION=Manifest.permission.READ_CALENDAR;
    public static final String BODY_SENSORS_PERMISSION=Manifest.permission.BODY_SENSORS;
    private static PermissionManager instance;
    /**
     * Read once in the constructor; it stays 0 if the package lookup fails, which sends every
     * check through the ContextCompat branch.
     */
    private int targetSdk;
    private PackageInfo packageInfo;
    public static String[] storagePermissions={READ_STORAGE_PERMISSION,WRITE_STORAGE_PERMISSION};
    public static String[] storagePermissionsReversed={WRITE_STORAGE_PERMISSION,READ_STORAGE_PERMISSION};
    public static final String[] audioStoragePermissions={Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] audioStoragePermissionsReversed={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] locationPermissions={Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
    public static String[] audioPermissions={Manifest.permission.RECORD_AUDIO};
    public static String[] cameraPermissions={Manifest.permission.CAMERA};
    public static final String[] cameraAudioStoragePermissions={Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] cameraStoragePermissions={Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Relies on activity already being set, which getInstance does before it constructs.
     */
    public PermissionManager() {
        try {
            //获取packagemanager的实例
            PackageManager packageManager = activity.getPackageManager();
            //获取当前应用的包信息
            packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            //这里面的内容是ApplicationInfo的内容
            targetSdk = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
    /**
     * Must be set through getInstance before any check or request, because several methods null it
     * after use.
     */
    private static Activity activity;
    public static PermissionManager getInstance(Activity act){
        activity=act;
        LogUtils.log("dealwithpermision",activity+"22");
        // Only the first call builds the instance, so targetSdk reflects the Activity passed then;
        // later calls only swap the Activity.
        if(instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }
    /**
     * Request codes handed to ActivityCompat.requestPermissions so the result callback can tell
     * requests apart; 100 is used by requestMissing and when requestSpecific finds no preset.
     */
    public static final int REQUEST_READ_STORAGE=1;
    public static final int REQUEST_CALL_PHONE=3;
    public static final int REQUEST_AUDIO=2;
    public static final int REQUEST_LOCATION=4;
    public static final int REQUEST_CAMERA=5;
    public static final int REQUEST_SENSORS=6;
    /**
     * Asks for the full array with code 100 as soon as one entry is not granted; unlike
     * requestWithCode it leaves the Activity set.
     */
    private void requestMissing(String[] permissions){
        for (String permission : permissions) {
            Boolean hasPermission = true;
            // With targetSdk 23+ on a device below API 23, hasPermission stays true, since runtime
            // grants do not exist there.
            if (targetSdk >= 23) {
                if (Build.VERSION.SDK_INT >= 23) {
                    hasPermission = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                }
            } else {
                hasPermission = ContextCompat.checkSelfPermission(activity, permission)== PackageManager.PERMISSION_GRANTED;
            }
            if(!hasPermission){
                ActivityCompat.requestPermissions(activity,permissions,100);
                return;
            }
        }
    }
    public void requestSpecific(String[] permissions){
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            if(activity!=null){
                int requestCode=100;
                // The first preset array that StringUtils2.sameElements matches picks the code;
                // any other array keeps 100.
                if(StringUtils2.sameElements(permissions,storagePermissions)){
                    requestCode=REQUEST_READ_STORAGE;
                }else if(StringUtils2.sameElements(permissions,cameraAudioStoragePermissions)){
                    requestCode=REQUEST_AUDIO;
                }else if(StringUtils2.sameElements(permissions,audioStoragePermissions)){
                    requestCode=REQUEST_CALL_PHONE;
                }else if(StringUtils2.sameElements(permissions,locationPermissions)){
                    requestCode=REQUEST_LOCATION;
                }
                LogUtils.log("requestSpecificPermissions requestCode"," ================ "+requestCode);
                requestWithCode(permissions,requestCode);
            }
        }
    }
    //只需要请求安卓获取相关权限
    public void requestAll(){
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            if(activity!=null){
                //这里都需要检测，上次未授权的权限
                String[] allPermissions=storagePermissions;
                for(String permission:locationPermissions){
                    allPermissions=StringUtils2.append(allPermissions,permission);
                }
                for(String permission:audioStoragePermissions){
                    allPermissions=StringUtils2.append(allPermissions,permission);
                }
                requestMissing(allPermissions);

            }
        }
    }
    /**
     * Same check as requestMissing but with the caller's code; the Activity is cleared whether or
     * not a request was raised.
     */
    public void requestWithCode(String[] permissions,int requestCode){
        for (String permission : permissions) {
            Boolean hasPermission = true;
            if (targetSdk >= 23) {
                if (Build.VERSION.SDK_INT >= 23) {
                    hasPermission = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                }
            } else {
                hasPermission = ContextCompat.checkSelfPermission(activity, permission)== PackageManager.PERMISSION_GRANTED;
            }
            if(!hasPermission) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode );
                activity=null;
                return;
            }
        }
        activity=null;
    }
    /**
     * The given permissions and storage are checked together. At most one system request is
     * raised, with requestCode.
     */
    public void requestAndCheck(final String[] permissions,int requestCode){
        // requestWithCode clears the activity, so everything goes through a single call.
        if (Build.VERSION.SDK_INT >= 23) {
            // Example: {CAMERA} with code 5 becomes {CAMERA, READ_EXTERNAL_STORAGE,
            // WRITE_EXTERNAL_STORAGE}, and one dialog covers all three if any is missing.
            String[] allPermissions=permissions;
            for(String permission:storagePermissions){
                allPermissions=StringUtils2.append(allPermissions,permission);
            }
            requestWithCode(allPermissions,requestCode);
        }
    }
    public Boolean checkPermission(String permission){
        // Starts false; on a device below API 23 the final branch returns true anyway.
        Boolean hasPermission = false;
        if (targetSdk >= 23) {
            if (Build.VERSION.SDK_INT >= 23) {
                hasPermission = activity
                        .checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
        } else {
            hasPermission = ContextCompat.checkSelfPermission(activity, permission)== PackageManager.PERMISSION_GRANTED;
        }
        // On API 23+ the Activity is cleared; below that it is kept and the answer is always true.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            activity=null;
            return hasPermission;
        }else{
            return true;
        }
    }
    public Boolean checkPermissions(String[] permissions){
        // On API 23+ this stays false for an empty array, so an empty list reports as not granted.
        Boolean hasPermission = false;
        if (targetSdk >= 23) {
            if (Build.VERSION.SDK_INT >= 23) {
                for (String permission : permissions) {
                    LogUtils.log("testnullnage",activity+"___"+permission);
                    hasPermission = activity
                            .checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                    // Stops at the first denied entry, so the result is true only when every entry
                    // is granted.
                    if(!hasPermission){
                        break;
                    }
                }
            }
        } else {
            for (String permission : permissions) {
                hasPermission = ContextCompat.checkSelfPermission(activity, permission)== PackageManager.PERMISSION_GRANTED;
                if(!hasPermission){
                    break;
                }
            }
        }
        // Cleared before the version check, so it happens on every API level, unlike in
        // checkPermission.
        activity=null;
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            return hasPermission;
        }else{
            return true;
        }

    }

}
