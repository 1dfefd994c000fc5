/*
 * Operations keyed by an integer layer id. They add overlays; set style strings, ints, bytes and
 * named values; read byte arrays by name, key set or count; and remove or clear layers. What each
 * value means is left to the implementation.
 */
package com.autonavi.ae.gmap.c;

public interface NativeMapApi {
     
    void removeLayer(int resultId);
    
    void setStyleStrings(int layerId, int resultId, String[] styles);
    
    void setStyleInts(int layerId, int resultId, int id);

	void addOverlay(int layerId, String key, int keyId, int type, int size, String[] names);
    
	void setStyleString(int layerId, String value, int enable);
    
	void setBytes(int layerId, byte[] data);
    
	byte[] getByteArrayByName(int layerId, String key);
    
	byte[] getByteArrayFromInts(int layerId, int[] keys, int size, int len);
    
	byte[] getByteArray(int layerId, int count);
    
	void setIntArray(int layerId, int[] name);
    
	void setIntPair(int layerId, int count);
    
	void setIntValue(int layerId, int value);
    
    void setFlagByName(int layerId, String mapStyle, int center);
    
    void setStringValue(int layerId, String name, int count);
    
    void setNamedValue(int layerId, String time, int count);
    
    void clearLayer(int layerId);
}
