/*
 * An empty final parameter type passed to MdService.getGoodCategorized; it has no fields.
 */
package com.pelvatix.ris_mobile.ris_core.service.good;

public final class GoodParams {
}
