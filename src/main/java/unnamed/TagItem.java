/*
 * Tag record that Gson fills from the JSON keys TagID, Tags, ClientID and AppName, and that can be
 * passed in a Parcel. writeToParcel and readFromParcel must handle the four fields in the same
 * order and types: int, string, int, string. Otherwise values are read into the wrong fields.
 * CREATOR rebuilds instances through TagItemCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TagItem implements Parcelable{
	
	@SerializedName("TagID")
	int tagId;
	
	@SerializedName("Tags")
	String tags;
	
	@SerializedName("ClientID")
	int clientId;
	
	@SerializedName("AppName")
	String appName;


	public int getTagId() {
		return tagId;
	}

	public void setTagId(int tagId) {
		this.tagId = tagId;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * The only constructor takes a Parcel. With no no-argument constructor, Gson allocates
	 * instances without running any constructor.
	 */
	public TagItem(Parcel in){
		super();
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}
	private void readFromParcel(Parcel in) {
		
		tagId = in.readInt();
		tags = in.readString();
		clientId = in.readInt();
		appName = in.readString();
		
	}
	
	/**
	 * Android finds this static field by name when it rebuilds TagItem objects from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new TagItemCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(tagId);
		dest.writeString(tags);
		dest.writeInt(clientId);
		dest.writeString(appName);
		
	}
}
