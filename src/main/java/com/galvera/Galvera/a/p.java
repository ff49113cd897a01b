/*
 * Connection callback: the connected service's name, or an error.
 */
package com.galvera.Galvera.a;

public interface p {
	void onConnected(String service);

	void onError(Exception error);
}
