// Stand-in for the object storage the feedback pictures go to (the OSS Android SDK's PUT, with the
// bucket in the path as for an address given by IP): it keeps each uploaded file under its bucket
// and name, in memory, and serves it back on GET.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class StorageServer {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    void serve(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath();
        byte[] body;
        if ("PUT".equals(ex.getRequestMethod())) {
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream file = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    file.write(buffer, 0, n);
                }
                files.put(key, file.toByteArray());
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(files.get(key)) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            body = new byte[0];
        } else if (files.containsKey(key)) {
            body = files.get(key);
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
