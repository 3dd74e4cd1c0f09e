package com.pelvatix.mendianbao.base;

public final class BuildConfig {
}
