package com.melvavio.zuiwuhan;

public final class R {
}
