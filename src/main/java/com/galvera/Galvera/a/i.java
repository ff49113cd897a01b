/*
 * A successful reply is wrapped in an a for c.a. A 404 with refresh set calls c.createUser with
 * the device ID instead, and other failures use b's default.
 */
package com.galvera.Galvera.a;

import org.json.JSONObject;

final class i extends b {
	private final boolean refresh;
	private final String deviceId;

	i(boolean refresh, String deviceId) {
		this.refresh = refresh;
		this.deviceId = deviceId;
	}

	public void a(JSONObject response) {
		c.a(new a(response));
	}

	public void a(int status, Exception error) {
		if (status == 404 && refresh) {
			c.createUser(deviceId);
		} else {
			super.a(status, error);
		}
	}
}
