/*
 * Describes a purchasable product and carries it between screens as a Parcel. The constructor
 * takes eight values, while the two flags start false and change only through their setters.
 * writeToParcel and the private Parcel constructor handle ten values in one fixed order,
 * rebuilding the nested lists through the PriceModel and LabelModel creators, so both methods must
 * change together.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A product the user can buy for an ad. The price and label lists may be null. The image and
 * recommended flags are set by the use cases, not by the server.
 */
public class ProductModel implements Parcelable {

    private String efficiency;
    private String id;
    private String label;
    private String description;
    private String name;
    private ArrayList<PriceModel> priceList;
    private String type;
    private ArrayList<LabelModel> labelList;
    /**
     * These two flags are not constructor arguments, but they are parcelled, so a value set before
     * the product is passed on survives the trip.
     */
    private boolean imageRequired;
    private boolean recommended;

    public ProductModel(String efficiency, String id, String label, String description, String name,
                        ArrayList<PriceModel> priceList, String type, ArrayList<LabelModel> labelList) {
        this.efficiency = efficiency;
        this.id = id;
        this.label = label;
        this.description = description;
        this.name = name;
        this.priceList = priceList;
        this.type = type;
        this.labelList = labelList;
    }

    private ProductModel(Parcel in) {
        this.efficiency = in.readString();
        this.id = in.readString();
        this.label = in.readString();
        this.description = in.readString();
        this.name = in.readString();
        // createTypedArrayList returns null when a null list was written, so a product without
        // prices comes back with a null list, not an empty one.
        this.priceList = in.createTypedArrayList(PriceModel.CREATOR);
        this.type = in.readString();
        this.labelList = in.createTypedArrayList(LabelModel.CREATOR);
        this.imageRequired = in.readByte() != 0;
        this.recommended = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(efficiency);
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeString(name);
        dest.writeTypedList(priceList);
        dest.writeString(type);
        dest.writeTypedList(labelList);
        // Each flag goes as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (imageRequired ? 1 : 0));
        dest.writeByte((byte) (recommended ? 1 : 0));
    }

    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel in) {
            return new ProductModel(in);
        }

        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };

    /**
     * False for both a null and an empty label list, so callers can test this instead of checking
     * for null first.
     */
    public boolean hasLabels() {
        return labelList != null && !labelList.isEmpty();
    }

    public String getEfficiency() {
        return efficiency;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made through it change this product.
     */
    public ArrayList<PriceModel> getPriceList() {
        return priceList;
    }

    public String getType() {
        return type;
    }

    public ArrayList<LabelModel> getLabelList() {
        return labelList;
    }

    public boolean isImageRequired() {
        return imageRequired;
    }

    public void setImageRequired(boolean imageRequired) {
        this.imageRequired = imageRequired;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }
}
