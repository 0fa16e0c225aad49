package com.oblera.scm.nextgenapp.presentation.products.upselling.model;

/**
 * A label (sub product) of an upselling product, as the label grid shows it.
 */
public class LabelView {

    private final String code;
    private final String label;

    public LabelView(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
