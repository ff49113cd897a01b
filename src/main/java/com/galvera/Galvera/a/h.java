/*
 * On success, wraps the reply body in an a and passes it to c.a.
 */
package com.galvera.Galvera.a;

import org.json.JSONObject;

final class h extends b {
	public void a(JSONObject response) {
		c.a(new a(response));
	}
}
