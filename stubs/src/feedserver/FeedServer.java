package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * The stand-in feed server of this machine (not part of the app): serves the sample feeds and
 * thumbnail images kept under stubs/feeds by path on 127.0.0.1, for the feed addresses the app's
 * settings name. Run: java -cp target/classes feedserver.FeedServer [port] [root]
 */
public final class FeedServer {
	private FeedServer() {
	}

	public static HttpServer start(int port, File root) throws IOException {
		final File base = root.getCanonicalFile();
		final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				final File file = new File(base, exchange.getRequestURI().getPath()).getCanonicalFile();
				final boolean found = file.isFile() && file.getPath().startsWith(base.getPath() + File.separator);
				final byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found\n".getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", found ? contentType(file.getName()) : "text/plain");
				exchange.sendResponseHeaders(found ? 200 : 404, body.length);
				final OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	private static String contentType(String name) {
		if (name.endsWith(".xml")) {
			return "application/xml";
		} else if (name.endsWith(".png")) {
			return "image/png";
		} else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
			return "image/jpeg";
		}
		return "application/octet-stream";
	}

	public static void main(String[] args) throws IOException {
		final int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		final File root = new File(args.length > 1 ? args[1] : "stubs/feeds");
		start(port, root);
		System.out.println("Feed server: http://127.0.0.1:" + port + "/ serving " + root.getAbsolutePath());
	}
}
