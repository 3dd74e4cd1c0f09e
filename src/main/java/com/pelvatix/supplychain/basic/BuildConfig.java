package com.pelvatix.supplychain.basic;

public final class BuildConfig {
}
