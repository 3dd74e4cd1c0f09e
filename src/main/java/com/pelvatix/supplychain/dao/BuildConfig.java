package com.pelvatix.supplychain.dao;

public final class BuildConfig {
}
