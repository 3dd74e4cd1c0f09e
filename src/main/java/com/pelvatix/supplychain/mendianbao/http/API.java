/*
 * Empty interface that declares no methods or constants.
 */
package com.pelvatix.supplychain.mendianbao.http;

public interface API {

}
