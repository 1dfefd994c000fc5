/*
 * Reports free and total storage and RAM as readable strings. Storage figures come from StatFs as
 * block count times block size. Android's Formatter turns them into text, while RAM figures from
 * ActivityManager go through this class's own formatByteSize. No state is kept, so each call
 * queries the file system or system service afresh.
 */
package com.garvafen.basemoudle.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;
import java.text.DecimalFormat;

public class StorageUtils {
    public  long getAvailableBytes(String filePath)
    {
        StatFs fStat = new StatFs(filePath);
        // Each int is widened to long before multiplying, so large volumes do not overflow int;
        // 3,000,000 blocks of 4096 bytes is about 12.3 billion bytes, well past the int range.
        return (long) fStat.getAvailableBlocks() * (long) fStat.getBlockSize();
    }
    public  String formatDataDirAvailable(Context context)
    {
        return Formatter.formatFileSize(context,  getAvailableBytes( Environment.getDataDirectory().getAbsolutePath()));
    }
    public  String  formatExternalAvailable(Context context)
    {
        return Formatter.formatFileSize(context,  getAvailableBytes( Environment.getExternalStorageDirectory().getAbsolutePath()));
    }
    public String formatDataDirSize(Context context, Boolean dataDir) {
        try {
               // The Long variants of the StatFs getters used below need API 18, so older devices
               // get an empty string.
               if (android.os.Build.VERSION.SDK_INT < 18)
                 return  "";
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            long totalBlocks = stat.getBlockCountLong();
            // The flag picks total capacity when true and free space when false.
            if (dataDir) {
                return  Formatter.formatFileSize(context, totalBlocks * blockSize);
            }else {
                return  Formatter.formatFileSize(context, availableBlocks * blockSize);
            }
        } catch (Exception e) {
            // Any exception from StatFs or formatting is printed and turned into an empty string,
            // so callers never see a throw.
            e.printStackTrace();
            return  "";
        }
    }

    public String formatExternalStorageInfo(Context context) {
        try {
            File path = null;
            String datasize="";

                path = Environment.getExternalStorageDirectory();

            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            long totalBlocks = stat.getBlockCountLong();

                // Total capacity comes first, then free space, joined by a literal "-----".
                datasize = Formatter.formatFileSize(context, totalBlocks * blockSize) + "-----"
                        + Formatter.formatFileSize(context, availableBlocks * blockSize);

            return datasize;
        } catch (Exception e) {
            e.printStackTrace();
            return  "";
        }
    }
    public String getMemoryUsage(Context context, Boolean attr) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // attr true gives the device's total RAM and false the RAM currently available.
        if (attr) {
            return formatByteSize(memoryInfo.totalMem);
        } else {
            return formatByteSize(memoryInfo.availMem);
        }


    }

    public String formatByteSize(long downloadSize)
    {
        String text = "";
        float scaledSize=0f;
        // Values under 1024 keep scaledSize at 0 and no unit, so 500 bytes formats as "0.00".
        if (downloadSize >= 1024)
        {
            // The first division is long integer division, so fractions of a KB are dropped: 1536
            // bytes gives 1 and prints "1.00KB". The later divisions are float, so 1,572,864 bytes
            // becomes 1536 KB, then 1.5, and prints "1.50MB".
            scaledSize = downloadSize / 1024;
            text = "KB";
            if (scaledSize >= 1024)
            {
                scaledSize = scaledSize / 1024;
                text = "MB";
                if (scaledSize >= 1024)
                {
                    scaledSize = scaledSize / 1024;
                    text = "GB";
                }
            }
        }

        // "#0.00" always prints at least one integer digit and exactly two decimals, with the unit
        // appended and no space.
        DecimalFormat df = new DecimalFormat("#0.00");
        df.setGroupingSize(3);
        return  (new StringBuilder(df.format(scaledSize))).append(text).toString();
    }
}
