/*
 * Holds parsed valuation fields, a price and a partner name on top of ApiResponse; price starts at
 * 0 and partner at the empty string until the parser sets them.
 */
package app.valuation;

import com.renvarix.encuentra24.model.InspectValuateField;

import java.util.ArrayList;

import api.ApiResponse;

public class InspectValuateResponse extends ApiResponse {
    private final ArrayList<InspectValuateField> fields = new ArrayList<>();
    private double price = 0d;
    private String partner = "";

    public void addField(InspectValuateField field) {
        // Null fields are dropped, so getFields holds only non-null entries.
        if (field != null) {
            fields.add(field);
        }
    }

    public ArrayList<InspectValuateField> getFields() {
        // Returns the live list, so changes made by callers affect this response.
        return fields;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }
}
