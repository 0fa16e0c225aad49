/*
 * Converts prices field by field between PriceView and PriceModel (code, label, price, value),
 * singly or as a whole list in order, building new objects each time.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers;

import com.oblera.scm.nextgenapp.domain.model.PriceModel;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.PriceView;

import java.util.ArrayList;
import java.util.List;

/** PriceView to PriceModel (map) and back (reverseMap); null lists stay null. */
public class PriceViewMapper {

    public PriceModel map(PriceView view) {
        // Argument order must match PriceModel's constructor; price and value are both ints, so a
        // swap would still compile.
        return new PriceModel(view.getCode(), view.getLabel(), view.getPrice(), view.getValue());
    }

    public PriceView reverseMap(PriceModel model) {
        return new PriceView(model.getCode(), model.getLabel(), model.getPrice(), model.getValue());
    }

    public ArrayList<PriceModel> map(List<PriceView> views) {
        // Null maps to null, while an empty list gives a new empty list.
        if (views == null) return null;
        ArrayList<PriceModel> models = new ArrayList<>();
        for (PriceView view : views) models.add(map(view));
        return models;
    }

    public List<PriceView> reverseMap(List<PriceModel> models) {
        if (models == null) return null;
        List<PriceView> views = new ArrayList<>();
        for (PriceModel model : models) views.add(reverseMap(model));
        return views;
    }
}
