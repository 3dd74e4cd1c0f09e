package com.pelvatix.mdb_mall;

public final class BuildConfig {
}
