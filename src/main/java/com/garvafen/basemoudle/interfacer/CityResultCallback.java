/*
 * Callback contract that hands a result back as one or two untyped objects.
 */
package com.garvafen.basemoudle.interfacer;

public interface CityResultCallback {
    void OnBackResult(Object result);
    void OnBackResult(Object arg0, Object arg1);

}
