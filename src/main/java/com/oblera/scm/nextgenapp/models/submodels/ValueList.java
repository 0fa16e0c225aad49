/*
 * A list of ValueListItem entries that is also a Parcelable. It parcels its own contents, and on
 * the way back rebuilds the items with ValueListItem.CREATOR. Key lookups scan in list order and
 * stop at the first match, so duplicate keys are kept but only the first is ever found.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.Iterator;

public class ValueList extends ArrayList<ValueListItem>
        implements com.oblera.scm.nextgenapp.models.interfaces.ValueList, DataModel {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes this list itself, so every element must be a parcelable ValueListItem.
        new ParcelWriter(dest, flags).writeParcelableList(this);
    }

    private ValueList(Parcel source) {
        // The rebuilt items are appended to the list, which is empty at this point.
        addAll(new ParcelReader(source).readParcelableList(ValueListItem.CREATOR));
    }

    public static Parcelable.Creator<ValueList> CREATOR
            = new Parcelable.Creator<ValueList>() {
        @Override
        public ValueList createFromParcel(Parcel source) {
            return new ValueList(source);
        }

        @Override
        public ValueList[] newArray(int size) {
            return new ValueList[size];
        }
    };

    public ValueList() {
    }

    /**
     * A shallow copy: both lists hold the same ValueListItem objects, so changing an item shows in
     * both. A null or empty source gives an empty list.
     */
    public ValueList(ValueList orig) {
        final int size;
        if (orig != null && (size = orig.size()) > 0) {
            for (int i = 0; i < size; i++) {
                this.add(orig.get(i));
            }
        }
    }

    /**
     * Calls equals on each item's key, so an item with a null key throws, while a null argument
     * simply never matches. The result is the same as find(key) != null.
     */
    public boolean hasValueListItemWithKey(String key) {
        Iterator<ValueListItem> iterator = iterator();
        while (iterator.hasNext()) {
            ValueListItem iteratorItem = iterator.next();
            if (iteratorItem.key.equals(key))
                return true;
        }
        return false;
    }

    /**
     * Returns the first item whose key equals the argument, or null when none does. The same null
     * rules apply as in hasValueListItemWithKey.
     */
    public ValueListItem find(String key) {
        for (ValueListItem valueListItem: this) {
            if (valueListItem.key.equals(key)) {
                return valueListItem;
            }
        }
        return null;
    }
}
