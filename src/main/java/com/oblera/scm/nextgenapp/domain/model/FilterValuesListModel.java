/*
 * Pairs the text a filter choice shows with the value it sends, as a plain Serializable object.
 */
package com.oblera.scm.nextgenapp.domain.model;

import java.io.Serializable;

/**
 * One choice of a list filter: the label shown and the value sent.
 */
public class FilterValuesListModel implements Serializable {

    private String label;
    private String value;

    public FilterValuesListModel() {
    }

    public FilterValuesListModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Views that render an item through toString show the label, never the value; a null label
     * gives null.
     */
    @Override
    public String toString() {
        return label;
    }
}
