/*
 * Holds one photo within a gallery, decoded by Gson from keys such as picid and url, and parcels
 * it as four strings and one int. GalleryCls parcels lists of these and relies on CREATOR to
 * rebuild each element. readFromParcel must read the same order that writeToParcel writes.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for parsing Photo response parameter. The response parameters tagged with
 * {@link SerializedName} to bind the gson response and its variable.
 * 
 */
public class PhotoCls implements Parcelable {

    @SerializedName("title")
    String                    strTitle;

    /**
     * picid decodes into an int, so a missing key gives 0; in the parcel it sits second, between
     * two strings.
     */
    @SerializedName("picid")
    int                       iPhotoID;

    @SerializedName("url")
    String                    strImageURL;

    @SerializedName("description")
    String                    strDescription;

    @SerializedName("pubDate")
    String                    strPubDate;

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public int getiPhotoID() {
        return iPhotoID;
    }

    public void setiPhotoID(int iPhotoID) {
        this.iPhotoID = iPhotoID;
    }

    public String getStrImageURL() {
        return strImageURL;
    }

    public void setStrImageURL(String strImageURL) {
        this.strImageURL = strImageURL;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getStrPubDate() {
        return strPubDate;
    }

    public void setStrPubDate(String strPubDate) {
        this.strPubDate = strPubDate;
    }

    /**
     * GalleryCls's readArrayList reaches this through PhotoCls's class loader to rebuild each list
     * element.
     */
    public static final Parcelable.Creator CREATOR = new Creator() {

                                                       @Override
                                                       public PhotoCls[] newArray(int size) {
                                                           return new PhotoCls[size];
                                                       }

                                                       @Override
                                                       public PhotoCls createFromParcel(Parcel source) {
                                                           return new PhotoCls(source);
                                                       }
                                                   };

    /**
     * For re-creating the photo object.
     * 
     * @param in
     *            tranfer object.
     */
    public PhotoCls(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Gson uses this constructor and leaves absent keys at null or 0.
     */
    public PhotoCls() {

    }

    /**
     * Placed before writeToParcel in the file but reads the same sequence: title, the id as an
     * int, url, description, then date.
     */
    private void readFromParcel(Parcel in) {
        strTitle = in.readString();
        iPhotoID = in.readInt();
        strImageURL = in.readString();
        strDescription = in.readString();
        strPubDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int between the first two strings must stay second; moving it here alone would make
        // readFromParcel read string data as the id.
        dest.writeString(strTitle);
        dest.writeInt(iPhotoID);
        dest.writeString(strImageURL);
        dest.writeString(strDescription);
        dest.writeString(strPubDate);
    }

}
