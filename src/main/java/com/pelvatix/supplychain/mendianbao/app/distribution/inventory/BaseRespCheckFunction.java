/*
 * Shared RxJava map step that returns a BaseResp unchanged once Precondition.checkSuccess accepts
 * it. A failed response therefore becomes an error before later map steps or the subscriber see
 * it.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class BaseRespCheckFunction<T extends BaseResp<?>> implements Function<T, T> {
	private static final BaseRespCheckFunction<?> INSTANCE = new BaseRespCheckFunction<>();

	private BaseRespCheckFunction() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends BaseResp<?>> BaseRespCheckFunction<T> instance() {
		// The unchecked cast is harmless because apply only returns its argument, so one stateless
		// object can serve every T.
		return (BaseRespCheckFunction<T>) INSTANCE;
	}

	@Override
	public final T apply(T baseResp) {
		Precondition.checkSuccess((BaseResp) baseResp);
		return baseResp;
	}
}
