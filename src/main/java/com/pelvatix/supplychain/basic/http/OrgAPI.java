/*
 * An empty interface: referencing or implementing it brings no methods or constants.
 */
package com.pelvatix.supplychain.basic.http;

public interface OrgAPI {

}
