/*
 * On success, ignores the body and calls c.d(); failures use b's default.
 */
package com.galvera.Galvera.a;

import org.json.JSONObject;

final class g extends b {
	public void a(JSONObject response) {
		c.d();
	}
}
