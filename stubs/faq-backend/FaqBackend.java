/*
 * Stand-in for the FAQ backend, for runs and tests on this machine only: it is not the real
 * backend. It serves GET /faqs.json from the faqs.json data file beside this source file, on
 * 127.0.0.1 and the port given on the command line (0 picks a free one; the chosen port is
 * printed on the first line of output).
 *
 * Run: java stubs/faq-backend/FaqBackend.java 8089
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FaqBackend {
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java stubs/faq-backend/FaqBackend.java <port>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        // Run as a source file, the code source is this .java file; compiled, it is the class directory.
        Path here = Paths.get(FaqBackend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path data = Files.isDirectory(here) ? here.resolve("faqs.json") : here.resolveSibling("faqs.json");

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/faqs.json", exchange -> {
            try (exchange) {
                if (!"GET".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(405, -1);
                    return;
                }
                // Read on every request, so edits to the data file show without a restart.
                byte[] body = Files.readAllBytes(data);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.out.println("FAQ stand-in serving " + data + " on http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.out.flush();
    }
}
