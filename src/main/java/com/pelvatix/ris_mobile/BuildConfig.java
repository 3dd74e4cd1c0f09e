package com.pelvatix.ris_mobile;

public final class BuildConfig {
}
