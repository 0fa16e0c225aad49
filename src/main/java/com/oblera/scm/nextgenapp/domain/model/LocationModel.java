/*
 * Plain holder of three strings filled through setters; each field stays null until set, and
 * nothing here checks or links them.
 */
package com.oblera.scm.nextgenapp.domain.model;

/**
 * One location of an account: code, key and label.
 */
public class LocationModel {

    private String code;
    private String key;
    private String label;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
