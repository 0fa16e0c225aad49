/*
 * Rebuilds an IntentState from a parcel of id-tagged fields. It reads up to six fields: two ints,
 * a string, a byte array, a PendingIntent and a nested ToggleState. It also records which field
 * ids were present. Unknown ids are skipped, and ending past the declared size throws
 * ParseException.
 */
package maps.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

import parcelio.ParcelReader;

public final class IntentStateCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is the parcel position where this object's data stops, and the loop reads fields until
    // dataPosition reaches it.
    int end = ParcelReader.readSize(parcel);
    // Holds the ids actually read, so a field left at 0 or null can be told apart from one sent
    // with that value. For example, a parcel with only fields 1 and 5 gives {1, 5}.
    Set hashSet = new HashSet();
    int intWithCheck = 0;
    String stringWithCheck = null;
    byte[] byteArrayWithCheck = null;
    PendingIntent pendingIntent = null;
    ToggleState toggleState = null;
    int intWithCheck2 = 0;

    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      // If an id repeats, the later value overwrites the earlier one, and the set keeps the id
      // once.
      switch (ParcelReader.getFieldId(header)) {
        case 1:
        {
          intWithCheck = ParcelReader.readInt(parcel, header);
          hashSet.add(1);
          break;
        }
        case 2:
        {
          stringWithCheck = ParcelReader.readString(parcel, header);
          hashSet.add(2);
          break;
        }
        case 3:
        {
          intWithCheck2 = ParcelReader.readInt(parcel, header);
          hashSet.add(3);
          break;
        }
        case 4:
        {
          byteArrayWithCheck = ParcelReader.readByteArray(parcel, header);
          hashSet.add(4);
          break;
        }
        case 5:
        {
          pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
          hashSet.add(5);
          break;
        }
        case 6:
        {
          toggleState = (ToggleState) (ParcelReader.readParcelable(parcel, header, ToggleState.CREATOR));
          hashSet.add(6);
          break;
        }
        default:
        {
          // Unknown ids are skipped and not recorded, so extra fields do not stop parsing.
          ParcelReader.skipField(parcel, header);
          break;
        }
      }
    }

    // A field that runs past end leaves the cursor beyond it, and this rejects the object instead
    // of returning it half-read.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    // After the id set, the arguments follow field ids 1 to 6. Field 3 is the second int,
    // intWithCheck2.
    return new IntentState(hashSet, intWithCheck, stringWithCheck, intWithCheck2, byteArrayWithCheck, pendingIntent, toggleState);
  }

  @Override
  public final Object[] newArray(int size) {
    return new IntentState[size];
  }
}
