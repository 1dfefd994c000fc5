/*
 * Builds the header map attached to outgoing HTTP requests by implementing HeaderProvider. Each
 * call reads the locale, login token and user id, app and OS versions, device traits, network
 * type, memory and disk figures, and login state, mostly from the CommonBaseApplication singleton
 * and the device utility classes. The values therefore reflect state at the moment of the call.
 * One map instance is kept and rewritten on every call, so keys that are set only under a
 * condition can outlive that condition. isEnabled always returns false.
 */
package app.http

import android.annotation.SuppressLint
import app.tracking.CallHelper
import com.garvafen.basemoudle.utils.DeviceUtils2 as DeviceUtils
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.basemoudle.utils.StorageUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.widget.NetworkUtils as TDevice
import com.garvafen.commonlib.base.CommonBaseApplication
import java.net.URLEncoder
import java.util.Locale

class HeaderBuilder: HeaderProvider {

    /**
     * The map lives as long as the builder and every caller gets the same reference back, so a map
     * returned earlier also shows later changes.
     */
    private var headers: HashMap<String, String> = HashMap<String, String>()
        set(value) {
            field = value
        }

    /**
     * Each call writes into the same map. The devicetoken key, added only under a condition,
     * keeps its earlier value when that condition is false on a later call.
     */
    @SuppressLint("MissingPermission")
    override fun getHeaders(): HashMap<String, String> {
        headers["Cache-Control"] = "max-age=60"
        headers["Accept-Language"] = Locale.getDefault().toString()
        // Authorization needs both a loaded user and a non-empty access token. For example, a
        // loaded user with an empty token gets the header removed, so no stale bearer token from
        // an earlier call is left behind.
        if (CommonBaseApplication.userLoaded && !StringUtils2.isEmpty(CommonBaseApplication.getInstance().getLoginUser().getAccesstoken())) {
            headers["Authorization"] =
                "Bearer " + CommonBaseApplication.getInstance().getLoginUser().getAccesstoken()
        } else {
            headers.remove("Authorization")
        }
        headers["Connection"] = "Keep-Alive"
        headers["UA"] = TDevice.getUserAgent(CommonBaseApplication.getInstance())
        headers["appversion"] = TDevice.getVersionName()
        headers["appclient"] = "student"
        // Unlike Authorization, uid depends only on userLoaded, so a loaded user without a token
        // still sends uid.
        if (CommonBaseApplication.userLoaded) {
            // 用户id
            headers["uid"] = CommonBaseApplication.getInstance().getLoginUser().getStudent_id()
        } else {
            headers.remove("uid")
        }
        // These are fixed strings, separate from the installed app version sent in appversion.
        headers["version"] = "9.2"
        headers["ostype"] = "2"


        headers["systemversion"] = DeviceUtils.getSystemVersion(CommonBaseApplication.getInstance())
        //手机品牌
        headers["cellphone-model"] = DeviceUtils.getDeviceBrand(CommonBaseApplication.getInstance()) + " " +
                DeviceUtils.getDeviceModel(CommonBaseApplication.getInstance())

        // 设备 token
        if (!StringUtils2.isEmpty(
                CommonBaseApplication.getInstance()
                    .getProperty("deviceToken")
            )
        ) {
            headers["devicetoken"] = CommonBaseApplication.getInstance()
                .getProperty("deviceToken")
        }

        //判断支持拨打电话的类型
        headers["canMakePhoneCalls"] =
            "" + CallHelper(CommonBaseApplication.getInstance()).isSimReady().toString()
        // The Booleans are sent as the text "true" or "false".
        headers["isPad"] = "" + TDevice.isPad().toString()
        headers["isSimulator"] = "" + TDevice().isEmulator().toString()

        // Both model keys are always present, with empty values.
        headers["machineModle"] = ""
        headers["machineModleName"] = ""
        // An uptime of zero is sent as an empty string rather than "0".
        var tempStr = if (TDevice().getSystemUptime() != 0L) {
            "" + TDevice().getSystemUptime().toString()
        } else {
            ""
        }
        headers["systemUptime"] = tempStr
        // An empty network type is sent as "unknow", with exactly that spelling.
        tempStr =
            if (!StringUtils2.isEmpty(NetworkUtils.getNetWorkType(CommonBaseApplication.getInstance()))) {
                NetworkUtils.getNetWorkType(CommonBaseApplication.getInstance())
            } else {
                "unknow"
            }
        headers["networkType"] = tempStr

        // 登录启动时间
        headers["appLoginStartTime"] = CommonBaseApplication.getInstance().getLoginTime()
        // Each storage figure has its own try block, so a failure in one skips only that header.
        // Because the map is reused, a skipped key keeps whatever value it had from the previous
        // call.
        try {
            val memoryFree =
                StorageUtils().getMemoryUsage(CommonBaseApplication.getInstance(), false)
            // The unit words are swapped for GB and TB before encoding. For example, "3.5 吉字节"
            // becomes "3.5 GB", which is then encoded as "3.5+GB".
            var memoryFreeStr = memoryFree.replace("吉字节", "GB")
            memoryFreeStr = memoryFreeStr.replace("太字节", "TB")
            // URL encoding keeps any remaining non-ASCII text out of the raw header value.
            headers["memoryFree"] = URLEncoder.encode(memoryFreeStr, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val memoryTotal =
                StorageUtils().getMemoryUsage(CommonBaseApplication.getInstance(), true)
            var memoryTotalStr = memoryTotal.replace("吉字节", "GB")
            memoryTotalStr = memoryTotalStr.replace("太字节", "TB")
            headers["memoryTotal"] = URLEncoder.encode(memoryTotalStr, "utf-8")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            val diskSpace =
                StorageUtils().formatDataDirSize(CommonBaseApplication.getInstance(), true)
            var diskSpaceStr = diskSpace.replace("吉字节", "GB")
            diskSpaceStr = diskSpaceStr.replace("太字节", "TB")
            headers["diskSpace"] = URLEncoder.encode(diskSpaceStr, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val diskspaceFree =
                StorageUtils().formatDataDirSize(CommonBaseApplication.getInstance(), false)
            var diskspaceFreeStr = diskspaceFree.replace("吉字节", "GB")
            diskspaceFreeStr = diskspaceFreeStr.replace("太字节", "TB")
            headers["diskspaceFree"] = URLEncoder.encode(diskspaceFreeStr, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // exitType defaults to empty, so the key is present even when no login state is stored.
        var exitType = ""
        if (!StringUtils2.isEmpty(CommonBaseApplication.getInstance().getLoginState())) {
            exitType = CommonBaseApplication.getInstance().getLoginState()
        }
        headers["exitType"] = exitType
        return headers
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
