package org.afinal.simplecache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Replacement for ASimpleCache's ACache, the disk cache with expiry (no registry serves it): one
 * file per key in the app's cache dir, holding the expiry time and the value.
 */
public class ACache {
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "disk_cache"));
    }

    /** The text saved under key, or null when there is none or it has expired. */
    public String getAsString(String key) {
        File file = new File(mDir, key);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            if (in.readLong() >= System.currentTimeMillis()) {
                return (String) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
        file.delete();
        return null;
    }

    public void put(String key, String value, int saveSeconds) {
        put(key, (Serializable) value, saveSeconds);
    }

    public void put(String key, Serializable value, int saveSeconds) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mDir, key)))) {
            out.writeLong(System.currentTimeMillis() + saveSeconds * 1000L);
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
