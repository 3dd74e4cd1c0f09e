/*
 * Ids and status are primitives that read 0 until set, while names, dates, card and licence
 * numbers and image fields are all text. driverNameOld and mobilePhoneOld are separate fields
 * beside driverName and mobilePhone. Lombok @Data gives accessors plus equals and hashCode over
 * every field.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 司机信息：查询返回，也用作新增、修改司机的请求。
 */
@Data
public class TmsDriverListRes {
    private long id;
    private long groupId;
    private long distributionId;
    private long carrierCompanyId;
    private int status;
    private String distributionName;
    private String driverName;
    private String mobilePhone;
    private String carrierCompanyName;
    private String birthday;
    private String identityCardCode;
    private String address;
    private String idIssued;
    private String idValidityStart;
    private String idValidityEnd;
    private String drivingLicenceCode;
    private String driverClass;
    private String driverValidityStart;
    private String driverValidityEnd;
    private String identityCardFront;
    private String identityCardBack;
    private String drivingLicence;
    private String drivingLicence2;
    private String driverPhoto;
    private String driverPhoto2;
    private String driverNameOld;
    private String mobilePhoneOld;
}
