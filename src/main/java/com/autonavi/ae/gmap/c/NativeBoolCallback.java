/*
 * Receives a boolean value tagged with an integer id.
 */
package com.autonavi.ae.gmap.c;

public interface NativeBoolCallback {
	
	void setBooleanValue(int id, boolean op);
    
}
