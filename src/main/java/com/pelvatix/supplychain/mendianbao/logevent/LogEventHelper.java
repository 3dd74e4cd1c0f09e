/*
 * Looks up LogEvent entries by event code in one shared static map; getEvent returns null for
 * codes absent from it.
 */
package com.pelvatix.supplychain.mendianbao.logevent;

import java.util.HashMap;
import java.util.Map;

public class LogEventHelper {

  public static final Map<String, LogEvent> events = new HashMap<>();

  public static boolean containsEvent(String eventCode) {
    return events.containsKey(eventCode);
  }

  public static LogEvent getEvent(String eventCode) {
    if (events.containsKey(eventCode)) {
      return events.get(eventCode);
    }
    return null;
  }
}
