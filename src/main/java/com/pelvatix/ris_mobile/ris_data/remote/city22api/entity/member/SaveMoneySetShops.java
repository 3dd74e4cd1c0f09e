/*
 * Empty final class holding no data; only the implicit public no-argument constructor exists.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member;

public final class SaveMoneySetShops {
}
