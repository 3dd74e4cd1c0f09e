/*
 * An Executor subtype that declares no members of its own.
 */
package com.pelvatix.supplychain.base.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
