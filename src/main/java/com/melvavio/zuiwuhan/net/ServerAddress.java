package com.melvavio.zuiwuhan.net;

/**
 * The one setting for the server's address: the system property "zuiwuhan.server" (e.g. "http://127.0.0.1:8090")
 * replaces scheme, host and port of every fixed address in the code; without it the address stays as written.
 */
public class ServerAddress {

    public static String of(String address) {
        String server = System.getProperty("zuiwuhan.server");
        if (server == null || server.length() == 0) {
            return address;
        }
        int path = address.indexOf('/', address.indexOf("//") + 2);
        return path < 0 ? server : server + address.substring(path);
    }
}
