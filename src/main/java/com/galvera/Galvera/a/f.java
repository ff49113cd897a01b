/*
 * On success, ignores the body and calls c.retrieveUser with the kept device ID.
 */
package com.galvera.Galvera.a;

import org.json.JSONObject;

final class f extends b {
	private final String deviceId;

	f(String deviceId) {
		this.deviceId = deviceId;
	}

	public void a(JSONObject response) {
		c.retrieveUser(deviceId);
	}
}
