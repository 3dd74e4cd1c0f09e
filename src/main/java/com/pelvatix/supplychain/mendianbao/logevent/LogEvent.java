/*
 * Holds a category and action pair for a log event; the no-argument constructor leaves both null.
 */
package com.pelvatix.supplychain.mendianbao.logevent;

public class LogEvent {

  private String category;
  private String action;

  public String getAction() {
    return action;
  }

  public String getCategory() {
    return category;
  }

  public LogEvent() {
  }

  public LogEvent(String category, String action) {
    this.category = category;
    this.action = action;
  }
}
