/*
 * Holds one photo gallery decoded by Gson, with its photos as a list of PhotoCls under the Item
 * key, and parcels it for Android components. writeToParcel writes strAppLinkID first, then the
 * other strings, the container and finally the photo list, and readFromParcel consumes them in
 * that same order. Unlike most of the models here it does not implement Serializable.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Model class for parsing Gallery Response parameter. The response parameters tagged with
 * {@link SerializedName} to bind the gson response and its variable.
 * 
 */
public class GalleryCls implements Parcelable {

    @SerializedName("title")
    String                 strTitle;

    @SerializedName("image")
    String                 strImage;

    @SerializedName("guid")
    String                 strGuid;

    @SerializedName("pubDate")
    String                 strPubDate;

    /**
     * Decoded from the JSON array under Item; each element is a PhotoCls, which is Parcelable, so
     * writeList can store it.
     */
    @SerializedName("Item")
    ArrayList<PhotoCls>    alPhotoCls;

    @SerializedName("applinkid")
    String                 strAppLinkID;

    @SerializedName("CustomImages")
    ImageContainer         imageContainer;

    
    public ImageContainer getImageContainer() {
        return imageContainer;
    }

    public void setImageContainer(ImageContainer imageContainer) {
        this.imageContainer = imageContainer;
    }

    public String getStrAppLinkID() {
        return strAppLinkID;
    }

    public void setStrAppLinkID(String strAppLinkID) {
        this.strAppLinkID = strAppLinkID;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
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

    public String getStrPubDate() {
        return strPubDate;
    }

    public void setStrPubDate(String strPubDate) {
        this.strPubDate = strPubDate;
    }

    public ArrayList<PhotoCls> getAlPhotoCls() {
        return alPhotoCls;
    }

    public void setAlPhotoCls(ArrayList<PhotoCls> alPhotoCls) {
        this.alPhotoCls = alPhotoCls;
    }

    public static final Parcelable.Creator CREATOR = new Creator() {

                                                       @Override
                                                       public GalleryCls[] newArray(int size) {
                                                           return new GalleryCls[size];
                                                       }

                                                       @Override
                                                       public GalleryCls createFromParcel(Parcel source) {
                                                           return new GalleryCls(source);
                                                       }
                                                   };

    public GalleryCls() {
        // Starting with an empty list means a freshly built gallery, or a Gson response with no
        // Item key, gives an empty list instead of null.
        alPhotoCls = new ArrayList<PhotoCls>();
    }

    /**
     * For re-creating the gallery object.
     * 
     * @param in
     *            tranfer object.
     */
    public GalleryCls(Parcel in) {
        // Bypasses the no-arg constructor, so alPhotoCls comes only from the parcel and is null if
        // a null list was written.
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // strAppLinkID leads the layout although it is declared later; readFromParcel relies on
        // this position.
        dest.writeString(strAppLinkID);
        dest.writeString(strTitle);
        dest.writeString(strImage);
        dest.writeString(strGuid);
        dest.writeString(strPubDate);
        dest.writeValue(imageContainer);
        // writeList stores the element count and then each PhotoCls through writeValue; a null
        // list is stored as a count of -1.
        dest.writeList(alPhotoCls);

    }

    /**
     * Public, unlike readFromParcel in the other models, so it can also overwrite an existing
     * gallery from a parcel; its reads follow writeToParcel's order exactly.
     */
    public void readFromParcel(Parcel in) {
        strAppLinkID = in.readString();
        strTitle = in.readString();
        strImage = in.readString();
        strGuid = in.readString();
        strPubDate = in.readString();
        imageContainer = (ImageContainer) in.readValue(ImageContainer.class.getClassLoader());
        // PhotoCls's class loader lets readArrayList rebuild each element through
        // PhotoCls.CREATOR; a list written as null comes back null.
        alPhotoCls = in.readArrayList(PhotoCls.class.getClassLoader());
        
    }

}
