package com.selrelin.weather.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the JSON files bundled in assets.
 */
public class GetJsonDataUtil {

    /**
     * The whole asset file as UTF-8 text; what was read before a failure (usually "") when it
     * can't be read.
     */
    public String getJson(Context context, String fileName) {
        // Collects the bytes first and decodes them only once, at the end. This way a UTF-8
        // character split across two reads stays whole.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // After a failure, the bytes read so far are still returned.
            e.printStackTrace();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
