/*
 * Base HTTP reply handler: subclasses take 2xx JSON bodies, and failures default to
 * c.notifyLoginError.
 */
package com.galvera.Galvera.a;

import org.json.JSONObject;

public abstract class b {
	public abstract void a(JSONObject response);

	// Any answer but 2xx; status 0 when none came.
	public void a(int status, Exception error) {
		c.notifyLoginError(error);
	}
}
