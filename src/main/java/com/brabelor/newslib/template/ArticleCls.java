/*
 * Holds one article entry decoded by Gson, whose SerializedName keys map JSON names onto the
 * package-private fields, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and readFromParcel form a matched pair: they walk sixteen strings, one int and one
 * ImageContainer in one fixed order. That order is not the declaration order, so the parcel stays
 * valid only when both methods are changed together. Instances start empty from the no-arg
 * constructor, which Gson also uses, so any key missing from the response leaves a String null and
 * iID zero.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model class for parsing Article response parameter. The response parameters tagged with
 * {@link SerializedName} to bind the gson response and its variable.
 * 
 */
public class ArticleCls implements Parcelable, Serializable {

    /**
     * Pins the version id that Java serialization checks when reading a stream back, instead of
     * one computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("title")
    String                    strTitle;

    @SerializedName("link")
    String                    strLink;

    @SerializedName("comments")
    String                    strComments;

    @SerializedName("pubDate")
    String                    strPubDate;

    @SerializedName("creator")
    String                    strCreator;

    @SerializedName("author")
    String                    strAuthor;

    @SerializedName("category")
    String                    strCategory;

    @SerializedName("guid")
    String                    strGuid;

    @SerializedName("description")
    String                    strDescription;

    @SerializedName("content")
    String                    strContent;

    @SerializedName("commentRss")
    String                    strCommentRSS;

    @SerializedName("commentSlash")
    String                    strCommentSlash;

    @SerializedName("video")
    String                    strVideo;

    @SerializedName("image")
    String                    strImg;
    
    /**
     * Keyed Pcategory in the JSON; though declared among the strings, it is the last value in the
     * parcel, after imageContainer.
     */
    @SerializedName("Pcategory")
    String                    strParentCategory;

    @SerializedName("applinkid")
    String                    strAppLinkID;

    /**
     * Primitive int, so an absent id key decodes as 0, and it is parcelled with writeInt rather
     * than as a nullable value.
     */
    @SerializedName("id")
    int                       iID;

    /**
     * Nested object under the CustomImages key and the only field that is neither a String nor an
     * int, so it is parcelled with writeValue, which records the type and lets null survive the
     * round trip.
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

    public String getStrLink() {
        return strLink;
    }

    public void setStrLink(String strLink) {
        this.strLink = strLink;
    }

    public String getStrComments() {
        return strComments;
    }

    public void setStrComments(String strComments) {
        this.strComments = strComments;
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

    public String getStrAuthor() {
        return strAuthor;
    }

    public void setStrAuthor(String strAuthor) {
        this.strAuthor = strAuthor;
    }

    public String getStrCategory() {
        return strCategory;
    }

    public void setStrCategory(String strCategory) {
        this.strCategory = strCategory;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public String getStrCommentRSS() {
        return strCommentRSS;
    }

    public void setStrCommentRSS(String strCommentRSS) {
        this.strCommentRSS = strCommentRSS;
    }

    public String getStrCommentSlash() {
        return strCommentSlash;
    }

    public void setStrCommentSlash(String strCommentSlash) {
        this.strCommentSlash = strCommentSlash;
    }

    public String getStrAppLinkID() {
        return strAppLinkID;
    }

    public void setStrAppLinkID(String strAppLinkID) {
        this.strAppLinkID = strAppLinkID;
    }

    public int getiID() {
        return iID;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }

    public String getStrVideo() {
        return strVideo;
    }

    public void setStrVideo(String strVideo) {
        this.strVideo = strVideo;
    }

    public String getStrImg() {
        return strImg;
    }

    public void setStrImg(String strImg) {
        this.strImg = strImg;
    }

    public String getStrParentCategory() {
        return strParentCategory;
    }

    public void setStrParentCategory(String strParentCategory) {
        this.strParentCategory = strParentCategory;
    }

    /**
     * Android rebuilds instances through a public static field named CREATOR; createFromParcel
     * delegates to the Parcel constructor, and newArray sizes typed arrays of this class.
     */
    public static final Parcelable.Creator CREATOR = new Creator() {

                                                       @Override
                                                       public ArticleCls[] newArray(int size) {
                                                           return new ArticleCls[size];
                                                       }

                                                       @Override
                                                       public ArticleCls createFromParcel(Parcel source) {
                                                           return new ArticleCls(source);
                                                       }
                                                   };

    /**
     * Leaves every field at its default; Gson calls this before filling in only the keys present
     * in the response.
     */
    public ArticleCls() {

    }

    /**
     * For re-creating the article object.
     * 
     * @param in
     *            tranfer object.
     */
    public ArticleCls(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them, so the Parcel must be
        // positioned at the start of this object's data.
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: title through strAppLinkID as strings, then iID,
        // imageContainer and strParentCategory. readFromParcel reads back by position only, so
        // inserting a field in one method shifts every later value.
        dest.writeString(strTitle);
        dest.writeString(strLink);
        dest.writeString(strComments);
        dest.writeString(strPubDate);
        dest.writeString(strCreator);
        dest.writeString(strAuthor);
        dest.writeString(strCategory);
        dest.writeString(strGuid);
        dest.writeString(strDescription);
        dest.writeString(strContent);
        dest.writeString(strCommentRSS);
        dest.writeString(strCommentSlash);
        dest.writeString(strVideo);
        dest.writeString(strImg);
        dest.writeString(strAppLinkID);
        dest.writeInt(iID);
        dest.writeValue(imageContainer);
        // Written after the container rather than beside the other strings, matching the last read
        // in readFromParcel.
        dest.writeString(strParentCategory);
    }

    private void readFromParcel(Parcel in) {
        // A null written by writeString comes back as null here, so JSON keys that were absent
        // stay null after unparcelling.
        strTitle = in.readString();
        strLink = in.readString();
        strComments = in.readString();
        strPubDate = in.readString();
        strCreator = in.readString();
        strAuthor = in.readString();
        strCategory = in.readString();
        strGuid = in.readString();
        strDescription = in.readString();
        strContent = in.readString();
        strCommentRSS = in.readString();
        strCommentSlash = in.readString();
        strVideo = in.readString();
        strImg = in.readString();
        strAppLinkID = in.readString();
        iID = in.readInt();
        // Passing the ImageContainer class loader lets readValue load the class that writeValue
        // recorded; the cast expects this slot to hold an ImageContainer or null.
        imageContainer = (ImageContainer) in.readValue(ImageContainer.class.getClassLoader());
        strParentCategory = in.readString();
       
    }

}
