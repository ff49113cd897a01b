/*
 * Builds request URLs and sends each request on a new thread, then calls the b handler on the main
 * thread. A 2xx JSON body goes to handler.a(JSONObject); everything else goes to handler.a(status,
 * error), with status 0 if no code was read.
 */
package com.galvera.Galvera.communication.b;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

import com.galvera.Galvera.a.b;
import com.galvera.Galvera.a.c;

public final class a {
	public static String a(String url, String path) {
		return url.replaceFirst("/*$", "/") + path.replaceFirst("^/", "");
	}

	public static String a(String url, String name, String value) {
		return Uri.parse(url).buildUpon().appendQueryParameter(name, value).build().toString();
	}

	public static void a(e method, String url, JSONObject body, b handler) {
		a(method, url, new StringEntity(body.toString(), ContentType.APPLICATION_JSON), handler);
	}

	// A url starting with "/" is on the API URL. A logged-in account's access token goes along.
	public static void a(final e method, String url, final HttpEntity body, final b handler) {
		if (url.startsWith("/")) {
			url = a(com.galvera.Galvera.e.a.a("kGalveraAppAPIURLKey"), url);
		}
		// The token is added only when the URL has no access_token, so one already in the URL is
		// kept.
		if (c.c() && Uri.parse(url).getQueryParameter("access_token") == null) {
			url = a(url, "access_token", c.b().a().optString("access_token"));
		}
		final String target = url;
		new Thread() {
			public void run() {
				int status = 0;
				Object result;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
					connection.setRequestMethod(method.name());
					if (body != null) {
						connection.setDoOutput(true);
						connection.setRequestProperty("Content-Type", body.getContentType().getValue());
						body.writeTo(connection.getOutputStream());
					}
					status = connection.getResponseCode();
					// The status is kept before this check, so a non-2xx code such as 404 (404 /
					// 100 = 4) reaches handler.a with its number rather than 0.
					if (status / 100 != 2) {
						throw new IOException("HTTP " + status);
					}
					// The \A delimiter makes next() return the whole body. An empty body, or one
					// that is not a JSON object, throws and is passed on as the error.
					result = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
				} catch (Exception e) {
					result = e;
				}
				final int code = status;
				final Object answer = result;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (answer instanceof JSONObject) {
							handler.a((JSONObject) answer);
						} else {
							handler.a(code, (Exception) answer);
						}
					}
				});
			}
		}.start();
	}
}
