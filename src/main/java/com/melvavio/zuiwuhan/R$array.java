package com.melvavio.zuiwuhan;

/**
 * Array resources use type byte 0x0a. WhSchool is 2131361792 = 0x7f0a0000, the first and only
 * entry.
 */
public final class R$array {
    public static final int WhSchool = 2131361792;
}
