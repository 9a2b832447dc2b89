package com.peltero.cp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences and files: cached JSON, downloads, photos to upload and images to share.
 */
public class FileUtil {
    /**
     * This names the preferences file; changing it loses every stored value.
     */
    private static final String PREF_NAME = "mt_merchant_pref";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Longest side of an OCR photo before it is uploaded.
     */
    private static final int OCR_MAX_SIDE = 1280;

    /**
     * The stored text, "" when the key was never set.
     */
    public static String getPres(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putPres(Context context, String key, String value) {
        // apply writes to disk in the background; a read right after already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The JSON file in the app's files folder read as the class, null when absent or empty.
     */
    public static <T> T getData(Context context, String fileName, Class<T> clazz) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try {
            String content = new String(readBytes(file), UTF_8);
            // An empty file gives null without calling Gson. Malformed JSON is not caught here;
            // Gson's JsonSyntaxException reaches the caller.
            return StringUtil.isEmpty(content) ? null : JsonConverter.fromJson(content, clazz);
        } catch (IOException e) {
            LogUtil.e("getData " + e);
            return null;
        }
    }

    /**
     * Writes the JSON text to the app's files folder and returns it read as the class (null for
     * empty text).
     */
    public static <T> T saveData(Context context, String fileName, String content, Class<T> clazz) {
        // A null content is written as an empty file, so a later getData returns null as well.
        String text = content == null ? "" : content;
        try {
            writeBytes(new File(context.getFilesDir(), fileName), text.getBytes(UTF_8));
        } catch (IOException e) {
            // A failed write is only logged; the caller still gets the parsed text even though the
            // file may not hold it.
            LogUtil.e("saveData " + e);
        }
        return StringUtil.isEmpty(text) ? null : JsonConverter.fromJson(text, clazz);
    }

    /**
     * Where a downloaded app package is written.
     */
    public static File createDownloadFile(Context context) {
        // Always the same path, so each download replaces the previous file.
        return new File(externalDir(context), "update.apk");
    }

    /**
     * Path of a file in the app's external files folder (its internal one when there is none).
     */
    public static String getExternal(Context context, String fileName) {
        return new File(externalDir(context), fileName).getAbsolutePath();
    }

    private static File externalDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            // Created when missing, so callers can write into it directly.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file's bytes as Base64 text, "" when it can't be read.
     */
    public static String fileToBase64(String path) {
        try {
            // The whole file is read into memory first.
            return Base64.encodeToString(readBytes(new File(path)), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtil.e("fileToBase64 " + e);
            return "";
        }
    }

    /**
     * An OCR photo scaled down to at most 1280 pixels a side and sent as JPEG Base64 text, ""
     * when it can't be decoded.
     */
    public static String OCRFileToBase64(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size: no pixels are allocated and decodeFile returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample stays a power of two. A 4000x3000 photo: 4000/2 = 2000 is too big, 4000/4 =
        // 1000 fits, so it decodes at about 1000x750. An undecodable file leaves outWidth and
        // outHeight at -1, the loop ends at once and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > OCR_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
        // Only the JPEG bytes are returned, so the bitmap is recycled right after compress.
        bitmap.recycle();
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decodes each Base64 image into a file of the external files folder on a worker thread, then
     * calls the listener from that thread.
     */
    public static void saveDataByBase64List(final Context context, final List<String> base64List, final FileListener listener) {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                List<String> paths = new ArrayList<>();
                try {
                    long time = System.currentTimeMillis();
                    for (int i = 0; i < base64List.size(); i++) {
                        // One timestamp for the batch plus the index gives each file of the batch
                        // its own name.
                        File file = new File(externalDir(context), "share_" + time + "_" + i + ".jpg");
                        // Base64.decode throws IllegalArgumentException on bad text. One bad entry
                        // fails the whole batch; files already written stay on disk.
                        writeBytes(file, Base64.decode(base64List.get(i), Base64.DEFAULT));
                        paths.add(file.getAbsolutePath());
                    }
                } catch (IOException | IllegalArgumentException e) {
                    LogUtil.e("saveDataByBase64List " + e);
                    // The listener runs on a pool thread, so one that touches views must post to
                    // the main thread. An empty list reaches onSuccess with no paths.
                    listener.onFail();
                    return;
                }
                listener.onSuccess(paths);
            }
        });
    }

    /**
     * Reads to the end in 4 KB steps; the stream is closed also when a read throws.
     */
    private static byte[] readBytes(File file) throws IOException {
        InputStream input = new FileInputStream(file);
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            return output.toByteArray();
        } finally {
            input.close();
        }
    }

    private static void writeBytes(File file, byte[] bytes) throws IOException {
        // FileOutputStream truncates an existing file, so the new bytes replace the old content.
        OutputStream output = new FileOutputStream(file);
        try {
            output.write(bytes);
        } finally {
            output.close();
        }
    }

    public interface FileListener {
        void onFail();

        void onSuccess(List<String> paths);
    }
}
