/*
 * After a login it calls c.a with the held display type and listener, and a login error goes to
 * that listener; both return true.
 */
package com.galvera.Galvera.a;

final class l implements n {
	private final String displayType;
	private final p listener;

	l(String displayType, p listener) {
		this.displayType = displayType;
		this.listener = listener;
	}

	public boolean onLogin(a account) {
		c.a(displayType, listener);
		return true;
	}

	public boolean onError(Exception error) {
		listener.onError(error);
		return true;
	}
}
