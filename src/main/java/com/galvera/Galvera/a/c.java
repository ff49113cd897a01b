/*
 * Keeps the signed-in account in one static field, saves it to shared preferences as JSON, and
 * tells registered login and logout listeners when it changes. Sign-in paths either look the user
 * up by device identifier or open an auth view, with the result coming back through handler
 * objects. Package-level methods let those handlers report errors, fetch profiles, request tokens
 * and create users. A listener stays registered until its callback returns true.
 */
package com.galvera.Galvera.a;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.ListIterator;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the current account in the static field current. Login and logout listeners are told when it
 * changes.
 */
public final class c {
	/**
	 * Raw lists hold listener objects; each is removed only through the iterator while it is
	 * notified, or by the b overloads.
	 */
	private static ArrayList loginListeners = new ArrayList();
	private static ArrayList logoutListeners = new ArrayList();
	/**
	 * Null means no one is signed in; c() is the test used throughout.
	 */
	static a current = null;

	public static void a(n listener) {
		loginListeners.add(listener);
	}

	public static void b(n listener) {
		loginListeners.remove(listener);
	}

	public static void a(o listener) {
		logoutListeners.add(listener);
	}

	public static void b(o listener) {
		logoutListeners.remove(listener);
	}

	public static boolean c() {
		return current != null;
	}

	/**
	 * Setting the account notifies login listeners first and then saves it, so it survives a
	 * restore through a().
	 */
	public static void a(a account) {
		current = account;
		notifyLoginListeners(null);
		g();
	}

	public static a b() {
		return current;
	}

	/**
	 * With a non-null error every listener gets onError, otherwise onLogin with the current
	 * account. Removal goes through the iterator, so dropping a listener mid-loop does not break
	 * the iteration.
	 */
	private static void notifyLoginListeners(Exception error) {
		synchronized (loginListeners) {
			ListIterator it = loginListeners.listIterator();
			while (it.hasNext()) {
				n listener = (n) it.next();
				if (error != null) {
					if (listener.onError(error)) {
						it.remove();
					}
				} else if (listener.onLogin(current)) {
					it.remove();
				}
			}
		}
	}

