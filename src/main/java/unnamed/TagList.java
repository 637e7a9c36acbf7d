/*
 * Carries a Gson-mapped list of TagItem objects between components as a Parcelable; writeToParcel
 * and readFromParcel must stay symmetric, writing and reading the one list, and CREATOR rebuilds
 * instances through TagListCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TagList implements Parcelable
{
	@SerializedName("tagList")
	ArrayList<TagItem> tagList;
	
	public static final Parcelable.Creator CREATOR = new TagListCreator();
	  
	public ArrayList<TagItem> getTagList() {
		return tagList;
	}

	public void setTagList(ArrayList<TagItem> tagList) {
		this.tagList = tagList;
	}

	public TagList(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(tagList);
	}

	private void readFromParcel(Parcel in) {
		// TagItem's class loader lets the list's items be rebuilt from the parcel.
		tagList=in.readArrayList(TagItem.class.getClassLoader());
	}
}
