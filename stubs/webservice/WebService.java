// Stand-in for the app's web service (service.example, app.service.example): an HTTP server on
// 127.0.0.1 that answers each request from its own files, files/<host><path>[/<bare query word>].
// Runs point the JVM's http.proxyHost/http.proxyPort at it, so the app's URLs stay as they are.
package webservice;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class WebService {
    public static final File FILES = new File("stubs/webservice/files");
    private static HttpServer server;

    /** Starts the server once on a free port of 127.0.0.1 and points the JVM's HTTP proxy at it. */
    public static synchronized int start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                URI uri = exchange.getRequestURI();
                String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
                String query = uri.getRawQuery();
                File file = new File(FILES, host + uri.getPath() + (query != null && !query.contains("=") ? "/" + query : ""));
                boolean found = file.isFile();
                byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

}
