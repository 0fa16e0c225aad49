/*
 * Holds the payment URL details from an API response as eight public string fields bound by
 * Jackson, and carries them between Android components as a Parcelable. writeToParcel pushes the
 * fields through a ParcelWriter in a fixed order. The private Parcel constructor, reached through
 * CREATOR, reads them back with a ParcelReader in that same order. The public no-argument
 * constructor leaves every field null until JSON binding or callers fill them.
 */
package com.oblera.scm.nextgenapp.data.entity.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class PaymentYapoGetUrlApiModel implements DataModel {

    /**
     * Android rebuilds instances from a Parcel through this creator; newArray returns an array of
     * the requested size with every slot null.
     */
    public static Parcelable.Creator<PaymentYapoGetUrlApiModel> CREATOR = new Parcelable.Creator<PaymentYapoGetUrlApiModel>() {
        public PaymentYapoGetUrlApiModel createFromParcel(Parcel source) {
            return new PaymentYapoGetUrlApiModel(source);
        }

        public PaymentYapoGetUrlApiModel[] newArray(int size) {
            return new PaymentYapoGetUrlApiModel[size];
        }
    };
    public
    @JsonProperty("url") String url;
    public
    @JsonProperty("payment_id") String payment_id;
    public
    @JsonProperty("payment_method") String payment_method;
    public
    @JsonProperty("session_id") String session_id;
    public
    @JsonProperty("amount") String amount;
    public
    @JsonProperty("success_url") String success_url;
    public
    @JsonProperty("failure_url") String failure_url;
    /**
     * Bound from the token_ws key but stored in a field named token, and the parcel methods use
     * that name.
     */
    public
    @JsonProperty("token_ws") String token;

    public PaymentYapoGetUrlApiModel() {
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter writer = new ParcelWriter(dest, flags);

        // This write order must match the read order in the private constructor; adding or moving
        // a field means changing both sides together.
        writer.writeString(this.url)
                .writeString(this.payment_id)
                .writeString(this.payment_method)
                .writeString(this.session_id)
                .writeString(this.amount)
                .writeString(this.success_url)
                .writeString(this.failure_url)
                .writeString(this.token);
    }

    /**
     * Reads the eight strings in the order writeToParcel wrote them; any mismatch would shift
     * every later value into the wrong field.
     */
    private PaymentYapoGetUrlApiModel(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        this.url = reader.readString();
        this.payment_id = reader.readString();
        this.payment_method = reader.readString();
        this.session_id = reader.readString();
        this.amount = reader.readString();
        this.success_url = reader.readString();
        this.failure_url = reader.readString();
        this.token = reader.readString();
    }
}
