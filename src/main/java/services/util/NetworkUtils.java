package services.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetworkUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The address a request really goes to: with the system property "feed.address" set (e.g.
     * http://127.0.0.1:8080), that address plus the URL's own path and query, with what a request
     * line may not hold percent-encoded (escapes already there are kept); else the URL as it is.
     */
    public static String route(String url) {
        String base = System.getProperty("feed.address");
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int host = url.indexOf("://");
        int path = url.indexOf('/', host < 0 ? 0 : host + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        StringBuilder quoted = new StringBuilder(base);
        for (byte b : rest.replaceAll("%(?![0-9A-Fa-f]{2})", "%25").getBytes(StandardCharsets.UTF_8)) {
            if (b > ' ' && b < 127 && "\"#<>[\\]^`{|}".indexOf(b) < 0) {
                quoted.append((char) b);
            } else {
                quoted.append(String.format("%%%02X", b & 0xff));
            }
        }
        return quoted.toString();
    }

    /**
     * Does an HTTP GET and returns the body, or null when the request fails.
     */
    public static String downloadString(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(route(url)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
