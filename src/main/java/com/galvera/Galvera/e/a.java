/*
 * Looks up a string in this app's manifest meta-data through g's stored context; a missing package
 * gives null.
 */
package com.galvera.Galvera.e;

import android.content.Context;
import android.content.pm.PackageManager;

public final class a {
	public static String a(String key) {
		Context context = com.galvera.Galvera.communication.g.b();
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
