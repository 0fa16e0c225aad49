/*
 * Converts upselling rows and domain products in both directions, handing the nested price and
 * label lists to the two injected mappers. map builds a ProductModel from a row. reverseMap uses
 * the full ProductView constructor, which also picks the shown price. Row state such as selected
 * and viewType does not carry over.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.ProductView;

import java.util.ArrayList;
import java.util.List;

/**
 * ProductView (the upselling row) to ProductModel (map) and back (reverseMap), with the price and
 * label mappers for the nested lists.
 */
public class ProductViewMapper {

    private final PriceViewMapper priceViewMapper;
    private final LabelViewMapper labelViewMapper;

    public ProductViewMapper(PriceViewMapper priceViewMapper, LabelViewMapper labelViewMapper) {
        this.priceViewMapper = priceViewMapper;
        this.labelViewMapper = labelViewMapper;
    }

    public ProductModel map(ProductView view) {
        // ProductModel takes its arguments in a different order from ProductView, with efficiency
        // first and name fifth, so these positions matter.
        ProductModel model = new ProductModel(view.getEfficiency(), view.getId(), view.getLabel(),
                view.getDescription(), view.getName(), priceViewMapper.map(view.getPriceList()),
                view.getType(), labelViewMapper.map(view.getLabelList()));
        model.setImageRequired(view.isImageRequired());
        model.setRecommended(view.isRecommended());
        return model;
    }

    public ProductView reverseMap(ProductModel model) {
        return new ProductView(model.getId(), model.getName(), model.getEfficiency(),
                model.getLabel(), model.getDescription(), model.getType(),
                priceViewMapper.reverseMap(model.getPriceList()),
                labelViewMapper.reverseMap(model.getLabelList()), model.isImageRequired(),
                model.isRecommended());
    }

    public List<ProductView> reverseMap(List<ProductModel> models) {
        List<ProductView> views = new ArrayList<>();
        // Unlike the nested mappers, a null product list gives an empty list, never null.
        if (models == null) return views;
        for (ProductModel model : models) views.add(reverseMap(model));
        return views;
    }
}
