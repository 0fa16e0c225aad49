/*
 * Holds one credit account entry parsed from JSON: the date as raw text, the related ad id, a
 * description, and separate debit and credit amounts. It is passed between components as a
 * Parcelable.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model object representing a Credit payment.
 *
 */
public class CreditPayment implements Parcelable {

    public static final Creator<CreditPayment> CREATOR = new Creator<CreditPayment>() {
        @Override
        public CreditPayment createFromParcel(Parcel in) {
            return new CreditPayment(in);
        }

        @Override
        public CreditPayment[] newArray(int size) {
            return new CreditPayment[size];
        }
    };
    private String date;
    private String adId;
    private String description;
    private double debit;
    private double credit;

    private CreditPayment(Parcel in) {
        date = in.readString();
        adId = in.readString();
        description = in.readString();
        debit = in.readDouble();
        credit = in.readDouble();
    }

    public String getAdId() {
        return adId;
    }

    public double getCredit() {
        return credit;
    }

    /**
     * Parses the stored text with the pattern yyyy-MM-dd HH:mm:ss on every call, using a new
     * formatter with the default locale and time zone. Text in any other form throws
     * ParseException.
     */
    public Date getDate() throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
    }

    public double getDebit() {
        return debit;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes date, adId, description, debit and credit; the Parcel constructor reads them in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(adId);
        dest.writeString(description);
        dest.writeDouble(debit);
        dest.writeDouble(credit);
    }

    /**
     * Every key is required; a missing key throws JSONException.
     */
    public CreditPayment(JSONObject json) throws JSONException {
        date = json.getString("date");
        adId = json.getString("adid");
        description = json.getString("description");
        debit = json.getDouble("debit");
        credit = json.getDouble("credit");
    }
}
