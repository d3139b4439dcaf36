// Stand-in for kobjects' org.kobjects.base64.Base64 (not available here): encode only, with kobjects' "\r\n"
// after every 60 characters, handed on to java.util.Base64.
package org.kobjects.base64;

public class Base64 {

	public static String encode(byte[] data) {
		return java.util.Base64.getMimeEncoder(60, new byte[] {'\r', '\n'}).encodeToString(data);
	}
}
