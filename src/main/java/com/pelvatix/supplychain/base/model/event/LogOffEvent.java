package com.pelvatix.supplychain.base.model.event;

/**
 * 注销时的事件.
 */
public class LogOffEvent {
}
