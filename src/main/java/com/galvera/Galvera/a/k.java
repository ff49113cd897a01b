/*
 * Reads the "username" and "password" keys the login form sends with RESULT_OK and passes them to
 * c.requestAccessToken. Any other code reports "Login cancelled".
 */
package com.galvera.Galvera.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

final class k extends ResultReceiver {
	k() {
		super(null);
	}

	protected void onReceiveResult(int resultCode, Bundle data) {
		if (resultCode == Activity.RESULT_OK) {
			c.requestAccessToken(data.getString("username"), data.getString("password"));
		} else {
			c.notifyLoginError(new Exception("Login cancelled"));
		}
	}
}
