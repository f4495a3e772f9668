package d.a.a.a;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Replacement for the disk cache that the code calls under this obfuscated name (no registry
 * serves it): one file per key in the app's cache dir, holding the expiry time and the value.
 * d = get(Context), p = getAsString(key), z = put(key, String, seconds),
 * x = put(key, Serializable, seconds).
 */
public class a {
    private final File mDir;

    private a(File dir) {
        mDir = dir;
        dir.mkdirs();
    }

    public static a d(Context context) {
        return new a(new File(context.getCacheDir(), "disk_cache"));
    }

    /** The text saved under key, or null when there is none or it has expired. */
    public String p(String key) {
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

    public void z(String key, String value, int saveSeconds) {
        x(key, value, saveSeconds);
    }

    public void x(String key, Serializable value, int saveSeconds) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mDir, key)))) {
            out.writeLong(System.currentTimeMillis() + saveSeconds * 1000L);
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
