/*
 * On success, sets the reply's access_token to the held token and passes the wrapped reply to c.a.
 * A JSONException from put is ignored.
 */
package com.galvera.Galvera.a;

import org.json.JSONException;
import org.json.JSONObject;

final class j extends b {
	private final String accessToken;

	j(String accessToken) {
		this.accessToken = accessToken;
	}

	public void a(JSONObject response) {
		try {
			response.put("access_token", accessToken);
		} catch (JSONException e) {
		}
		c.a(new a(response));
	}
}
