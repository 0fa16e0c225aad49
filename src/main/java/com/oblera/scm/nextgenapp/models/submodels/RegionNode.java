/*
 * Models a node in a tree of regions decoded from JSON, where each node may nest further nodes
 * under "locations". Every child keeps a back-reference to its parent, so getRoot can walk upward.
 * Parent links are set whenever children arrive: through setChildren during JSON binding, the
 * Parcel constructor, or the copy constructor. Lookup helpers either descend the tree by key and
 * code, or follow the first child at each level to reach the deepest label or coordinates.
 * Equality uses only key and code, so nodes with different labels or children can compare equal.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;

/**
 * On serialization, null and empty values are dropped, so an empty label string or an empty
 * children array is left out of the output.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class RegionNode implements DataModel {

    @JsonProperty(value = "key", required = false)
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
    public String key;

    @JsonProperty(value = "all_label", required = false)
    public String allLabel;

    @JsonProperty(value = "code", required = false)
    public String code;

    @JsonProperty(value = "label", required = true)
    public String label;

    /**
     * The field itself is ignored by Jackson. JSON "locations" reaches it only through setChildren
     * and getChildren, which is what lets parent links be set on binding.
     */
    @JsonIgnore
    public RegionNode[] children;

    @JsonProperty(value = "coordinates", required = false)
    public Coordinate coordinates = null;

    @JsonProperty(value = "link_path", required = false)
    public String linkPath;

    @JsonIgnore
    public Identifier identifier;
    
    @JsonProperty(value = "filter_value", required = false)
    public void setIdentifier(Identifier newIdentifier) {
        identifier = newIdentifier;
    }

    @JsonIgnore
    public Identifier getIdentifier() {
        return identifier;
    }

    /**
     * The JSON "children" property is an int bound here, kept separately from the children array.
     * Nothing in this class ties it to children.length.
     */
    @JsonIgnore
    public int childrenNumber;

    @JsonProperty(value = "children", required = true)
    public void setChildrenNumber(int newChildren) {
        childrenNumber = newChildren;
    }

    @JsonIgnore
    public int getChildrenNumber() {
        return childrenNumber;
    }

    @JsonProperty(value = "locations", required = false)
    public void setChildren(RegionNode[] newChildren) {
        children = newChildren;
        // A null array stays null. A null element inside the array would throw when setParent is
        // called on it.
        if (children != null) {
            for (RegionNode child: children) {
                child.setParent(this);
            }
        }
    }

    @JsonProperty("locations")
    public RegionNode[] getChildren() {
        return children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. Adding a field means
        // adding it at the same position in both.
        ParcelWriter writer = new ParcelWriter(dest, flags);
        writer.writeString(key);
        writer.writeString(allLabel);
        writer.writeString(code);
        writer.writeString(label);
        writer.writeParcelableArray(children);
        writer.writeParcelable(coordinates);
        writer.writeString(linkPath);
        writer.writeParcelable(identifier);
        writer.writeInt(childrenNumber);
    }

    /**
     * Starts with an empty Identifier so a freshly built node has one before JSON binding runs.
     */
    public RegionNode() {
        identifier = new Identifier();
    }

    private RegionNode(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        key = parcelReader.readString();
        allLabel = parcelReader.readString();
        code = parcelReader.readString();
        label = parcelReader.readString();
        // The unparceled children are new objects whose parent links were not written, so they are
        // re-attached to this node here.
        children = parcelReader.readParcelableArray(RegionNode.class);
        if (children != null) {
            for (RegionNode node : children) {
                node.setParent(this);
            }
        }
        coordinates = parcelReader.readParcelable(Coordinate.class);
        linkPath = parcelReader.readString();
        identifier = parcelReader.readParcelable(Identifier.class);
        childrenNumber = parcelReader.readInt();
    }

    /**
     * Deep-copies the children, coordinates and identifier, recursing through the whole subtree.
     * The copy keeps the original's parent, but that parent's children array still holds the
     * original node, not the copy.
     */
    public RegionNode(RegionNode regionNode) {
        key = regionNode.key;
        allLabel = regionNode.allLabel;
        code = regionNode.code;
        label = regionNode.label;

        if (regionNode.children != null) {
            children = new RegionNode[regionNode.children.length];
            int i = 0;
            for (RegionNode child : regionNode.children) {
                children[i] = new RegionNode(child);
                // The recursive copy gave the child the original child's parent, which is the node
                // being copied. This line re-points it to the new copy.
                children[i].mParent = this;
                i++;
            }
        } else {
            children = null;
        }

        if (regionNode.coordinates != null) {
            coordinates = new Coordinate(regionNode.coordinates);
        } else {
            coordinates = null;
        }

        linkPath = regionNode.linkPath;
        childrenNumber = regionNode.childrenNumber;

        if (regionNode.identifier != null) {
            identifier = new Identifier(regionNode.identifier);
        } else {
            identifier = null;
        }

        mParent = regionNode.mParent;
    }

    public static Parcelable.Creator<RegionNode> CREATOR
            = new Parcelable.Creator<RegionNode>() {
        @Override
        public RegionNode createFromParcel(Parcel source) {
            return new RegionNode(source);
        }

        @Override
        public RegionNode[] newArray(int size) {
            return new RegionNode[size];
        }
    };

    /**
     * Follows only the first child at each level and returns the deepest non-null coordinates on
     * that chain, else this node's own. For example, root (no coordinates) → A (coordinates a) → B
     * (none): B returns null, A falls back to a, and root returns a.
     */
    @JsonIgnore
    public Coordinate getDeepestCoordinates() {
        if (children != null && children.length > 0) {
            Coordinate coordinates = children[0].getDeepestCoordinates();
            if (coordinates != null)
                return coordinates;
        }

        // This is the field. The local variable of the same name above is scoped to the if block.
        return coordinates;
    }

    @JsonIgnore
    public String getLabel() {

        // If this node has no label, the lookup uses the first child at each level, returning the
        // first non-null label on that chain or null.
        if (label != null)
            return label;

        if (children != null && !Utils.isEmpty(children))
            return children[0].getLabel();

        return null;
    }

    @JsonIgnore
    public String getAllLabel() {
        // Gives "" instead of null when allLabel is missing.
        String out = "";
        if (allLabel != null) {
            out = allLabel;
        }
        return out;
    }

    @JsonIgnore
    public String getKey() {
        return key;
    }

    @JsonIgnore
    public String getZipCodeLabel() {

        // A non-zipcode node returns its own label, possibly null. A zipcode node defers to its
        // first child, so a chain of zipcode nodes ends at the first non-zipcode label, or null.
        if (!"zipcode".equals(key))
            return label;

        if (children != null && !Utils.isEmpty(children))
            return children[0].getZipCodeLabel();

        return null;
    }

    @JsonIgnore
    public boolean isZipcodeNode() {
        return key != null && key.equals("zipcode");
    }

    /**
     * The parent link is not serialized in either JSON or the Parcel. It exists only while the
     * tree is in memory and is rebuilt by whichever path builds the children.
     */
    @JsonIgnore
    public RegionNode mParent;

    @JsonIgnore
    public RegionNode getParent() {
        return mParent;
    }

    @JsonIgnore
    public void setParent(RegionNode parent) {
        mParent = parent;
    }

    @JsonIgnore
    public RegionNode getRoot() {
        // Recurses upward until a node with no parent. A node cut off from its parent reports
        // itself as root.
        return mParent == null ? this : mParent.getRoot();
    }

    // Descends one level per matching key/code pair; consumes the heads of both lists.
    public RegionNode find(List<String> keys, List<String> codes) {
        // Both lists are changed in place even when the search ends with no match. They must be
        // mutable, non-empty and of equal length, and a child with a null code or key throws on
        // compareTo. Only the first matching child at each level is explored. For example, keys
        // [country, city] with codes [FR, PAR] matches the FR child, then returns its PAR child.
        if (children == null) {
            return null;
        }
        for (RegionNode node : children) {
            if (codes.get(0).compareTo(node.code) == 0
                    && keys.get(0).compareTo(node.key) == 0) {
                // Only the size of keys is checked. A codes list shorter than keys would throw on
                // get(0) further down.
                if (keys.size() == 1) {
                    return node;
                }
                keys.remove(0);
                codes.remove(0);
                return node.find(keys, codes);
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegionNode)) return false;

        RegionNode regionNode = (RegionNode) o;

        // Two nodes are equal when both code and key match, with null matching only null. Label,
        // children and parent play no part.
        if (code != null ? !code.equals(regionNode.code) : regionNode.code != null) return false;
        if (key != null ? !key.equals(regionNode.key) : regionNode.key != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal nodes always hash alike.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }
}
