// Stand-in for the app's remote feed server: an HTTP server on 127.0.0.1 that answers every request
// with the JSON document it was last given (a request whose path ends with the name of a file in its
// image folder gets that file) and keeps the paths and queries it was asked for.
package feed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeedServer {
    private final HttpServer server;
    private volatile byte[] document = new byte[0];
    /** Each request's path and query, in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public FeedServer(File images) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(query == null ? path : path + "?" + query);
            File image = new File(images, path.substring(path.lastIndexOf('/') + 1));
            byte[] body = image.isFile() ? Files.readAllBytes(image.toPath()) : document;
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to give the app as its "feed.address" setting. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers every later request with this document. */
    public void serve(String json) {
        document = json.getBytes(StandardCharsets.UTF_8);
    }

    public void stop() {
        server.stop(0);
    }
}
