package com.torrovel.common_lib;

public final class R {
}
