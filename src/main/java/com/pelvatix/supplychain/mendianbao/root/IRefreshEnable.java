/*
 * Declares the one switch that fragments call to turn their host screen's pull-to-refresh on or
 * off.
 */
package com.pelvatix.supplychain.mendianbao.root;

/**
 * A screen whose pull-to-refresh its fragments switch on and off as they are shown.
 */
public interface IRefreshEnable {
    void setEnabled(boolean enable);
}
