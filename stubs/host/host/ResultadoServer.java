/*
 * Stand-in for the results service, which can't be reached here: a small HTTP server on localhost
 * that answers every GET with the draw given on its command line, as JSON with "numero" and
 * "listaDezenas" (two-digit strings).
 * Usage: ResultadoServer PORT NUMERO DEZENA...
 */
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ResultadoServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = start(Integer.parseInt(args[0]), args[1], java.util.Arrays.copyOfRange(args, 2, args.length));
		System.out.println("resultado em " + url(server));
	}

	/** Starts the server on this port (0: any free one) serving draw numero with these numbers. */
	public static HttpServer start(int port, String numero, String... dezenas) throws Exception {
		StringBuilder lista = new StringBuilder();
		for (String dezena : dezenas) {
			lista.append(lista.length() > 0 ? "," : "").append(String.format("\"%02d\"", Integer.parseInt(dezena)));
		}
		byte[] json = ("{\"numero\":" + Integer.parseInt(numero) + ",\"listaDezenas\":[" + lista + "]}")
				.getBytes(StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, json.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(json);
			}
		});
		server.start();
		return server;
	}

	public static String url(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}
}
