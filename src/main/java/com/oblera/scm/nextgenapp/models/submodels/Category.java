/*
 * Models a node of a category tree read from JSON, with each child linked back to its parent so a
 * node can walk up to its root or build its code path. Lookups search descendants depth first,
 * either for a code or for the node at a given level above a match. A node converts to and from a
 * DbCategoryNode for storage and round-trips through Android parcels, where parent links are
 * rebuilt from the children list. equals and hashCode rest on the code and on the identifier,
 * which is built lazily from the code when JSON supplied none.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class Category implements DataModel {

    @JsonProperty(value = "filter_value", required = false)
    protected Identifier identifier;

    @JsonIgnore
    protected Category mParent;

    @JsonIgnore
    public Identifier getIdentifier() {
        // The identifier is built once, on first access, with key "category" and this node's code,
        // and then kept. A later change to code is not reflected in it.
        if (identifier == null) {
            identifier = new Identifier();
            identifier.keys.add("category");
            identifier.values.add(code);
        }
        return identifier;
    }

    @JsonIgnore
    public void setIdentifier(Identifier mIdentifier) {
        identifier = mIdentifier;
    }

    @JsonProperty(value = "code", required = false)
    public String code;

    @JsonProperty(value = "color", required = false)
    public String color;

    @JsonProperty(value = "icon", required = true)
    public String icon;

    @JsonProperty(value = "label", required = false)
    public String label;

    @JsonProperty(value = "all_label", required = false)
    public String allInThisCategoryLabel;

    @JsonProperty(value = "min_location", required = false)
    public String minLocation;

    @JsonProperty(value = "max_images", required = false)
    public Integer maxImages;

    @JsonProperty(value = "region_picker_level", required = false)
    public String regionPickerLevel;

    @JsonIgnore
    public List<Category> children;

    @JsonProperty("categories")
    public List<Category> getChildren() {
        return this.children;
    }

    @JsonProperty(value = "categories", required = false)
    public void setChildren(ArrayList<Category> categories) {
        this.children = categories;
        // Each child gets this node as its parent, which getParent, getLevel1Category and getPath
        // depend on. A list assigned straight to the children field skips this linking.
        if (children != null) {
            for (Category child : children) {
                child.setParent(this);
            }
        }
    }

    @JsonIgnore
    public Category getParent() {
        return mParent;
    }

    @JsonIgnore
    public void setParent(Category parent) {
        this.mParent = parent;
    }

    @JsonIgnore
    public Category getLevel1Category() {
        Category level1Category = this;

        while (level1Category.getParent() != null) {
            level1Category = level1Category.getParent();
        }
        return level1Category;
    }

    @JsonIgnore
    public ArrayList<String> getPath() {
        // The method recurses to the root first, so codes come out root to leaf: a child "1020"
        // under root "1000" yields ["1000", "1020"].
        ArrayList<String> path = mParent == null? new ArrayList<String>() : getParent().getPath();
        path.add(code);
        return path;
    }

    public Category() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Searches descendants only, in pre-order: each child is tested before its own subtree, and
     * this node's own code is never matched.
     */
    public Category find(String l2Code) {
        if (children == null || l2Code == null)
            return null;

        for (Category l2 : children) {
            if (l2Code.compareTo(l2.code) == 0)
                return l2;

            Category result = l2.find(l2Code);
            if (result != null)
                return result;
        }
        return null;
    }

    public Category find(String l2Code, int lvl) {
        if (l2Code == null)
            return null;

        // Level 1 is this node, and it is returned when it or any descendant holds the code. So
        // root.find("1020", 2) returns the child of root whose subtree contains "1020". A level
        // below 1 never reaches this test, and the walk ends in null.
        if (lvl == 1) {
            return (l2Code.compareTo(code) == 0 || find(l2Code) != null) ? this : null;
        }

        if (children == null)
            return null;

        for(Category l2 : children) {
            Category result = l2.find(l2Code, lvl - 1);
            if (result != null)
                return result;
        }
        return null;
    }

    public DbCategoryNode toDbCategoryNode(String path, String categoryRoot) {
        String categoryId = getIdentifier().toString();
        // The key prefers the identifier's string form, falls back to the code, and ends as an
        // empty string when both are empty.
        String key = TextUtils.isEmpty(categoryId)? code : categoryId;
        if (TextUtils.isEmpty(key))
            key = "";

        // The color is parsed as hex through a long and narrowed to int, so an eight-digit value
        // such as "FF00FF00" keeps its top bits as the int's sign bit. A null color becomes 0.
        DbCategoryNode node = new DbCategoryNode(key, path,
                code, categoryId, icon,label,
                allInThisCategoryLabel, minLocation,
                color == null ? 0 : (int) Long.parseLong(color, 16), maxImages, regionPickerLevel, categoryRoot);

        return node;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Category)) {
            return false;
        }
        Category myObj = (Category) o;

        // Both sides call getIdentifier, so comparing two categories can create the lazy
        // identifier on either object.
        return code.equals(myObj.code) && getIdentifier().equals(myObj.getIdentifier());
    }

    @Override
    public int hashCode() {
        return code.hashCode() * 31 + getIdentifier().hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order here must match the parcel constructor's reads exactly. The parent is
        // not written; the constructor restores it from the children.
        new ParcelWriter(parcel, flags)
                .writeParcelableList(children)
                .writeString(code)
                .writeParcelable(identifier)
                .writeString(color)
                .writeString(icon)
                .writeString(label)
                .writeString(minLocation)
                .writeString(allInThisCategoryLabel)
                .writeString(regionPickerLevel)
                .writeInt(maxImages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the category at the first level of the identifier
     * @return The category code at the first level
     */
    public String getMainCategory(){
        // Rounds the numeric code down to a multiple of 1000: "1020" gives 1.02, which floors to 1
        // and is returned as "1000".
        return Long.toString(Math.round(Math.floor(Double.parseDouble(code)/1000)*1000));
    }

    private Category(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        children = reader.readParcelableList(CREATOR);
        // Each child read from the parcel is relinked to this node, because parent links are not
        // carried in the parcel.
        if (children != null) {
            for (Category child : children) {
                child.setParent(this);
            }
        }
        code = reader.readString();
        identifier = reader.readParcelable(Identifier.class);
        color = reader.readString();
        icon = reader.readString();
        label = reader.readString();
        minLocation = reader.readString();
        allInThisCategoryLabel = reader.readString();
        regionPickerLevel = reader.readString();
        maxImages = reader.readInt();
    }

    public static Parcelable.Creator<Category> CREATOR
            = new Parcelable.Creator<Category>() {
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public Category(DbCategoryNode node) {
        code = node.getCode();
        // The identifier is built from the stored path rather than from the code. The color goes
        // back to lower-case hex, so 0xFF0000 becomes "ff0000".
        identifier = new Identifier(node.getPath());
        color = Integer.toHexString(node.getColor());
        icon = node.getIcon();
        label = node.getLabel();
        minLocation = node.getMinLocation();
        allInThisCategoryLabel = node.getAllLabel();
        maxImages = node.getMaxImages();
    }
}