	private static void retrieveUser(String deviceId, boolean refresh) {
		// The refresh flag and device identifier are handed to the response handler built for this
		// lookup.
		String url = com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.e.a.a("kGalveraAppAPIURLKey"), "verified"), "identifier", deviceId);
		com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.e.GET, url, (HttpEntity) null, new i(refresh, deviceId));
	}

	public static void f() {
		String deviceId = com.galvera.Galvera.d.d.b();
		String url = com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.e.a.a("kGalveraAppAPIURLKey"), "verified"), "identifier", deviceId);
		// Same lookup as retrieveUser, but its handler gets no arguments and no listener is
		// registered first.
		com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.e.GET, url, (HttpEntity) null, new h());
	}

	public static void a(boolean refresh, n loginListener) {
		// When already signed in, the listener is called at once and is never registered, so its
		// return value is ignored.
		if (current != null) {
			loginListener.onLogin(current);
			return;
		}
		a(loginListener);
		retrieveUser(com.galvera.Galvera.d.d.b(), refresh);
	}

	/**
	 * Restores the account saved by g. An empty string means no account. Malformed JSON leaves current
	 * null and notifies no one.
	 */
	public static void a() {
		String accountJSON = com.galvera.Galvera.communication.g.b().getSharedPreferences("EpAccountPrefsFile", 0).getString("data", "");
		// Preferences are opened in mode 0 with "" as the default, so a missing key acts like a
		// saved logout.
		if (accountJSON != null && accountJSON.length() != 0) {
			try {
				current = new a(new JSONObject(accountJSON));
				notifyLoginListeners(null);
			} catch (JSONException e) {
				current = null;
			}
		}
	}

	public static void g() {
		String accountJSON = "";
		if (c()) {
			// When signed out, an empty string is stored, which a() reads as no account.
			accountJSON = current.a().toString();
		}
		SharedPreferences.Editor e = com.galvera.Galvera.communication.g.b().getSharedPreferences("EpAccountPrefsFile", 0).edit();
		e.putString("data", accountJSON);
		// commit writes synchronously, so the saved value matches current when g returns.
		e.commit();
	}

	public static void d() {
		// The old account is kept so logout listeners receive it after current and the saved copy
		// are cleared.
		a account = current;
		current = null;
		g();
		// All web-view cookies are removed along with the account.
		CookieManager.getInstance().removeAllCookie();
		synchronized (logoutListeners) {
			ListIterator it = logoutListeners.listIterator();
			while (it.hasNext()) {
				if (((o) it.next()).onLogout(account)) {
					it.remove();
				}
			}
		}
	}

	public static void c(n loginListener) {
		// Like the refresh variant, a signed-in account skips registration; otherwise the listener
		// waits for the auth view to finish.
		if (current != null) {
			loginListener.onLogin(current);
			return;
		}
		a(loginListener);
		Intent intent = com.galvera.Galvera.view.g.a(com.galvera.Galvera.view.j.AUTH);
		intent.putExtra("client_secret", com.galvera.Galvera.e.b.b);
		intent.putExtra("client_id", com.galvera.Galvera.e.b.a);
		intent.putExtra("redirect_uri", com.galvera.Galvera.e.b.c);
		com.galvera.Galvera.view.g.a(intent, new k());
	}

	public static void a(String displayType, p connectionListener) {
		if (!c()) {
			// Signing in comes first; the handler carries the display type and listener so the
			// request can continue afterwards.
			c(new l(displayType, connectionListener));
			return;
		}
		com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.e.GET, "/me/connections", (HttpEntity) null, new m(displayType, connectionListener));
	}

	public static void e() {
		String deviceId = com.galvera.Galvera.d.d.b();
		String url = com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.e.a.a("kGalveraAppAPIURLKey"), "connect/verify/reset"), "identifier", deviceId);
		// Uses the same device identifier as the lookups, with the "connect/verify/reset" path.
		com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.e.GET, url, (HttpEntity) null, new g());
	}

	/**
	 * Package access lets response handlers pass a failure to every login listener.
	 */
	static void notifyLoginError(Exception error) {
		notifyLoginListeners(error);
	}

	// Fetches the profile that belongs to the given access token.
	static void fetchProfile(String accessToken) {
		com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.e.GET, com.galvera.Galvera.communication.b.a.a("/me", "access_token", accessToken), (HttpEntity) null, new j(accessToken));
	}

	// Requests an access token with the user's name and password.
	static void requestAccessToken(String username, String password) {
		// The body carries the password grant type with the user's name and password plus the
		// client id and client credentials.
		JSONObject body = new JSONObject();
		try {
			body.put("grant_type", "password");
			body.put("username", username);
			body.put("password", password);
			body.put("client_id", com.galvera.Galvera.e.b.a);
			body.put("client_secret", com.galvera.Galvera.e.b.b);
		} catch (JSONException e) {
		}
		com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.e.POST, com.galvera.Galvera.e.a.a("kGalveraAccessTokenURLKey"), body, new d());
	}

	static void retrieveUser(String deviceId) {
		// Defaults refresh to false.
		retrieveUser(deviceId, false);
	}

	// Opens the view that connects the account to the given service.
	static void openConnectionView(String service, p connectionListener) {
		Intent intent = com.galvera.Galvera.view.g.a(com.galvera.Galvera.view.j.ADD_CONNECTION);
		intent.putExtra("service", service);
		// A fixed redirect URI is sent along with the service name.
		intent.putExtra("redirect_uri", "x-galvera://connection");
		com.galvera.Galvera.view.g.a(intent, new e(connectionListener, service));
	}

	// Creates a user for the given device identifier.
	static void createUser(String deviceId) {
		JSONObject body = new JSONObject();
		try {
			// The body holds only the device identifier, which is passed again to the response
			// handler.
			body.put("identifier", deviceId);
		} catch (JSONException e) {
		}
		com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.e.POST, "/users", body, new f(deviceId));
	}
}
