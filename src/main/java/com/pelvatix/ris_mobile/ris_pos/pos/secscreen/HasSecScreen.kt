package com.pelvatix.ris_mobile.ris_pos.pos.secscreen

/**
 * Marks a terminal that has a customer-facing second screen.
 */
interface HasSecScreen
