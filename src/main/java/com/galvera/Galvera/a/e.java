/*
 * Turns a sent result code into a p callback. RESULT_OK reports the stored service as connected,
 * and any other code reports a "Connection cancelled" error.
 */
package com.galvera.Galvera.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

final class e extends ResultReceiver {
	private final p listener;
	private final String service;

	e(p listener, String service) {
		super(null);
		this.listener = listener;
		this.service = service;
	}

	protected void onReceiveResult(int resultCode, Bundle data) {
		if (resultCode == Activity.RESULT_OK) {
			listener.onConnected(service);
		} else {
			listener.onError(new Exception("Connection cancelled"));
		}
	}
}
