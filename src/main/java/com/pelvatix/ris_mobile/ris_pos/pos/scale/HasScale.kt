package com.pelvatix.ris_mobile.ris_pos.pos.scale

/**
 * Marks a terminal that has a built-in scale.
 */
interface HasScale
