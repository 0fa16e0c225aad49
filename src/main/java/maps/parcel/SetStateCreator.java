/*
 * Rebuilds a SetState from a parcel of id-tagged fields. It reads an int, a nested IntentState and
 * three strings, and records each field id that was present. Unknown ids are skipped, and
 * overreading the declared size throws ParseException.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

import parcelio.ParcelReader;

public final class SetStateCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end marks where this object's data stops, and fields are read until dataPosition reaches it.
    int end = ParcelReader.readSize(parcel);
    // Collects the ids actually present, so a null string or 0 int can be told apart from a
    // missing field. For example, only fields 3 and 4 gives {3, 4}.
    Set hashSet = new HashSet();
    int intWithCheck = 0;
    IntentState pagReqSearchCollectionModel = null;
    String stringWithCheck = null;
    String stringWithCheck2 = null;
    String stringWithCheck3 = null;

    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
        {
          intWithCheck = ParcelReader.readInt(parcel, header);
          hashSet.add(1);
          break;
        }
        case 2:
        {
          // The nested object is parsed by IntentState.CREATOR, and its own id set and size check
          // run within this loop.
          pagReqSearchCollectionModel = (IntentState) (ParcelReader.readParcelable(parcel, header, IntentState.CREATOR));
          hashSet.add(2);
          break;
        }
        case 3:
        {
          stringWithCheck = ParcelReader.readString(parcel, header);
          hashSet.add(3);
          break;
        }
        case 4:
        {
          stringWithCheck2 = ParcelReader.readString(parcel, header);
          hashSet.add(4);
          break;
        }
        case 5:
        {
          stringWithCheck3 = ParcelReader.readString(parcel, header);
          hashSet.add(5);
          break;
        }
        default:
        {
          // An unrecognised id is skipped and not added to the set.
          ParcelReader.skipField(parcel, header);
          break;
        }
      }
    }

    // This guards against a field overrunning end, including one inside the nested IntentState.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    // Arguments follow field ids 1 to 5 after the id set.
    return new SetState(hashSet, intWithCheck, pagReqSearchCollectionModel, stringWithCheck, stringWithCheck2, stringWithCheck3);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SetState[size];
  }
}
