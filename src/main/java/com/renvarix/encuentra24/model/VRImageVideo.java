/*
 * Holds one VR media item, a label and path plus stereo and video flags, built from a JSON object
 * and passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order, and CREATOR is how the platform reaches
 * that private constructor.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class VRImageVideo implements Parcelable {
    private String label;
    private String path;
    private boolean isstereo;
    private boolean isvideo;

    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }

    public boolean isIsstereo() {
        return isstereo;
    }

    public boolean isIsvideo() {
        return isvideo;
    }

    public void setIsstereo(boolean isstereo) {
        this.isstereo = isstereo;
    }

    public void setIsvideo(boolean isvideo) {
        this.isvideo = isvideo;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.path);
        // Each boolean is written as a single byte, 1 or 0; the reading side treats any non-zero
        // byte as true.
        dest.writeByte(this.isstereo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isvideo ? (byte) 1 : (byte) 0);
    }

    public VRImageVideo(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when label or path is absent, so both keys are required,
        // while stereo falls back to false.
        label = jsonObject.getString("label");
        path = jsonObject.getString("path");
        isstereo = jsonObject.optBoolean("stereo", false);
        // isvideo is true only when media equals "video" exactly; a missing media key or any other
        // value gives false.
        isvideo = jsonObject.optString("media").equals("video");
    }

    /**
     * Must read in exactly the order writeToParcel writes: label, path, stereo byte, video byte,
     * or the fields come back shifted.
     */
    private VRImageVideo(Parcel in) {
        this.label = in.readString();
        this.path = in.readString();
        this.isstereo = in.readByte() != 0;
        this.isvideo = in.readByte() != 0;
    }

    public static final Creator<VRImageVideo> CREATOR = new Creator<VRImageVideo>() {
        @Override
        public VRImageVideo createFromParcel(Parcel source) {
            return new VRImageVideo(source);
        }

        @Override
        public VRImageVideo[] newArray(int size) {
            return new VRImageVideo[size];
        }
    };
}
