/*
 * Static helpers that write an object to a file as Gson JSON and read a file back into a given
 * class, plus two fixed durations in milliseconds. Both file methods catch every exception,
 * reporting failure only as false or null.
 */
package com.garvafen.app.storage;

import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.yixia.camera.util.FileUtils;
import com.yixia.camera.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;

public class JsonFileUtil {

    public static int getRetryDelayMillis() {
        // 3 × 1000 / 2 gives 1500 ms.
        return (int) (3 * DateUtils.SECOND_IN_MILLIS / 2);
    }

    public static int getCacheExpiryMillis() {
        // 5 × 60000 gives 300000 ms.
        return (int) (5 * DateUtils.MINUTE_IN_MILLIS);
    }

    public static boolean saveToJson(Object data,String filePath)
    {

        boolean success = false;
        try {
            // A null or empty path writes nothing and returns false.
            if(StringUtils.isNotEmpty(filePath)){
                FileOutputStream fileOutputStream = null;

                fileOutputStream = new FileOutputStream(filePath);
                // The file is overwritten, not appended to, and the text is encoded with the
                // platform default charset.
                fileOutputStream.write(new Gson().toJson(data).getBytes());
                fileOutputStream.flush();
                fileOutputStream.close();
                success = true ;
            }

        }catch (Exception e)
        {
            success = false;
        }

        return success ;
    }


    public static Object loadFromJson(Class cls, String filePath)
    {
        Object analyticInfo = null ;

        try {

            // A read error or JSON that does not fit cls falls into the empty catch, so callers
            // get null and must cast a non-null result themselves.
            String jsonResponse = FileUtils.readFile(new File(filePath));
            if (jsonResponse != null) {
               String analyticInfoJson = jsonResponse.toString();
               analyticInfo = new Gson().fromJson(analyticInfoJson.toString(), cls);
            }

        }catch (Exception e)
        {

        }

        return analyticInfo;

    }





}
