package com.pelvatix.mdb_baking.event;

/**
 * Event signalling that baking data should be refreshed.
 */
public final class RefreshBaking {
}
