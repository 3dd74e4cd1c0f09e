package com.pelvatix.mdb_ui;

public final class BuildConfig {
}
