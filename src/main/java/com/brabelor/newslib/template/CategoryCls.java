/*
 * Holds one category record decoded by Gson from keys such as CategoryId and CDNUrl, and parcels
 * it for passing between Android components. The parcel layout is the declaration order, five ints
 * and four strings interleaved. writeToParcel writes that layout and readFromParcel reads it back
 * slot by slot, so both methods must change together. Missing JSON keys leave the ints at 0 and
 * the strings null after the no-arg constructor.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model class for parsing Category Response parameter. The response parameters tagged with
 * {@link SerializedName} to bind the gson response and its variable.
 * 
 */
public class CategoryCls implements Parcelable, Serializable {

    /**
     * Pins the version id that Java serialization checks on read.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("CategoryId")
    int                       iCategoryId;

    @SerializedName("CategoryName")
    String                    strCategoryName;

    @SerializedName("Description")
    String                    strDescription;

    /**
     * Primitive, so a missing ParentId key decodes as 0.
     */
    @SerializedName("ParentId")
    int                       iParentId;

    @SerializedName("DisplayOrder")
    int                       iDisplayOrder;

    /**
     * IsGallery and IsURL arrive as ints, not booleans, and are parcelled with writeInt, so
     * whatever integer the server sends is kept unchanged.
     */
    @SerializedName("IsGallery")
    int                       iIsGallery;

    @SerializedName("IsURL")
    int                       isUrl;

    /**
     * The JSON key CDNUrl binds to this field although the Java name differs; the getters and
     * setters use the Java name.
     */
    @SerializedName("CDNUrl")
    String                    catThumbImageUrl;

    @SerializedName("VernacularCategoryName")
    String                    strVernacularCatName;
    
    
    
    public String getStrVernacularCatName() {
        return strVernacularCatName;
    }

    public void setStrVernacularCatName(String strVernacularCatName) {
        this.strVernacularCatName = strVernacularCatName;
    }
    
    public String getCatThumbImageUrl() {
        return catThumbImageUrl;
    }

    public void setCatThumbImageUrl(String catThumbImageUrl) {
        this.catThumbImageUrl = catThumbImageUrl;
    }

    public int getiCategoryId() {
        return iCategoryId;
    }

    public void setiCategoryId(int iCategoryId) {
        this.iCategoryId = iCategoryId;
    }

    public int getIsUrl() {
        return isUrl;
    }

    public void setIsUrl(int isUrl) {
        this.isUrl = isUrl;
    }

    public String getStrCategoryName() {
        return strCategoryName;
    }

    public void setStrCategoryName(String strCategoryName) {
        this.strCategoryName = strCategoryName;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public int getiParentId() {
        return iParentId;
    }

    public void setiParentId(int iParentId) {
        this.iParentId = iParentId;
    }

    public int getiDisplayOrder() {
        return iDisplayOrder;
    }

    public void setiDisplayOrder(int iDisplayOrder) {
        this.iDisplayOrder = iDisplayOrder;
    }

    public int getiIsGallery() {
        return iIsGallery;
    }

    public void setiIsGallery(int iIsGallery) {
        this.iIsGallery = iIsGallery;
    }

    /**
     * Android rebuilds instances through this public static CREATOR field; createFromParcel hands
     * the Parcel to the constructor below.
     */
    public static final Parcelable.Creator CREATOR = new Creator() {

                                                       @Override
                                                       public CategoryCls[] newArray(int size) {
                                                           return new CategoryCls[size];
                                                       }
                                                
                                                       @Override
                                                       public CategoryCls createFromParcel(Parcel source) {
                                                           return new CategoryCls(source);
                                                       }
                                                   };

    /**
     * Gson uses this, so any key absent from the response keeps its default of 0 or null.
     */
    public CategoryCls() {
        
    }
    
    /**
     * For re-creating the category object.
     * 
     * @param in tranfer object.
     */
    public CategoryCls(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five ints and four strings in declaration order, and readFromParcel consumes them in the
        // same order. For example, the fourth slot is iParentId as an int, so swapping two lines
        // here without the matching lines there misreads every later field.
        dest.writeInt(iCategoryId);
        dest.writeString(strCategoryName);
        dest.writeString(strDescription);
        dest.writeInt(iParentId);
        dest.writeInt(iDisplayOrder);
        dest.writeInt(iIsGallery);
        dest.writeInt(isUrl);
        dest.writeString(catThumbImageUrl);
        dest.writeString(strVernacularCatName);
    }

    private void readFromParcel(Parcel in) {
        // Mirrors writeToParcel slot for slot; readString yields null wherever null was written.
        iCategoryId = in.readInt();
        strCategoryName = in.readString();
        strDescription = in.readString();
        iParentId = in.readInt();
        iDisplayOrder = in.readInt();
        iIsGallery = in.readInt();
        isUrl = in.readInt();
        catThumbImageUrl = in.readString();
        strVernacularCatName = in.readString();
    }

}
