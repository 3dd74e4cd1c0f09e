/*
 * Marks the app's single Glide module, from which Glide's annotation processor builds the GlideApp
 * entry point and its typed request classes.
 */
package com.pelvatix.supplychain.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: its generated API is GlideApp, GlideRequests, GlideRequest and
 * GlideOptions in this package.
 */
@GlideModule
public final class BaseAppGlideModule extends AppGlideModule {
    /**
     * Modules declared in manifests are not read; all set-up is in code.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
