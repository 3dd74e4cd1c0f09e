/*
 * Empty ILogEventCode implementation for API; adds no members of its own.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.mendianbao.logevent.ILogEventCode;

public class API$$LogEventCode implements ILogEventCode {

}
