/*
 * Holds one custom image entry, with its ReferenceId, ColumnName and ImageURL as decoded by Gson,
 * and parcels it as three strings. writeToParcel and readFromParcel both use the declaration
 * order, so reordering either one alone swaps values on the way back.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model class for parsing Custom Image Response parameter. The response parameters tagged with
 * {@link SerializedName} to bind the gson response and its variable.
 * 
 */
public class ImageCls implements Parcelable, Serializable {

    /**
     * Pins the version id that Java serialization checks on read.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("ReferenceId")
    String                    strReferenceId;

    @SerializedName("ColumnName")
    String                    strColumnName;

    @SerializedName("ImageURL")
    String                    strImageURL;

    public String getStrReferenceId() {
        return strReferenceId;
    }

    public void setStrReferenceId(String strReferenceId) {
        this.strReferenceId = strReferenceId;
    }

    public String getStrColumnName() {
        return strColumnName;
    }

    public void setStrColumnName(String strColumnName) {
        this.strColumnName = strColumnName;
    }

    public String getStrImageURL() {
        return strImageURL;
    }

    public void setStrImageURL(String strImageURL) {
        this.strImageURL = strImageURL;
    }

    /**
     * Android rebuilds instances through this public static CREATOR field; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Creator() {

                                                       @Override
                                                       public ImageCls[] newArray(int size) {
                                                           return new ImageCls[size];
                                                       }

                                                       @Override
                                                       public ImageCls createFromParcel(Parcel source) {
                                                           return new ImageCls(source);
                                                       }
                                                   };

    /**
     * Gson fills the fields after calling this, and absent keys stay null.
     */
    public ImageCls() {

    }

    /**
     * For re-creating the Custom Image object.
     * 
     * @param in
     *            tranfer object.
     */
    public ImageCls(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings in a fixed order: a written ReferenceId, ColumnName and ImageURL of r, c
        // and u come back as r, c and u only because readFromParcel uses the same sequence.
        dest.writeString(strReferenceId);
        dest.writeString(strColumnName);
        dest.writeString(strImageURL);
    }

    private void readFromParcel(Parcel in) {
        // Each readString returns null where writeToParcel wrote null.
        strReferenceId = in.readString();
        strColumnName = in.readString();
        strImageURL = in.readString();
    }

}
