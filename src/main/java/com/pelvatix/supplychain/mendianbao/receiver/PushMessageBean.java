/*
 * One public field and no accessors; callers read externalInfo directly.
 */
package com.pelvatix.supplychain.mendianbao.receiver;

/**
 * The extra map of a cloud push notification; externalInfo is itself JSON, read as
 * PushExternalInfo.
 */
public class PushMessageBean {
    public String externalInfo;
}
