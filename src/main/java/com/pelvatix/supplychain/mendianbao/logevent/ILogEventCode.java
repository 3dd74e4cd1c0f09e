/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.pelvatix.supplychain.mendianbao.logevent;

public interface ILogEventCode {
}
