/*
 * Carries one log event's ID, name, body, success flag and trace ID. An event is either built
 * empty and filled through the setters, or built in one call through the five-argument
 * constructor.
 */
package com.pelvatix.supplychain.base.model.log;

public class LogEvent {
    private String eventBody;
    private String eventID;
    private String eventName;
    private boolean eventSuccess;
    private String eventTraceID;

    /**
     * Leaves every string null and eventSuccess false.
     */
    public LogEvent() {
    }

    /**
     * The arguments come in a different order from the field declarations, and four of them are
     * Strings, so swapped arguments still compile; match each argument to its parameter name.
     */
    public LogEvent(String eventID, String eventName, String eventBody, boolean eventSuccess, String eventTraceID) {
        this.eventID = eventID;
        this.eventName = eventName;
        this.eventBody = eventBody;
        this.eventSuccess = eventSuccess;
        this.eventTraceID = eventTraceID;
    }

    public String getEventBody() {
        return this.eventBody;
    }

    public String getEventID() {
        return this.eventID;
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getEventTraceID() {
        return this.eventTraceID;
    }

    public boolean isEventSuccess() {
        return this.eventSuccess;
    }

    public void setEventBody(String eventBody) {
        this.eventBody = eventBody;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventSuccess(boolean eventSuccess) {
        this.eventSuccess = eventSuccess;
    }

    public void setEventTraceID(String eventTraceID) {
        this.eventTraceID = eventTraceID;
    }
}
