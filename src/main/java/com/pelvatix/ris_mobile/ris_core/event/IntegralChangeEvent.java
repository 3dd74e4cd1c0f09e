package com.pelvatix.ris_mobile.ris_core.event;

/**
 * 积分
 *
 */
public class IntegralChangeEvent {
}
