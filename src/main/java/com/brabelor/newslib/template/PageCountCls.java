package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model class for parsing Page Count array response parameter. The response parameters tagged with
 * {@link SerializedName} to bind the gson response and its variable.
 * 
 */
public class PageCountCls implements Parcelable, Serializable {

    /**
     * Keep this at 1 while changes stay compatible; changing it rejects previously serialized
     * values.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 0 when "PageCount" is absent, the same as a real count of zero.
     */
    @SerializedName("PageCount")
    int                       iPageCount;

    public int getiPageCount() {
        return iPageCount;
    }

    public void setiPageCount(int iPageCount) {
        this.iPageCount = iPageCount;
    }

    public static final Parcelable.Creator CREATOR = new Creator() {

                                                       @Override
                                                       public PageCountCls[] newArray(int size) {
                                                           return new PageCountCls[size];
                                                       }

                                                       @Override
                                                       public PageCountCls createFromParcel(Parcel source) {
                                                           return new PageCountCls(source);
                                                       }
                                                   };

    public PageCountCls() {

    }

    /**
     * For re-creating the pagecount object.
     * @param in tranfer object.
     */
    public PageCountCls(Parcel in) {
        // readFromParcel is the reader paired with writeToParcel below.
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole parcel payload is this one int, read back by readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iPageCount);
    }

    private void readFromParcel(Parcel in) {
        iPageCount = in.readInt();
    }

}
