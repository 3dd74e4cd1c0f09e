/*
 * Holds one accounting-month record as 33 String fields. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, and equality compares every field. Nothing is parsed or
 * checked here.
 */
package com.pelvatix.supplychain.mendianbao.model.settle.month;

import lombok.Data;

/**
 * 月账期实体类
 */
@Data
public class AccountingMonth {

    private String flag;
    /**
     * Year and month are Strings, so callers must parse them before any comparison or arithmetic.
     */
    private String year;
    private String durationID;
    /**
     * The bdat and edat fields each run from 1 to 12 but are declared out of numeric order. Reach
     * each one through its generated accessor, such as getBdat4.
     */
    private String bdat4;
    private String bdat3;
    private String bdat2;
    private String bdat1;
    private String edat8;
    private String edat9;
    private String edat6;
    private String edat7;
    private String edat4;
    private String edat5;
    private String edat2;
    private String edat3;
    private String edat1;
    private String groupID;
    private String orgID;
    private String chktag;
    private String yearID;
    private String bdat8;
    private String bdat7;
    private String bdat6;
    private String bdat5;
    private String demandID;
    private String month;
    private String bdat9;
    private String edat10;
    private String edat11;
    private String edat12;
    private String bdat11;
    private String bdat10;
    private String bdat12;
}
