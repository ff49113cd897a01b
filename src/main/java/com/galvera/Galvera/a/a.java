/*
 * Wraps one JSON object fixed at construction; a() returns that same reference.
 */
package com.galvera.Galvera.a;

import org.json.JSONObject;

public final class a {
	private final JSONObject json;

	public a(JSONObject json) {
		this.json = json;
	}

	public JSONObject a() {
		return json;
	}
}
