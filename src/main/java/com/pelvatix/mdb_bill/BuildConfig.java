package com.pelvatix.mdb_bill;

public final class BuildConfig {
}
