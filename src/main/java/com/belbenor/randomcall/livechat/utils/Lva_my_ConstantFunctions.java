package com.belbenor.randomcall.livechat.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens: JSON mapping, the stored user file, dates, files and
 * fragments.
 */
public class Lva_my_ConstantFunctions {

    /**
     * Folder under getFilesDir() that holds serialised objects. The logout and sign-up code
     * deletes "serlization/Lva_my_User.ser" by this same path.
     */
    private static final String SERIALIZATION_DIR = "serlization";

    private static final Gson gson = new Gson();

    /**
     * Returns null, after printing the error, when the text is not JSON of that shape.
     */
    public static <T> T jsonToPojo(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String PojoTojson(Object object) {
        return gson.toJson(object);
    }

    /**
     * The file of a class is "<simple class name>.ser", so the user lives in
     * "serlization/Lva_my_User.ser".
     */
    private static File getSerializedFile(Context context, String name) {
        File dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + SERIALIZATION_DIR);
        return new File(dir + File.separator + name + ".ser");
    }

    /**
     * Writes the object over any earlier file of its class. A null object writes nothing.
     */
    public static synchronized void write(Context context, Serializable object) {
        if (object == null) {
            return;
        }
        File file = getSerializedFile(context, object.getClass().getSimpleName());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing of that class was written, or the file cannot be read back.
     */
    public static synchronized <T> T read(Context context, Class<T> cls) {
        File file = getSerializedFile(context, cls.getSimpleName());
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object object = in.readObject();
            return cls.isInstance(object) ? cls.cast(object) : null;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A directory is emptied first, since File.delete only removes empty ones. A null or missing
     * file is ignored.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return;
        }
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        fileOrDirectory.delete();
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * True only for an http or https URL. A bare file name such as "42.png" is false, so callers
     * put img_path in front of it.
     */
    public static boolean IsvalidUrl(String url) {
        return url != null && URLUtil.isNetworkUrl(url);
    }

    /**
     * A message id that no other message of this chat shares: the other user's id, the time in
     * milliseconds and a random part.
     */
    public static String GetUnique(String otherUserId) {
        return otherUserId + "_" + System.currentTimeMillis() + "_" + (new Random().nextInt(900000) + 100000);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text written in UTC, as chat timestamps are read.
     */
    public static SimpleDateFormat getUtcDateFormate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Parses the 24-hour time part ("HH:mm:ss") of a local date and time.
     */
    public static SimpleDateFormat getTimeFormate() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US);
    }

    /**
     * How many milliseconds ago the UTC date was, for example 5000 for a date five seconds old.
     * A date in the future gives a negative age, and text that does not match the format gives -1.
     */
    public static long formatUTCToDate(String date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date utcDate = dateFormat.parse(date);
            return System.currentTimeMillis() - utcDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * A file path for a picked Uri. A file Uri gives its own path, a media Uri the path the media
     * store records. Anything else (for example a document Uri with no readable path) is copied
     * into the cache folder, and the copy's path is returned. Null when the Uri cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Puts the fragment, with args as its arguments, into the container in place of what it holds.
     * Nothing happens once the activity is finishing.
     */
    public static void replaceFragment(Activity activity, FragmentManager fragmentManager, boolean addToBackStack, Fragment fragment, Bundle args, int containerId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
    }
}
