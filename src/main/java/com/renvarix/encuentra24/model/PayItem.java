/*
 * Parcelable line item with an id, a description and a fee, where substrings of the id decide what
 * kind of purchase it is. The no-arg constructor and setters let it be filled field by field.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayItem implements Parcelable {

	private String id,
						descr;
	private double 		fee;
	
	/**
	 * Checks substrings in this order and returns a fixed int for the first match, or 0 when none
	 * match.
	 */
	public int getAdOption() {
		if (getId().contains("FEATPLAT-1")) {
			return 2131231682;
		} else if (getId().contains("FEATGOLD-1")) {
			return 2131231681;
		} else if (getId().contains("FEAT-1")) {
			return 2131231683;
		} else {
			return 0;
		}
	}

	public String getDescr() {
		return descr;
	}
	
	public double getFee() {
		return fee;
	}
	
	public String getId() {
		return id;
	}

	public boolean isAdCredit() {
		// These are plain substring tests, so an id can count as credit and feature at once;
		// isAdPlan is true only when the id holds neither "CRED" nor "FEAT", e.g. "FEATGOLD-1" is
		// a feature, not a plan.
		return id.contains("CRED");
	}

	public boolean isAdFeature() {
		return id.contains("FEAT");
	}

	public boolean isAdPlan() {
		return !isAdCredit() && !isAdFeature();

	}

	public void setDescr(String descr) {
		this.descr = descr;
	}
	
	public void setFee(double fee) {
		this.fee = fee;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// PayItem(Parcel) reads id, descr and fee back in this same order.
		dest.writeString(this.id);
		dest.writeString(this.descr);
		dest.writeDouble(this.fee);
	}

	public PayItem() {
	}

	public PayItem(String id, String description, double fee) {
		this.id = id;
		this.descr = description;
		this.fee = fee;
	}

	private PayItem(Parcel in) {
		this.id = in.readString();
		this.descr = in.readString();
		this.fee = in.readDouble();
	}

	public static final Parcelable.Creator<PayItem> CREATOR =
			new Parcelable.Creator<PayItem>() {
		@Override
		public PayItem createFromParcel(Parcel source) {
			return new PayItem(source);
		}
		@Override
		public PayItem[] newArray(int size) {
			return new PayItem[size];
		}
	};
}
