/*
 * Device, package and view helpers: storage path, version info, phone-number check, clipboard
 * copy, and rendering a View to a JPEG under APP.path.
 */
package com.wz.bigbear.Util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.wz.bigbear.APP;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 工具类
 */
public class MyUtil {

    /**
     * SD卡根目录, null when no external storage is mounted
     */
    public static String getSDPath() {
        // Anything other than mounted, including read-only, returns null, so callers must check
        // for null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /* 版本号 (versionCode) */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package that cannot be found yields 0, which callers cannot tell apart from a real
            // code of 0.
            return 0;
        }
    }

    /* 版本名 (versionName) */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /* 手机号: 11 digits starting with 1 */
    public static boolean isPhone(String phone) {
        // matches() needs the whole string, so "13800138000" passes, while surrounding spaces or a
        // "+86" prefix fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /* 复制到剪贴板 */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the success toast shows without checking the clipboard.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        TM.showShort(context, "复制成功");
    }

    /* 把View画成图片 */
    public static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // A view that was never laid out reports 0, so it is measured unconstrained and laid out
        // at its natural size.
        if (w <= 0 || h <= 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Clamped to 1 because a bitmap cannot have zero width or height.
            w = Math.max(1, v.getMeasuredWidth());
            h = Math.max(1, v.getMeasuredHeight());
            // The view is laid out at the top-left corner, which sets its width and height for the
            // draw below.
            v.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // A white fill first, so transparent areas come out white rather than black in a JPEG,
        // which has no alpha.
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bmp;
    }

    /* 保存图片到 APP.path */
    public static void saveFile(Bitmap bm, String fileName) throws IOException {
        // The name is appended to APP.path as is, so any separator must already be part of
        // APP.path.
        File file = new File(APP.path + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // Quality 100 is the least lossy JPEG setting; alpha is lost in the process.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
    }
}
