package com.pelvatix.ris_mobile;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
