/*
 * Shared RxJava map step that returns an InventoryResp unchanged once Precondition.checkSuccess
 * accepts it. Goods queries and saves therefore fail before their subscriber sees a failed
 * response. One stateless instance serves every payload type.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;

import io.reactivex.functions.Function;

public final class InventoryRespCheckFunction<T extends InventoryResp<?>> implements Function<T, T> {
	private static final InventoryRespCheckFunction<?> INSTANCE = new InventoryRespCheckFunction<>();

	private InventoryRespCheckFunction() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends InventoryResp<?>> InventoryRespCheckFunction<T> instance() {
		// The unchecked cast cannot fail at use, since apply only returns its argument.
		return (InventoryRespCheckFunction<T>) INSTANCE;
	}

	@Override
	public final T apply(T baseResp) {
		Precondition.checkSuccess((InventoryResp) baseResp);
		return baseResp;
	}
}
