/*
 * Rebuilds a ToggleState from an id-tagged parcel. It reads an int (field 1), a boolean (field 2),
 * a long (field 3) and a second boolean (field 4). It records no presence set, so missing fields
 * stay 0 or false. Parsing ends with ParcelReader.finish at the declared end.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelReader;

public final class ToggleStateCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is the position where this object's fields stop.
    int end = ParcelReader.readSize(parcel);
    boolean flag = false;
    int intWithCheck = 0;
    boolean booleanWithCheck = false;
    long longWithCheck = 0L;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      if (fieldId == 1) {
        intWithCheck = ParcelReader.readInt(parcel, header);
      } else if (fieldId == 2) {
        flag = ParcelReader.readBoolean(parcel, header);
      } else if (fieldId == 3) {
        longWithCheck = ParcelReader.readLong(parcel, header);
      } else if (fieldId != 4) {
        ParcelReader.skipField(parcel, header);
      } else {
        booleanWithCheck = ParcelReader.readBoolean(parcel, header);
      }
    }
    // Unlike the other creators here, the end-of-data check is handed to ParcelReader.finish
    // rather than written inline.
    ParcelReader.finish(parcel, end);
    // Arguments follow field ids 1 to 4: the int, then flag, then the long, then the second
    // boolean.
    return new ToggleState(intWithCheck, flag, longWithCheck, booleanWithCheck);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ToggleState[size];
  }
}
