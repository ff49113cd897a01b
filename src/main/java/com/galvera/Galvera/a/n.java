/*
 * Login callback: the finished login's account, or the error that stopped it.
 */
package com.galvera.Galvera.a;

public interface n {
	boolean onLogin(a account);

	boolean onError(Exception error);
}
