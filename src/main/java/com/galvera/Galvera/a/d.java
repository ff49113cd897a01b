/*
 * On success, passes the reply's access_token field to c.fetchProfile.
 */
package com.galvera.Galvera.a;

import org.json.JSONObject;

final class d extends b {
	public void a(JSONObject response) {
		c.fetchProfile(response.optString("access_token"));
	}
}
