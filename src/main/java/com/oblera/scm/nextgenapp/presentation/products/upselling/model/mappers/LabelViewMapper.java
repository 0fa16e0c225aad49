/*
 * Converts labels between the upselling view form and the domain model, one at a time or as a
 * whole list. The list forms keep the order and build a new list on each call.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers;

import com.oblera.scm.nextgenapp.domain.model.LabelModel;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.LabelView;

import java.util.ArrayList;
import java.util.List;

/** LabelView to LabelModel (map) and back (reverseMap); null lists stay null. */
public class LabelViewMapper {

    public LabelModel map(LabelView view) {
        return new LabelModel(view.getCode(), view.getLabel());
    }

    public LabelView reverseMap(LabelModel model) {
        return new LabelView(model.getCode(), model.getLabel());
    }

    public ArrayList<LabelModel> map(List<LabelView> views) {
        // A null list maps to null rather than to an empty one, and a null element throws when
        // read.
        if (views == null) return null;
        ArrayList<LabelModel> models = new ArrayList<>();
        for (LabelView view : views) models.add(map(view));
        return models;
    }

    public List<LabelView> reverseMap(List<LabelModel> models) {
        if (models == null) return null;
        List<LabelView> views = new ArrayList<>();
        for (LabelModel model : models) views.add(reverseMap(model));
        return views;
    }
}
