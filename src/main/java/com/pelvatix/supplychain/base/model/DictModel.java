/*
 * Pairs a display name with the code that is sent. The no-argument constructor leaves both null
 * for filling through setters; the two-argument constructor sets both at once.
 */
package com.pelvatix.supplychain.base.model;

import java.io.Serializable;

/**
 * One dictionary entry: the name shown and the code sent.
 */
public class DictModel implements Serializable {
    private String name;
    private String code;

    public DictModel() {
    }

    public DictModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
