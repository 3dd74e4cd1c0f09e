/*
 * Empty class with no fields or methods, so only its type can carry meaning.
 */
package com.pelvatix.supplychain.mendianbao.bean;

public class UpgradeProcessEvent {
}
