package com.fenlavio.qytx.sqhqs;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
