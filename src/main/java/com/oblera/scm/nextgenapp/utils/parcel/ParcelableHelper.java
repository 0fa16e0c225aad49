package com.oblera.scm.nextgenapp.utils.parcel;

import android.os.Parcelable;

/**
 * Creator of the values of a type with several subclasses: each subclass has an int type id that
 * is parcelled before the value, so the right subclass is made when it is read back.
 */
public abstract class ParcelableHelper<T> implements Parcelable.Creator<T> {

    public abstract int getType(Class<? extends T> clazz);

    public abstract Class<? extends T> getClass(int type);
}
