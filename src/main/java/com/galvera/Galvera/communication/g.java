/*
 * Keeps the application context, stores client ID, secret and redirect URI in e.b, then calls
 * c.a(). b() gives null until this has run.
 */
package com.galvera.Galvera.communication;

import android.content.Context;

public final class g {
	private static Context context;

	public static void a(Context context, String clientId, String clientSecret, String redirectUri) {
		g.context = context.getApplicationContext();
		com.galvera.Galvera.e.b.a = clientId;
		com.galvera.Galvera.e.b.b = clientSecret;
		com.galvera.Galvera.e.b.c = redirectUri;
		com.galvera.Galvera.a.c.a();
	}

	public static Context b() {
		return context;
	}
}
