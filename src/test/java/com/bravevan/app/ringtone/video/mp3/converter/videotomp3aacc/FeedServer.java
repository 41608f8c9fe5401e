/*
 * Serves the files under stubs/feeds over HTTP on the loopback address, at a port the system
 * picks. Tests point feed URLs at it through url and stop it with close, usually in
 * try-with-resources.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Serves stubs/feeds, the stand-in for the maker's feeds, on a free port of this machine. */
public final class FeedServer implements AutoCloseable {
    private static final Path FEEDS = Paths.get("stubs", "feeds").toAbsolutePath();
    private final HttpServer server;

    public FeedServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The path minus its leading slash is resolved under FEEDS and normalized. A result
            // outside FEEDS, or one that is not a regular file, gets 404 with length -1, meaning
            // no body.
            Path file = FEEDS.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(FEEDS) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public String url(String file) {
        return "http://localhost:" + server.getAddress().getPort() + "/" + file;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }
}
