/*
 * Static slots filled by communication.g.a: client ID, secret and redirect URI, in that order.
 */
package com.galvera.Galvera.e;

public final class b {
	public static String a;
	public static String b;
	public static String c;
}
