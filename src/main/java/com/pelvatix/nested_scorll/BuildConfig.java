package com.pelvatix.nested_scorll;

public final class BuildConfig {
}
