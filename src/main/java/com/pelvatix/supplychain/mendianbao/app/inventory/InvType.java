/*
 * Two modes that tell a fresh inventory count apart from one resumed from a saved draft.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory;

/**
 * How an inventory run was opened: a normal count, or one resumed from a saved draft (the latter
 * skips the last purchase price lookup).
 */
public enum InvType {
    NORMAL,
    SAVE
}
