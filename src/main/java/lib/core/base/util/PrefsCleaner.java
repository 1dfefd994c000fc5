/*
 * Keeps string settings in a Properties file in the app's private storage, through one shared
 * instance. Each read loads the whole file again. Each write loads it, changes the loaded copy and
 * rewrites the full file, all under the instance lock, so two writers in this process cannot lose
 * each other's changes.
 */
package lib.core.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The app's key/value config kept as a java.util.Properties file in the private "config" folder.
 * get and getInstance return the same object; every write saves the whole file at once.
 */
public class PrefsCleaner {

    private static final String APP_CONFIG = "config";

    private static PrefsCleaner instance;

    private final File file;

    private PrefsCleaner(Context context) {
        // getDir creates the private directory if needed; the file inside it has the same name.
        file = new File(context.getDir(APP_CONFIG, Context.MODE_PRIVATE), APP_CONFIG);
    }

    public static synchronized PrefsCleaner getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an activity; the given
            // context is used only if that is null.
            instance = new PrefsCleaner(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static PrefsCleaner get(Context context) {
        return getInstance(context);
    }

    public synchronized Properties getProperties() {
        Properties props = new Properties();
        if (!file.exists()) {
            // No file yet means no settings: an empty Properties, never null.
            return props;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            // A read error is only printed, and whatever was loaded so far is returned, possibly
            // nothing.
            e.printStackTrace();
        }
        return props;
    }

    private synchronized void save(Properties props) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getProperty(String key) {
        return getProperties().getProperty(key);
    }

    public synchronized void setProperty(String key, String value) {
        Properties props = getProperties();
        // Properties rejects a null key or value with NullPointerException, and then nothing is
        // saved.
        props.setProperty(key, value);
        save(props);
    }

    /**
     * Adds the given entries to the stored ones (existing keys are overwritten).
     */
    public synchronized void setProperties(Properties ps) {
        Properties props = getProperties();
        props.putAll(ps);
        save(props);
    }

    public synchronized void remove(String... keys) {
        Properties props = getProperties();
        for (String key : keys) {
            // Absent keys are ignored; the file is rewritten even when no keys are given.
            props.remove(key);
        }
        save(props);
    }
}
