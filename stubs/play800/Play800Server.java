// Stand-in for the Play800 order server and data site, which cannot be had here: a small HTTP
// server on this machine. /sdk/createorder keeps orders, /sdk/clientpaysuccess answers for the
// orders it keeps, /data keeps the event reports whose signature checks with its key.
package play800;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Play800Server {
	/** Orders by order id, as posted to /sdk/createorder. */
	public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
	/** Order ids reported to /sdk/clientpaysuccess. */
	public final List<String> paid = new CopyOnWriteArrayList<>();
	/** The data reports whose signature checked. */
	public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
	private final String key;
	private final HttpServer server;

	public Play800Server(int port, String key) throws IOException {
		this.key = key;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/sdk/createorder", ex -> reply(ex, createOrder(form(ex))));
		server.createContext("/sdk/clientpaysuccess", ex -> {
			String id = form(ex).get("orderid");
			boolean known = id != null && orders.containsKey(id);
			if (known) {
				paid.add(id);
			}
			reply(ex, known ? "{\"result\":0}" : "{\"result\":1,\"msg\":\"unknown order\"}");
		});
		server.createContext("/data", ex -> {
			Map<String, String> f = form(ex);
			String sign = md5(f.get("aid") + f.get("event") + f.get("data") + f.get("time") + key);
			boolean good = sign.equals(f.get("sign"));
			if (good) {
				reports.add(f);
			}
			reply(ex, good ? "{\"result\":0}" : "{\"result\":1,\"msg\":\"bad sign\"}");
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private String createOrder(Map<String, String> f) {
		for (String field : new String[] {"orderid", "uid", "amount"}) {
			if (f.get(field) == null || f.get(field).isEmpty()) {
				return "{\"result\":1,\"msg\":\"missing " + field + "\"}";
			}
		}
		try {
			if (Integer.parseInt(f.get("amount")) <= 0) {
				return "{\"result\":2,\"msg\":\"amount not positive\"}";
			}
		} catch (NumberFormatException e) {
			return "{\"result\":2,\"msg\":\"amount not a number\"}";
		}
		orders.put(f.get("orderid"), f);
		return "{\"result\":0}";
	}

	private static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> f = new HashMap<>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return f;
	}

	private static void reply(HttpExchange ex, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
