// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.util.FileHelper: copies the licence provision file out of the assets.
package com.chivox.cube.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /** Copies the asset into the files folder unless a copy is already there; false when it could not be copied. */
    public static boolean extractProvisionOnce(Context context, String assetName) {
        File target = new File(getFilesDir(context), assetName);
        if (target.exists()) {
            return true;
        }
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }
}
