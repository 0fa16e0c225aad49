/*
 * Represents a hierarchical identifier as two parallel lists, keys and values, where position i
 * pairs keys[i] with values[i] and later positions are deeper levels. It is built from a
 * query-like string, copied from another identifier, read from JSON or restored from a Parcel. It
 * is turned back into a query string or a colon-and-dash variable form. The level helpers trim or
 * read the lists: getParent drops the last pair, inLevelWith cuts after a given key, and getKey
 * and getCode read the last pair. Most methods assume both lists have the same length, which
 * isValid checks.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public class Identifier implements DataModel {

    /**
     * Keys and values are parallel lists; index i of one belongs with index i of the other, and
     * their order matters for equals and hashCode.
     */
    @JsonProperty(value = "keys")
    public List<String> keys = new ArrayList<String>();
    @JsonProperty(value = "values")
    public List<String> values = new ArrayList<String>();

    public Identifier() {
    }

    /**
     * Copies the pairs into this object's own lists, so later changes to either identifier do not
     * affect the other; a null source yields an empty identifier.
     */
    public Identifier(Identifier identifier) {
        if (identifier != null) {
            this.keys.addAll(identifier.keys);
            this.values.addAll(identifier.values);
        }
    }

    public Identifier(String identifier) {
        if (identifier != null && !"".equals(identifier)) {
            // Every '?' is removed, then pairs are split on '&' and '='. For
            // "?region=13&commune=295" this gives keys [region, commune] and values [13, 295].
            // Parts with no value, such as "a" or "a=", are skipped, a value containing '=' keeps
            // only its first piece, and nothing is percent-decoded.
            String[] parameters = identifier.replace("?", "").split("&");
            for (String parameter : parameters) {
                String[] pair = parameter.split("=");
                if (pair.length >= 2) {
                    String key = pair[0];
                    String value = pair[1];
                    this.keys.add(key);
                    this.values.add(value);
                }
            }
        }
    }

    @JsonIgnore
    public Identifier getParent() {
        // With fewer than two levels there is no parent, so a one-level or empty identifier
        // returns null.
        if (keys.size() < 2)
            return null;

        Identifier parentIdentifier = new Identifier();

        // subList returns views, so the parent shares storage with this identifier: writes go
        // through, and structural changes to this identifier afterwards invalidate the parent's
        // lists.
        parentIdentifier.keys = keys.subList(0, keys.size() - 1);
        parentIdentifier.values = values.subList(0, values.size() - 1);
        return parentIdentifier;
    }

    @JsonIgnore
    public boolean isEmpty() {
        // Lists of different lengths also count as empty, not only zero pairs.
        return !isValid() || keys.size() == 0;
    }

    @JsonIgnore
    public boolean isValid() {
        return keys != null && values != null && keys.size() == values.size();
    }

    @Override
    public String toString() {
        String result = null;
        if (keys != null && values != null) {
            // Builds a query-only URI, so keys [a, b] with values [1, 2] give "?a=1&b=2".
            // Uri.Builder percent-encodes each key and value, and the String constructor does not
            // undo that encoding.
            Uri.Builder urlBuilder = Uri.parse("").buildUpon();
            // Iterates over the keys, so values must be at least as long or get throws.
            for (int i = 0; i < keys.size(); i++) {
                urlBuilder.appendQueryParameter(keys.get(i), values.get(i));
            }
            result = urlBuilder.toString();
        }
        return result;
    }

    /**
     * Joins the pairs as key:value with '-' between them, so keys [a, b] with values [1, 2] become
     * "a:1-b:2". No pairs yields an empty string, and a null list yields null.
     */
    public String toVariable() {
        String res = null;
        if (keys != null && values != null) {
            StringBuilder sb = new StringBuilder();
            String divider = "-";
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                sb.append(keys.get(i) + ":" + values.get(i));

                if (i < size - 1) {
                    sb.append(divider);
                }
            }
            res = sb.toString();
        }
        return res;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Identifier.class != o.getClass()) {
            return false;
        }

        Identifier that = (Identifier)o;

        // List equality compares elements in order, so the same pairs in a different order are not
        // equal.
        if (keys != null ? !keys.equals(that.keys) : that.keys != null) {
            return false;
        }
        if (values != null ? !values.equals(that.values) : that.values != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = keys != null ? keys.hashCode() : 0;
        result = 31 * result + (values != null ? values.hashCode() : 0);
        return result;
    }

    @JsonIgnore
    public String getCode() {
        // Returns the deepest value and throws IndexOutOfBoundsException when values is empty.
        return values.get(values.size() - 1);
    }

    @JsonIgnore
    public String getKey() {
        // Returns the deepest key and throws IndexOutOfBoundsException when keys is empty.
        return keys.get(keys.size() - 1);
    }

    //returns the keys and values of this identifier, up to the level identified by
    //"keyToSearch" key.
    public Identifier inLevelWith(String keyToSearch) {
        // Copies pairs from the top level down and stops after the first key equal to keyToSearch,
        // which is included. For keys [region, commune, zone] and "commune", the result holds the
        // first two pairs. If no key matches, the whole identifier is copied. keyToSearch must not
        // be null while there are pairs.
        Identifier res = new Identifier();

        String key, value;
        for (int i = 0, n = keys.size(); i < n; i++) {
            key = keys.get(i);
            value = values.get(i);
            res.keys.add(key);
            res.values.add(value);
            if (key.compareTo(keyToSearch) == 0) {
                break;
            }
        }
        return res;
    }

    @JsonIgnore
    public static String getFirstLevel(String identifier) {
        // Parses the string with the String constructor and returns its first value, or null when
        // no pair was found; getSecondLevel does the same for the second value.
        Identifier compactId = new Identifier(identifier);
        return !compactId.values.isEmpty() ? compactId.values.get(0) : null;
    }

    @JsonIgnore
    public static String getSecondLevel(String identifier) {
        Identifier compactId = new Identifier(identifier);
        return 1 < compactId.values.size() ? compactId.values.get(1) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keys are written before values, and the Parcel constructor reads them back in the same
        // order.
        new ParcelWriter(dest, flags).writeStringList(keys).writeStringList(values);
    }

    public static Parcelable.Creator<Identifier> CREATOR = new Parcelable.Creator<Identifier>() {
        public Identifier createFromParcel(Parcel in) {
            return new Identifier(in);
        }

        public Identifier[] newArray(int size) {
            return new Identifier[size];
        }
    };

    protected Identifier(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        keys = reader.readStringList();
        values = reader.readStringList();
    }
}
