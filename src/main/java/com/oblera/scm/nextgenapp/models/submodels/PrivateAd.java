/*
 * Wraps an ad with its statistics and a map of labels, and flattens the ad's price, type and
 * detail parameters into ParameterValue objects keyed by parameter name. It acts as an AdContainer
 * that has no SPT metadata. The object is filled from JSON or restored from a Parcel, where ad,
 * statistics and labelMap travel in that order.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.interfaces.AdContainer;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.MultiParameterValue;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PrivateAd implements DataModel, AdContainer {

    @JsonProperty(value = "ad")
    public Ad ad;

    @JsonProperty(value = "statistics")
    public AdStatistics statistics;

    /**
     * Starts as an empty map when the JSON has no labelmap.
     */
    @JsonProperty(value = "labelmap")
    public Map<String, String> labelMap = new HashMap<String, String>();

    public PrivateAd() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags).writeParcelable(ad).writeParcelable(statistics).writeStringMap(labelMap);
    }

    private PrivateAd(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        ad = reader.readParcelable(Ad.class);
        statistics = reader.readParcelable(AdStatistics.class);
        labelMap = reader.readStringMap();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @JsonIgnore
    @Override
    public SPTMetaData getSptMetaData() {
        // This container always returns null here.
        return null;
    }

    @JsonIgnore
    @Override
    public Ad getAd() {
        return ad;
    }

    @JsonIgnore
    public Map<String, ParameterValue> extractParamValues() {
        // Returns an empty map when ad is null. Otherwise each parameter found adds one entry, and
        // detail keys named price or type replace the entries made earlier.
        Map<String, ParameterValue> paramValueMap = new HashMap<String, ParameterValue>();
        if (ad != null) {
            // Prices are read only when listPrice is set. Among ad.prices, only entries with
            // currency CLP are used, and if several match, the last one wins under the key price.
            if (ad.listPrice != null) {
                for (PriceParameter priceParameter : ad.prices) {
                    if ("CLP".equals(priceParameter.currency)) {
                        paramValueMap.put("price", new SingleParameterValue(priceParameter.priceValue));
                    }
                }
            }
            if (ad.type != null) {
                // The type entry holds the parameter code of the ad's type.
                paramValueMap.put("type", new SingleParameterValue(ad.type.parameterCode));
            }
            Map<String, AdDetailParameter> parameters = ad.adDetails;
            if (parameters != null && parameters.values() != null) {
                for (String parameterKey : ad.adDetails.keySet()) {
                    AdDetailParameter param = ad.adDetails.get(parameterKey);
                    // Multi-valued details become a MultiParameterValue that lists each option's
                    // parameterCode in order, so options with codes 1 and 3 give [1, 3].
                    if (param.isMultiParameter()) {
                        MultiParameterValue mpv = new MultiParameterValue();
                        ArrayList<String> values = new ArrayList<String>();
                        for (AdParameter value : param.getMultiple()) {
                            values.add(value.parameterCode);
                        }
                        mpv.setValue(values);
                        paramValueMap.put(parameterKey, mpv);
                    } else {
                        SingleParameterValue spv = new SingleParameterValue();

                        // A single detail uses its parameterCode and falls back to parameterPrice
                        // only when the code is null and a price exists; if both are null, the
                        // value is set to null.
                        if(param.getSingle().parameterCode == null && param.getSingle().parameterPrice != null)
                            spv.setValue(param.getSingle().parameterPrice);
                        else
                            spv.setValue(param.getSingle().parameterCode);

                        paramValueMap.put(parameterKey, spv);
                    }
                }
            }
        }
        return paramValueMap;
    }

    public static Parcelable.Creator<PrivateAd> CREATOR = new Parcelable.Creator<PrivateAd>() {
        public PrivateAd createFromParcel(Parcel in) {
            return new PrivateAd(in);
        }

        public PrivateAd[] newArray(int size) {
            return new PrivateAd[size];
        }
    };
}
