/*
 * Carries request parameters as a plain mutable object with getters, setters and a readable
 * toString: an app link id, a category id and name, and a client name. It has no SerializedName
 * annotations, so any serializer that maps by field name sees ApplinkId, CategoryId, CategoryName
 * and ClientName as spelled.
 */
package com.brabelor.newslib.template;

/**
 * Model class for passing request parameter. This class represents an object with having AppLink id/
 * CategoryId/ CategoryName/ ClientName.
 * 
 */
public class PayloadTemplate {

    /**
     * A long here, whereas the response models hold applinkid as a String.
     */
    private long   ApplinkId;

    private int    CategoryId;

    private String CategoryName;

    private String ClientName;

    public long getApplinkId() {
        return ApplinkId;
    }

    public void setApplinkId(long ApplinkId) {
        this.ApplinkId = ApplinkId;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String ClientName) {
        this.ClientName = ClientName;
    }

    @Override
    public String toString() {
        // Null names print as the text null, because string concatenation converts them.
        return "ClassPojo [ApplinkId = " + ApplinkId + ", CategoryId = " + CategoryId + ", CategoryName = "
                + CategoryName + ", ClientName = " + ClientName + "]";
    }
}
