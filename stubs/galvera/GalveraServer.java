// Stand-in for the Galvera account server: keeps its users in memory and answers the SDK's calls.
package galvera;

import android.net.Uri;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import org.json.JSONObject;

/**
 * Routes each request by path under one lock: /users makes a user for a device identifier,
 * /oauth/token matches the name:password accounts given to start, /verified finds a device's user,
 * /connect/verify/reset forgets a device, and other /connect/ paths mark a service connected and
 * redirect.
 */
public final class GalveraServer implements HttpHandler {
	private final Map<String, JSONObject> users = new HashMap<>();
	private final Map<String, JSONObject> devices = new HashMap<>();
	private final Map<String, String> logins = new HashMap<>(); // access tokens by "name:password"

	public static HttpServer start(int port, String... accounts) throws Exception {
		GalveraServer galvera = new GalveraServer();
		for (String account : accounts) {
			galvera.logins.put(account, galvera.newUser("username", account.split(":")[0]).getString("access_token"));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", galvera);
		server.start();
		return server;
	}

	private JSONObject newUser(String key, String value) throws Exception {
		String token = "token" + users.size();
		users.put(token, new JSONObject().put("id", users.size() + 1).put("access_token", token).put(key, value).put("connections", new JSONObject()));
		return users.get(token);
	}

	public synchronized void handle(HttpExchange exchange) throws IOException {
		try {
			Uri uri = Uri.parse(exchange.getRequestURI().toString());
			String path = uri.getPath(), service = uri.getLastPathSegment();
			Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
			JSONObject body = new JSONObject(in.hasNext() ? in.next() : "{}");
			JSONObject answer = users.get(uri.getQueryParameter("access_token"));
			int status = 401;
			if (path.equals("/verified")) {
				answer = devices.get(uri.getQueryParameter("identifier"));
				status = 404;
			} else if (path.equals("/users")) {
				devices.put(body.getString("identifier"), answer = newUser("identifier", body.getString("identifier")));
			} else if (path.equals("/oauth/token")) {
				String token = logins.get(body.optString("username") + ":" + body.optString("password"));
				answer = token == null ? null : new JSONObject().put("access_token", token);
			} else if (path.equals("/connect/verify/reset")) {
				devices.remove(uri.getQueryParameter("identifier"));
				answer = new JSONObject();
			} else if (path.startsWith("/connect/") && answer != null) {
				answer.getJSONObject("connections").put(service, true);
				exchange.getResponseHeaders().set("Location", uri.getQueryParameter("redirect_uri") + "?service=" + service);
				answer = null;
				status = 302;
			}
			byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(answer == null ? status : 200, bytes.length);
			exchange.getResponseBody().write(bytes);
		} catch (Exception e) {
			throw new IOException(e);
		} finally {
			exchange.close();
		}
	}
}
