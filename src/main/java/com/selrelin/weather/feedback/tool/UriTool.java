package com.selrelin.weather.feedback.tool;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files behind the pictures the picker returns.
 */
public class UriTool {

    /**
     * The file of a file: Uri, or a copy in the cache of what a content: Uri holds; null when it
     * can't be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        // A file: Uri already names a file, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The time stamp keeps two picks with the same last segment from overwriting each other's
        // copy.
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Stops at the end of the stream, where read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
