package com.pelvatix.mdb_mall.event;

/**
 * Event signalling that order data should be refreshed.
 */
public final class RefreshOrder {
}
