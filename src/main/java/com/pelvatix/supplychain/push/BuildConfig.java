package com.pelvatix.supplychain.push;

public final class BuildConfig {
}
