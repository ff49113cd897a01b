/*
 * If the reply's connections object has the display type, reports it connected; otherwise calls
 * c.openConnectionView. Failures go to the listener, not to c.notifyLoginError.
 */
package com.galvera.Galvera.a;

import org.json.JSONObject;

final class m extends b {
	private final String displayType;
	private final p listener;

	m(String displayType, p listener) {
		this.displayType = displayType;
		this.listener = listener;
	}

	public void a(JSONObject response) {
		if (response.optJSONObject("connections").has(displayType)) {
			listener.onConnected(displayType);
		} else {
			c.openConnectionView(displayType, listener);
		}
	}

	public void a(int status, Exception error) {
		listener.onError(error);
	}
}
