package com.oblera.scm.nextgenapp.presentation.products.upselling.model;

/**
 * A product price as the upselling row shows it: currency code, display label, price and value.
 */
public class PriceView {

    private final String code;
    private final String label;
    private final int price;
    private final int value;

    public PriceView(String code, String label, int price, int value) {
        this.code = code;
        this.label = label;
        this.price = price;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public int getPrice() {
        return price;
    }

    public int getValue() {
        return value;
    }
}
