package com.pelvatix.supplychain.dateselector;

public final class BuildConfig {
}
