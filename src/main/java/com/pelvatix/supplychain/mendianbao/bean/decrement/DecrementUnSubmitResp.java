/*
 * Response class that declares no fields or methods.
 */
package com.pelvatix.supplychain.mendianbao.bean.decrement;

public class DecrementUnSubmitResp {
}
