package com.hyphenate.easeui.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**************************************************************
 * DataHolder class is a singleton utility used to hold and retrieve
 * data objects within an application.  Data objects are stored in memory
 * using a weak reference map to avoid memory leaks.
 */
public class DataHolder {
    /**
     * Created on the first call to getInstance and then kept for the life of the process.
     */
    private static DataHolder instance;
    /**
     * Values are held weakly, so an entry can remain after its object has been garbage collected.
     */
    private Map<String, WeakReference<Object>> data = new HashMap<String, WeakReference<Object>>();

    public static DataHolder getInstance() {
        if (instance == null) {
            instance = new DataHolder();
        }
        return instance;
    }


    /**
     * Remove the data object associated with the given name from
     * memory.
     *
     * @param name
     */
    public void remove(String name) {
        if (data != null) {
            data.remove(name);
        }
    }

    /**
     * Return the data object associated with the given name.
     *
     * @param name
     * @return
     */
    public Object retrieve(String name) {
        // The name must have been saved first; if its object was collected since, this returns
        // null.
        return data.get(name).get();
    }

    /**
     * Store the given data object in memory using the given name for later
     * retrieval.
     *
     * @param name
     * @param object
     */
    public void save(String name, Object object) {
        data.put(name, new WeakReference<Object>(object));
    }

}
