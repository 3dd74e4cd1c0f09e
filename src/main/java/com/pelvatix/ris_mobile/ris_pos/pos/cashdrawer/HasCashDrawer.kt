package com.pelvatix.ris_mobile.ris_pos.pos.cashdrawer

/**
 * Marks a terminal that has a cash drawer.
 */
interface HasCashDrawer
