/*
 * Static helpers that store and read primitive values in one private SharedPreferences file named
 * by companyInfo, plus a recursive wipe of the app's internal cache directory. Each save opens the
 * file, puts a single key and calls commit(), which writes synchronously on the calling thread.
 * Getters return fixed defaults for missing keys: an empty string, 0, 0.0f, true for getBoolean
 * and false for getBoolean2.
 */
package com.wz.bigbear.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class SharePreferenceUtil {


    /**
     * Public and not final; reassigning it redirects every later read and write to another
     * preferences file.
     */
    public static String companyInfo = "Info";

    public static void saveString(Context context, String key, String value) {

        // The boolean returned by commit() is discarded, so a failed write goes unreported.
        context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();

    }

    public static void saveFloat(Context context, String key, Float value) {

        // value is a boxed Float, so passing null throws NullPointerException when it is unboxed.
        context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE).edit()
                .putFloat(key, value).commit();

    }

    public static void saveInt(Context context, String key, int value) {

        context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE).edit()
                .putInt(key, value).commit();

    }

    public static void saveLong(Context context, String key, long value) {

        context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE).edit()
                .putLong(key, value).commit();

    }

    public static void saveBoolean(Context context, String key, boolean value) {

        context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return "";
        }
        // A missing key returns an empty string, not null. A key stored under another type makes
        // SharedPreferences throw ClassCastException.
        return sharedPreferences.getString(key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return defaultValue;
        }
        return sharedPreferences.getString(key, defaultValue);
    }

    public static int getInt(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return 0;
        }
        return sharedPreferences.getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return defaultValue;
        }
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return 0;
        }
        return sharedPreferences.getLong(key, 0);
    }

    public static float getFloat(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return 0.0F;
        }
        return sharedPreferences.getFloat(key, 0.0F);
    }

    public static boolean getBoolean(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return true;
        }
        // A missing key reads as true here; getBoolean2 reads the same key with a default of
        // false.
        return sharedPreferences.getBoolean(key, true);
    }

    public static boolean getBoolean2(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return false;
        }
        return sharedPreferences.getBoolean(key, false);
    }

    public static void delete(Context context) {
        // Removes every key in this one file, including all SpName entries, and leaves other
        // preference files untouched.
        SharedPreferences preferences = context.getSharedPreferences(companyInfo, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * 清除本应用内部缓存
     */
    public static void cleanInternalCache(Context context) {
        // Only the internal cache directory is cleared; the directory itself remains.
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 按目录删除本地缓存
     *
     * @param directory 本地缓存目录
     */

    private static void deleteFilesByDirectory(File directory) {
        // Depth-first: each child's contents are deleted before the child, so File.delete() is
        // applied to emptied directories. Return values from delete() are ignored, and listFiles()
        // can return null on an I/O error.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                deleteFilesByDirectory(item);
                item.delete();
            }
        }
    }
}
