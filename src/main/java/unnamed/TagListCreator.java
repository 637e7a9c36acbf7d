/*
 * Rebuilds TagList objects and arrays from a Parcel for TagList.CREATOR, delegating the reading to
 * TagList's Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
final class TagListCreator implements Parcelable.Creator  
{  
	   @SuppressWarnings("unchecked")  
	   public TagList createFromParcel(Parcel in) {  
	       return new TagList(in);   
	   }  
	   public TagList[] newArray(int size) {  
	       return new TagList[size];  
	   }  
}
