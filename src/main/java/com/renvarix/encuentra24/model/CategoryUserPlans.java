/*
 * Pairs a category slug with its list of UserPlan entries and parcels both, writing the plans as a
 * typed list.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CategoryUserPlans implements Parcelable {
    private String categorySlug;
    private ArrayList<UserPlan> categoryPlans;

    /**
     * Returns the stored list itself, so any change the caller makes to it also changes this
     * object.
     */
    public ArrayList<UserPlan> getCategoryPlans() {
        return categoryPlans;
    }

    public String getCategorySlug() {
        return categorySlug;
    }

    public void setCategoryPlans(ArrayList<UserPlan> categoryPlans) {
        this.categoryPlans = categoryPlans;
    }

    public void setCategorySlug(String categorySlug) {
        this.categorySlug = categorySlug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categorySlug);
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so a null list round-trips as null.
        dest.writeTypedList(this.categoryPlans);
    }

    public CategoryUserPlans(String categorySlug, ArrayList<UserPlan> categoryPlans) {
        this.categorySlug = categorySlug;
        this.categoryPlans = categoryPlans;
    }

    private CategoryUserPlans(Parcel in) {
        this.categorySlug = in.readString();
        // Must stay second, after categorySlug, to match writeToParcel, and relies on
        // UserPlan.CREATOR to rebuild each element.
        this.categoryPlans = in.createTypedArrayList(UserPlan.CREATOR);
    }

    public static final Parcelable.Creator<CategoryUserPlans> CREATOR = new Parcelable.Creator<CategoryUserPlans>() {
        @Override
        public CategoryUserPlans createFromParcel(Parcel source) {
            return new CategoryUserPlans(source);
        }

        @Override
        public CategoryUserPlans[] newArray(int size) {
            return new CategoryUserPlans[size];
        }
    };
}
