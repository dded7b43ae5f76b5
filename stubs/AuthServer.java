// Stand-in for the auth (sign-in) service, which this project does not have: java stubs/AuthServer.java PORT TOKEN...
// GET /token/check?access_token=T answers true when T is one of the given tokens, else false.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

public class AuthServer {

	public static void main(String[] args) throws Exception {
		List<String> tokens = Arrays.asList(args).subList(1, args.length);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/token/check", exchange -> {
			boolean valid = false;
			for (String param : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
				valid |= param.startsWith("access_token=") && tokens.contains(param.substring(13));
			}
			byte[] body = String.valueOf(valid).getBytes();
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
