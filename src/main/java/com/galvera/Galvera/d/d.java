/*
 * Returns the device's Settings.Secure ANDROID_ID, read through g's stored context.
 */
package com.galvera.Galvera.d;

import android.provider.Settings;

public final class d {
	public static String b() {
		return Settings.Secure.getString(com.galvera.Galvera.communication.g.b().getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
