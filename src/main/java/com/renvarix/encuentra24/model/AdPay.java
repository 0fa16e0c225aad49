/*
 * Carries the server's answer to an ad payment request. It holds payment status, tax amount, HTML
 * content, a client secret and the ad's status, plus order details from a nested "adinfo" object.
 * getAdStatus and getAdStatusStringResource turn the raw ad status text into a short key and a
 * localized message id. The object is parceled so it can move between screens.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import cl.evveria.R;

import org.json.JSONObject;

public class AdPay implements Parcelable {
    /**
     * Read first from JSON but written last to the parcel; the parcel order is what must stay in
     * sync.
     */
    private final String clientSecret;
    private final String status;
    /**
     * Parsed with optDouble, so a missing "itbm" gives NaN.
     */
    private final double itbm;
    private final String contentHTML;
    private String id;
    private String orderId;
    private String details;
    private double amount;
    private String oDate;
    private String userId;
    private String adId;
    private String tType;

    private final String adStatus;
    private final String data;

    public AdPay(JSONObject json) {
        clientSecret = json.optString("client_secret");
        status = json.optString("status");
        itbm = json.optDouble("itbm");
        contentHTML = json.optString("content");
        adStatus = json.optString("adstatus");
        data = json.optString("data");

        // When "adinfo" is absent, the order fields stay null and amount stays 0.0.
        JSONObject jsonAdInfo = json.optJSONObject("adinfo");

        if (jsonAdInfo != null) {
            id = jsonAdInfo.optString("id");
            orderId = jsonAdInfo.optString("order_id");
            details = jsonAdInfo.optString("details");
            amount = jsonAdInfo.optDouble("amount");
            oDate = jsonAdInfo.optString("odate");
            userId = jsonAdInfo.optString("userid");
            adId = jsonAdInfo.optString("adid");
            tType = jsonAdInfo.optString("ttype");
        }

    }

    public String getAdStatus() {
        // Maps server phrases to short keys; for example, "ad abused" becomes "review". Unknown
        // text and a missing key, which optString turns into "", both fall back to "active".
        if ("ad disabled".equals(adStatus)) return "disabled";
        else if ("ad abused".equals(adStatus)) return "review";
        else if ("ad expired".equals(adStatus)) return "expired";
        else if ("ad draft".equals(adStatus)) return "draft";
        else if ("ad active".equals(adStatus)) return "active";
        else if ("payment pending".equals(adStatus)) return "pending";
        else return "active";
    }

    public int getAdStatusStringResource() {
        // Expired and payment-pending ads share the pending-payment message, and abused ads get
        // the review message. Every other status, including unknown ones, gets the published
        // message.
        if ("ad abused".equals(adStatus)) return R.string.TR_ANUNCIO_PUBLICADO_REVISION;
        else if ("ad expired".equals(adStatus) || "payment pending".equals(adStatus))
            return R.string.TR_ANUNCIO_PENDIENTE_PAGO;
        else return R.string.TR_ANUNCIO_PUBLICADO_CORRECTAMENTE;
    }

    public double getAmount() {
        return amount;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getContentHTML() {
        return contentHTML;
    }

    public String getData() {
        return data;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public double getItbm() {
        return itbm;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the private Parcel constructor field for field. A new
        // field has to go at the same position in both.
        dest.writeString(this.status);
        dest.writeDouble(this.itbm);
        dest.writeString(this.contentHTML);
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeString(this.details);
        dest.writeDouble(this.amount);
        dest.writeString(this.oDate);
        dest.writeString(this.userId);
        dest.writeString(this.adId);
        dest.writeString(this.tType);
        dest.writeString(this.adStatus);
        dest.writeString(this.data);
        dest.writeString(this.clientSecret);
    }

    private AdPay(Parcel in) {
        this.status = in.readString();
        this.itbm = in.readDouble();
        this.contentHTML = in.readString();
        this.id = in.readString();
        this.orderId = in.readString();
        this.details = in.readString();
        this.amount = in.readDouble();
        this.oDate = in.readString();
        this.userId = in.readString();
        this.adId = in.readString();
        this.tType = in.readString();
        this.adStatus = in.readString();
        this.data = in.readString();
        this.clientSecret = in.readString();
    }

    public static final Parcelable.Creator<AdPay> CREATOR = new Parcelable.Creator<AdPay>() {
        @Override
        public AdPay createFromParcel(Parcel source) {
            return new AdPay(source);
        }

        @Override
        public AdPay[] newArray(int size) {
            return new AdPay[size];
        }
    };
}
