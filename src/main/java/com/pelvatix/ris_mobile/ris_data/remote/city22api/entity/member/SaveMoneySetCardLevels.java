/*
 * Empty final class with no fields or methods, so it cannot be subclassed.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member;

public final class SaveMoneySetCardLevels {
}
