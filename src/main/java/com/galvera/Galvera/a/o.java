/*
 * Callback given the account being logged out.
 */
package com.galvera.Galvera.a;

public interface o {
	boolean onLogout(a account);
}
