/*
 * Reads bundled assets through the Context's AssetManager and turns them into a file, a UTF-8
 * string or a Drawable. Each method opens its own stream and handles failure itself by returning
 * false, an empty string or null, or by doing nothing, so callers never see an exception from
 * them. The two copy methods move bytes in 1024-byte chunks; copyDatabaseFromAssets writes the
 * asset to the app's database path for the same name.
 */
package com.garvafen.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.garvafen.basemoudle.utils.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.util.EncodingUtils;

public class AssetUtils {
	
	/**
	 * Returns true only when the copy loop finishes; a failure while opening, reading or writing
	 * returns false, and the finally block closes whichever streams were opened.
	 */
	public static boolean copyAssetToFile(Context context, String srcAsset, String targetFilePath) {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = context.getAssets().open(srcAsset);
			os = new FileOutputStream(targetFilePath);
			
			final int BUFFER_SIZE = 1024;
			byte[] tmp = new byte[BUFFER_SIZE];
			int readBytes = 0;
			// read returns -1 at end of stream, which ends the loop; a 300-byte asset takes one
			// pass that writes 300 bytes.
			while((readBytes = is.read(tmp)) > 0) {
				os.write(tmp, 0, readBytes);
			}
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if(is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
			if(os != null) {
				try {
					os.close();
				} catch (Exception e) {
				}
			}
		}
	}
	
	public static String readAssetAsString(Context context, String asset) {
		// Starting from an empty string means a missing asset or read error returns "" rather than
		// null.
		String text = "";
		try {
			InputStream in = context.getResources().getAssets().open(asset);
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			text = EncodingUtils.getString(buffer, "UTF-8");
			in.close();
		} catch (Exception e) {
		}
		
		return text;
	}
	
	public static Drawable loadAssetDrawable(Context context, String asset) {
		try {
			InputStream buffer = context.getResources().getAssets().open(asset);
			return Drawable.createFromStream(buffer, null);
		} catch (OutOfMemoryError e) {
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	public static void loadAssetIntoImageView(Context context, ImageView imageView, String asset) {
		try {
			if (context == null || StringUtils2.isEmpty(asset)) {
				return;
			}
			InputStream buffer = context.getResources().getAssets().open(asset);
			Drawable drawable = Drawable.createFromStream(buffer, null);
			imageView.setImageDrawable(drawable);
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
		}
	}
	
	/**
	 * Copies the database only when no file with that name exists, so a database already on the
	 * device is never overwritten. Errors are swallowed, and a partly written file is removed so a
	 * later call copies again.
	 */
	public static void copyDatabaseFromAssets(Context context, String dbName) {
		if (context == null) return;
		File databaseFile = context.getDatabasePath(dbName);
		if (databaseFile.exists()) {
			return;
		}
		// FileOutputStream does not create parent directories, so the database directory is made
		// first when absent.
		if (!databaseFile.getParentFile().exists()) {
			databaseFile.getParentFile().mkdir();
		}
		InputStream inputStream = null;
		OutputStream outputStream = null;
		try {
			inputStream = context.getAssets().open(dbName);
			String tmpFile = databaseFile.getAbsolutePath();
			outputStream = new FileOutputStream(tmpFile);
			
			byte[] buffer = new byte[1024];
			int num = 0;
			while (true) {
				num = inputStream.read(buffer);
				if (num <= 0) {
					break;
				} else {
					outputStream.write(buffer, 0, num);
				}
			}
			inputStream.close();
			outputStream.close();
		} catch (Exception e) {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception ignored) {
				}
			}
			databaseFile.delete();
		}
	}
}
