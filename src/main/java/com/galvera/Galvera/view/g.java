/*
 * Starts view.a from the application context with a mode and a result receiver. NEW_TASK is
 * required when starting from a context that is not an Activity.
 */
package com.galvera.Galvera.view;

import android.content.Intent;
import android.os.ResultReceiver;

public final class g {
	public static Intent a(j view) {
		return new Intent(com.galvera.Galvera.communication.g.b(), a.class).putExtra("view", view);
	}

	public static void a(Intent intent, ResultReceiver receiver) {
		com.galvera.Galvera.communication.g.b().startActivity(intent.putExtra("receiver", receiver).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
