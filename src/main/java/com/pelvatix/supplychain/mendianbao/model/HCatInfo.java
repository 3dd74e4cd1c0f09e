/*
 * Holds one error report for the app: domain, exception type, class name, app version, device,
 * time of occurrence and detail text. createError fills every field except device. It takes the
 * app ID, tag and detail from its arguments, the version from the app context and the time from
 * the clock. toString then prints all seven fields on one line. The nested enum gives each
 * exception type the string that its toString returns.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.SystemUtils;

import java.util.Date;

public class HCatInfo {

    //错误关联域
    String domain;
    //异常类型:Error、RuntimeException、Exception
    Type exceptionType;
    //类名
    String className;
    //App版本号
    String appVersion;
    //设备名
    String device;
    //发生时间
    String occurrenceTime;
    //堆栈信息
    String detailMessage;


    /**
     * Builds a report whose type is always RuntimeException, whatever the caller passes, and
     * leaves device null.
     */
    public static HCatInfo createError(String appID, String errorTag, String detailMessage) {
        HCatInfo catInfo = new HCatInfo();
        catInfo.setDomain(appID);
        // The version is formatted as "name(code)", the name from getVersionName and the code
        // from getVersion.
        catInfo.setAppVersion(String.format("%s(%d)",
                SystemUtils.getVersionName(App.context),
                SystemUtils.getVersion(App.context)));
        // The pattern yyyyMMddHHmmss gives the current time as one run of digits from year down to
        // seconds, so these strings sort in time order.
        catInfo.setOccurrenceTime(CalendarUtils.formatDateTime(new Date(), "yyyyMMddHHmmss"));
        catInfo.setExceptionType(Type.RuntimeException);
        catInfo.setClassName(errorTag);
        catInfo.setDetailMessage(detailMessage);
        return catInfo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getClassName() {
        return className;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public String getDevice() {
        return device;
    }

    public String getDomain() {
        return domain;
    }

    public Type getExceptionType() {
        return exceptionType;
    }

    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExceptionType(Type exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }


    @Override
    public String toString() {
        // exceptionType is printed through the enum's toString, so it shows its stored value, and
        // any unset field shows as null.
        return "HCatInfo(domain=" + this.getDomain() + ", exceptionType=" + this.getExceptionType() + ", className=" + this.getClassName() + ", appVersion=" + this.getAppVersion() + ", device=" + this.getDevice() + ", occurrenceTime=" + this.getOccurrenceTime() + ", detailMessage=" + this.getDetailMessage() + ")";
    }

    public enum Type {
        Error("Error"),
        RuntimeException("RuntimeException"),
        Exception("Exception");

        /**
         * Each constant passes its own name as the value, so toString gives the same text as
         * name().
         */
        String value;

        Type(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

}
