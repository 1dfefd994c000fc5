/*
 * Receives a byte array tagged with an integer map instance.
 */
package com.autonavi.ae.gmap.c;

public interface NativeBytesCallback {
	
	void onBytesChanged(int MapInstance, byte[] data);
    
}
