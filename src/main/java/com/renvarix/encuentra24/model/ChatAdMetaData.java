/*
 * Describes the ad attached to a chat: its id, image, title, description, two flags, price, rent
 * and currency. It also turns the amount into display text. Values arrive through setters, the
 * full constructor or a Parcel. getFormattedPriceWithCurrency combines the stored currency code
 * with the shared AppPreferences and StaticResources singletons to build an HTML-rendered label.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;

import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import app.bridge.AppPreferences;
import util2.StringUtils;

public class ChatAdMetaData implements Parcelable {
    private long adid;
    private String image;
    private String title;
    private String descr;
    private boolean allowimg;
    private boolean answered;
    private float price;
    private float rent;
    private String currency;

    /**
     * Leaves every field at its Java default until the setters fill it.
     */
    public ChatAdMetaData(){

    }

    private String getCurrency(){
        return currency;
    }

    private float getPrice(){
        return price;
    }

    private float getRent(){
        return rent;
    }

    /**
     * Picks rent when it is non-zero and price otherwise, so rent 0.0 with price 1500.0 uses
     * 1500.0. The chosen float becomes text and is parsed back to a Double for the currency's
     * price format. If the parse throws NumberFormatException, the raw text is kept. The currency
     * name and the amount are joined with a single space and passed through GenericUtils.fromHtml.
     */
    public Spanned getFormattedPriceWithCurrency(){
        // Looks up the display name for the currency code before any amount is chosen, so it is
        // fetched even on the null-return path.
        String currencyValue = AppPreferences.getInstance3().getCurrencyName(getCurrency());
        String formattedPrice;
        // Only a rent of exactly 0.0 counts as absent, so any other value, negative ones included,
        // is shown instead of price.
        if(getRent()!= 0.0){
            formattedPrice = String.valueOf(getRent());
        }else{
            formattedPrice = String.valueOf(getPrice());
        }

        if(!StringUtils.isEmpty(formattedPrice)) {
            try {
                formattedPrice = StaticResources.getInstance().getPriceFormat(getCurrency()).format(Double.valueOf(formattedPrice));
            } catch (NumberFormatException e) {}
            return GenericUtils.fromHtml(currencyValue + " " + formattedPrice);
        } else {
            return null;
        }

    }

    public String getDescr() {
        return descr;
    }

    public long getAdid() {
        return adid;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllowimg() {
        return allowimg;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAdid(long adid) {
        this.adid = adid;
    }

    public void setAllowimg(boolean allowimg) {
        this.allowimg = allowimg;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setCurrency(String currency){
        this.currency = currency;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(float  price) {
        this.price = price;
    }

    public void setRent(float rent) {
        this.rent = rent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.adid);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.descr);
        // Booleans go out as one byte each, 1 or 0, and the Parcel constructor treats any non-zero
        // byte as true.
        dest.writeByte(this.allowimg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.answered ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.price);
        dest.writeFloat(this.rent);
        // Currency is written last, so the Parcel constructor must also read it last.
        dest.writeString(this.currency);
    }

    /**
     * Price and rent arrive as long values and are widened to float when they are stored.
     */
    public ChatAdMetaData(long adid, String image, String title, String descr, boolean allowimg, boolean answered, long price, long rent, String currency) {
        this.adid = adid;
        this.image = image;
        this.title = title;
        this.descr = descr;
        this.allowimg = allowimg;
        this.answered = answered;
        this.price = price;
        this.rent = rent;
        this.currency = currency;
    }

    /**
     * Package-private, and it mirrors writeToParcel field for field: adid, three strings, two flag
     * bytes, two floats, then currency.
     */
    ChatAdMetaData(Parcel in) {
        this.adid = in.readLong();
        this.image = in.readString();
        this.title = in.readString();
        this.descr = in.readString();
        this.allowimg = in.readByte() != 0;
        this.answered = in.readByte() != 0;
        this.price = in.readFloat();
        this.rent = in.readFloat();
        this.currency = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild the object, and ChatRoomAd reaches it through
     * readParcelable.
     */
    public static final Creator<ChatAdMetaData> CREATOR = new Creator<ChatAdMetaData>() {
        @Override
        public ChatAdMetaData createFromParcel(Parcel source) {
            return new ChatAdMetaData(source);
        }

        @Override
        public ChatAdMetaData[] newArray(int size) {
            return new ChatAdMetaData[size];
        }
    };
}
