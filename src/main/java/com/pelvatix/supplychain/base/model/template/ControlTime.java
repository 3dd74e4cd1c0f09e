package com.pelvatix.supplychain.base.model.template;

import java.io.Serializable;

/**
 * An order-control time window of a purchase template, as the template list answer carries it.
 */
public class ControlTime implements Serializable {
}
