/*
 * Creator that Android calls to rebuild TagItem objects from a Parcel and to size arrays of them.
 * Typed helpers back the untyped interface methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class TagItemCreator implements Parcelable.Creator {
    public TagItem createTag(Parcel parcel)
    {
        return new TagItem(parcel);
    }
 
    public TagItem[] newTagArray(int size)
    {
        return new TagItem[size];
    }
 
    @Override
    public Object createFromParcel(Parcel source)
    {
        return createTag(source);
    }
 
    @Override
    public Object[] newArray(int size)
    {
        // Returns a TagItem array whose slots are null until the caller fills them.
        return newTagArray(size);
    }
}
