// Stand-in for the game's server and its high-score server, which can't be had here. One small
// HTTP server on loopback that keeps its players while it runs and answers every tag the game
// sends: registernew, getuid, test (rename), update, loaddetails and highscore. Values go out as
// JSON strings under the field names the game reads. The game's URLs stay as they are: the JVM's
// http.proxyHost and http.proxyPort settings send them here, whatever host they name.
// Start it alone with: mvn test-compile exec:java -Dexec.classpathScope=test
//   -Dexec.mainClass=com.EldeMex.ThemeSlotsAutumn.GameServerStandIn (port 8099)
package com.EldeMex.ThemeSlotsAutumn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServerStandIn {
	/** The players by uid, each a map of the fields the game sent. */
	public final Map<String, Map<String, String>> players = new LinkedHashMap<>();
	private final HttpServer server;
	private int nextUid = 1;

	public GameServerStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new LinkedHashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		byte[] reply = json(answer(form)).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	synchronized Map<String, String> answer(Map<String, String> form) {
		String tag = form.remove("tag");
		Map<String, String> reply = new LinkedHashMap<>();
		Map<String, String> player = players.get(form.get("uid"));
		if ("registernew".equals(tag)) {
			player = new LinkedHashMap<>(form);
			player.put("uid", Integer.toString(nextUid++));
			player.putIfAbsent("level", "1");
			players.put(player.get("uid"), player);
		} else if ("getuid".equals(tag)) {
			// The game sends its install id as uid; an unknown install gets an empty name.
			player = null;
			for (Map<String, String> known : players.values())
				if (known.get("androidid").equals(form.get("uid")))
					player = known;
			if (player == null)
				player = Map.of("uid", "", "name", "", "exp", "0", "coins", "0", "level", "0");
		} else if ("test".equals(tag) && player != null) {
			player.put("name", form.get("name"));
		} else if ("update".equals(tag) && player != null) {
			player.putAll(form);
		} else if ("highscore".equals(tag)) {
			List<Map<String, String>> best = new ArrayList<>(players.values());
			best.sort(Comparator.comparingLong((Map<String, String> p) -> Long.parseLong(p.get("level")))
					.thenComparingLong(p -> Long.parseLong(p.get("exp"))).reversed());
			int number = Integer.parseInt(form.get("number"));
			if (number >= best.size()) {
				reply.put("success", "0");
				return reply;
			}
			reply.put("success", "1");
			reply.put("Name", best.get(number).get("name"));
			reply.put("Level", best.get(number).get("level"));
			return reply;
		} else if (!"loaddetails".equals(tag)) {
			player = null;
		}
		if (player == null) {
			reply.put("success", "0");
			return reply;
		}
		reply.put("success", "1");
		reply.putAll(player);
		return reply;
	}

	private static String json(Map<String, String> fields) {
		StringBuilder out = new StringBuilder("{");
		for (Map.Entry<String, String> field : fields.entrySet()) {
			if (out.length() > 1)
				out.append(',');
			out.append(quote(field.getKey())).append(':').append(quote(field.getValue()));
		}
		return out.append('}').toString();
	}

	private static String quote(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\')
				out.append('\\').append(c);
			else if (c < ' ')
				out.append(String.format("\\u%04x", (int) c));
			else
				out.append(c);
		}
		return out.append('"').toString();
	}

	public static void main(String[] args) throws IOException {
		GameServerStandIn server = new GameServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
		System.out.println("Game server stand-in on 127.0.0.1:" + server.port());
	}
}
