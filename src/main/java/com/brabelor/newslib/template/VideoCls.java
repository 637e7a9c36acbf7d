/*
 * Holds one video entry decoded by Gson from keys such as title, link and image, plus the nested
 * CustomImages object, and parcels it for Android components. writeToParcel writes seven strings
 * in declaration order and then the ImageContainer via writeValue. readFromParcel reads them back
 * in the same sequence. Instances come from the no-arg constructor, so absent JSON keys stay null.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model class for parsing Video response parameter. The response parameters tagged with
 * {@link SerializedName} to bind the gson response and its variable.
 * 
 */
public class VideoCls implements Parcelable, Serializable {

    @SerializedName("title")
    String                    strTitle;

    @SerializedName("applinkid")
    String                    strAppLinkID;

    @SerializedName("link")
    String                    strLink;

    @SerializedName("pubDate")
    String                    strPubDate;

    @SerializedName("creator")
    String                    strCreator;

    @SerializedName("image")
    String                    strImage;

    @SerializedName("guid")
    String                    strGuid;

    /**
     * The only nested object; it is parcelled with writeValue, so null is kept and the type is
     * recorded for readValue.
     */
    @SerializedName("CustomImages")
    ImageContainer            imageContainer;

    
    public ImageContainer getImageContainer() {
        return imageContainer;
    }

    public void setImageContainer(ImageContainer imageContainer) {
        this.imageContainer = imageContainer;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrAppLinkID() {
        return strAppLinkID;
    }

    public void setStrAppLinkID(String strAppLinkID) {
        this.strAppLinkID = strAppLinkID;
    }

    public String getStrLink() {
        return strLink;
    }

    public void setStrLink(String strLink) {
        this.strLink = strLink;
    }

    public String getStrPubDate() {
        return strPubDate;
    }

    public void setStrPubDate(String strPubDate) {
        this.strPubDate = strPubDate;
    }

    public String getStrCreator() {
        return strCreator;
    }

    public void setStrCreator(String strCreator) {
        this.strCreator = strCreator;
    }

    public String getStrImage() {
        return strImage;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

    /**
     * Android rebuilds instances through this public static CREATOR field; createFromParcel hands
     * the Parcel to the constructor that calls readFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator() {

                                                       @Override
                                                       public VideoCls[] newArray(int size) {
                                                           return new VideoCls[size];
                                                       }

                                                       @Override
                                                       public VideoCls createFromParcel(Parcel source) {
                                                           return new VideoCls(source);
                                                       }
                                                   };

    /**
     * Gson calls this before setting only the keys present in the response.
     */
    public VideoCls() {

    }

    /**
     * For re-creating the video object.
     * 
     * @param in
     *            tranfer object.
     */
    public VideoCls(Parcel in) {
        // readFromParcel is the reader paired with writeToParcel.
        readFromParcel(in);
    }

    /**
     * Reads the seven strings in declaration order and the container last; readString returns null
     * where null was written.
     */
    private void readFromParcel(Parcel in) {
        strTitle = in.readString();
        strAppLinkID = in.readString();
        strLink = in.readString();
        strPubDate = in.readString();
        strCreator = in.readString();
        strImage = in.readString();
        strGuid = in.readString();
        // The ImageContainer class loader lets readValue load the class recorded by writeValue;
        // the result is cast, so the slot is expected to hold an ImageContainer or null.
        imageContainer= (ImageContainer) in.readValue(ImageContainer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Any added field must be written here and read in readFromParcel at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, strPubDate is the fourth string written, and readFromParcel reads the
        // fourth string into strPubDate.
        dest.writeString(strTitle);
        dest.writeString(strAppLinkID);
        dest.writeString(strLink);
        dest.writeString(strPubDate);
        dest.writeString(strCreator);
        dest.writeString(strImage);
        dest.writeString(strGuid);
        // Written last, so it is the last value readFromParcel consumes.
        dest.writeValue(imageContainer);
    }

}
