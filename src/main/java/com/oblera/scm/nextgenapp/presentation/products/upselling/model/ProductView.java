/*
 * One upselling row for the list adapter. The full constructor fills a product row and picks its
 * shown price. The empty constructor leaves every field null, false or zero, so a row made with it
 * carries only the type given by setViewType. selected and viewType are the only fields with
 * setters.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling.model;

import java.util.List;

/**
 * One row of the upselling list: a product (view type 0) or the images advice (view type 1).
 * Only the first price of the product is shown.
 */
public class ProductView {

    private String id;
    private String name;
    private String efficiency;
    private String label;
    private String description;
    private String type;
    private PriceView price;
    private List<PriceView> priceList;
    private List<LabelView> labelList;
    private boolean imageRequired;
    private boolean recommended;
    private boolean selected;
    /**
     * Stays 0 unless set, so rows from the full constructor are product rows.
     */
    private int viewType;

    public ProductView() {}

    public ProductView(String id, String name, String efficiency, String label, String description,
            String type, List<PriceView> priceList, List<LabelView> labelList,
            boolean imageRequired, boolean recommended) {
        this.id = id;
        this.name = name;
        this.efficiency = efficiency;
        this.label = label;
        this.description = description;
        this.type = type;
        this.priceList = priceList;
        // The first price is the one shown; for example, prices [A, B] give price A, and B remains
        // only in priceList. A null or empty list leaves price null.
        this.price = priceList == null || priceList.isEmpty() ? null : priceList.get(0);
        this.labelList = labelList;
        this.imageRequired = imageRequired;
        this.recommended = recommended;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getEfficiency() { return efficiency; }

    public String getLabel() { return label; }

    public String getDescription() { return description; }

    public String getType() { return type; }

    public PriceView getPrice() { return price; }

    public List<PriceView> getPriceList() { return priceList; }

    public List<LabelView> getLabelList() { return labelList; }

    /**
     * False for both a null and an empty list, so use it before reading getLabelList.
     */
    public boolean hasLabels() { return labelList != null && !labelList.isEmpty(); }

    public boolean isImageRequired() { return imageRequired; }

    public boolean isRecommended() { return recommended; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }

    public int getViewType() { return viewType; }

    public void setViewType(int viewType) { this.viewType = viewType; }
}
