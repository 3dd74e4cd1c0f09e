package com.pelvatix.mdb_mall.event;

/**
 * Event signalling that after-sales data should be refreshed.
 */
public final class RefreshAfterSales {
}
