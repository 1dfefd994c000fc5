/*
 * Receives results for a map instance, either as names with int values and keys or as raw bytes.
 */
package com.autonavi.ae.gmap.c;

public interface NativeResultCallback {
	
	void onNativeResult(int MapInstance, int id, String[] names, int[] val, int[] keys);

	void onNativeBytes(int MapInstance, byte[] data);
}
