/*
 * Empty interface that declares no members, methods or constants.
 */
package com.pelvatix.supplychain.report.http;

public interface APIReport {
}
