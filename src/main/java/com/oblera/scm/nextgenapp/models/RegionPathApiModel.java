package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.submodels.Coordinate;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;
import com.oblera.scm.nextgenapp.utils.JsonMapper;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Jackson skips these two payload fields instead of failing on them as unknown properties.
 */
@JsonIgnoreProperties({"startup_level", "all_label"})
public class RegionPathApiModel implements DataModel {

    // The path is one root node, continued through children[0] at each level; Jackson reads and
    // writes it only through the "locations" array.
    @JsonIgnore
    private RegionNode regionNode;

    /**
     * Creates a RegionPathApiModel from the "locations" array, using its first node as the root.
     */
    @JsonCreator
    public RegionPathApiModel(@JsonProperty("locations") RegionNode[] regionNodes) {
        // A null or empty array leaves the path empty, and only the first of several nodes is
        // kept.
        if (regionNodes != null) {
            if (regionNodes.length > 0) {
                regionNode = regionNodes[0];
            }
        } else {
            this.regionNode = null;
        }
    }

    public RegionPathApiModel() {
    }

    /**
     * Creates a RegionPathApiModel from a RegionNode, bubbling up to the root of the tree and
     * building a single chain of copies that ends with the supplied node (without its children).
     */
    public RegionPathApiModel(RegionNode regionNode) {
        if (regionNode == null) {
            this.regionNode = null;
        } else if (regionNode.getParent() == null) {
            // A root node is kept as is, not copied, so later changes through this model reach the
            // caller's node.
            this.regionNode = regionNode;
        } else {
            RegionNode tempNode;

            // The copy leaves the caller's tree untouched, and dropping its children makes the
            // supplied node the leaf.
            tempNode = new RegionNode(regionNode);
            tempNode.children = null;

            // Each step wraps the chain built so far in a copy of the parent, with that chain as
            // its only child, so sibling regions are left out. For example, country > state > city
            // gives three copies with city as the leaf.
            while (tempNode.getParent() != null) {
                RegionNode upper = new RegionNode(tempNode.getParent());
                upper.setChildren(new RegionNode[] { tempNode });
                tempNode = upper;
            }

            // The field holds the copied root, not the supplied node.
            this.regionNode = tempNode;
        }
    }

    public RegionPathApiModel(RegionPathApiModel other) {
        if (other.regionNode != null) {
            this.regionNode = new RegionNode(other.regionNode);
        } else {
            this.regionNode = null;
        }
    }

    // Builds a one-level path; id must not be null because its code is read.
    public RegionPathApiModel(Identifier id, String label) {
        this.regionNode = new RegionNode();
        this.regionNode.identifier = id;
        this.regionNode.label = label;
        this.regionNode.code = id.getCode();
    }

    /**
     * Return the RegionNode represented by this object
     */
    @JsonIgnore
    public RegionNode getRegionNode() {
        return regionNode;
    }

    /**
     * Return the array with the RegionNode value, for api-models mapper
     */
    @JsonProperty("locations")
    public RegionNode[] getLocations() {
        // Wraps the root in a one-element array, the same shape the JSON constructor reads.
        if (regionNode != null) {
            RegionNode[] nodes = new RegionNode[1];
            nodes[0] = regionNode;
            return nodes;
        } else {
            return null;
        }
    }

    /**
     * Checks if the location provided in a PathApiModel is a subset of the current one, i.e. both
     * paths match down to the depth of the shorter one. A zipcode level in the supplied path
     * matches anything. Returns false if the supplied RegionPathApiModel is null.
     */
    public boolean isSubset(RegionPathApiModel other) {
        if (other == null) {
            return false;
        }

        RegionNode thisNode = regionNode;
        RegionNode otherNode = other.regionNode;
        // Both chains are walked in step through the first child at each level.
        while (thisNode != null) {
            if (otherNode == null) {
                break;
            }

            // A zipcode level on the other side matches whatever this path has there.
            if (otherNode.isZipcodeNode()) {
                return true;
            }

            if (!thisNode.equals(otherNode)) {
                return false;
            }

            thisNode = thisNode.getChildren() != null && !Utils.isEmpty(thisNode.getChildren())
                    ? thisNode.getChildren()[0] : null;
            otherNode = otherNode.getChildren() != null && !Utils.isEmpty(otherNode.getChildren())
                    ? otherNode.getChildren()[0] : null;
        }

        // If this path ends first, the other must end too or have only a zipcode level left. Given
        // this = A > B, other = A > B > zipcode is true and other = A > B > C is false.
        return (otherNode == null) || otherNode.isZipcodeNode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RegionPathApiModel)) {
            return false;
        } else {
            RegionPathApiModel otherLocation = (RegionPathApiModel) other;
            RegionNode otherNode = otherLocation.regionNode;
            RegionNode thisNode = this.regionNode;

            // Paths are equal only if every level matches and both end at the same depth; only the
            // first child at each level is compared.
            while (thisNode != null && otherNode != null) {
                if (!thisNode.equals(otherNode)) {
                    return false;
                }
                thisNode = thisNode.getChildren() != null && !Utils.isEmpty(thisNode.getChildren())
                        ? thisNode.getChildren()[0] : null;
                otherNode = otherNode.getChildren() != null && !Utils.isEmpty(otherNode.getChildren())
                        ? otherNode.getChildren()[0] : null;
            }

            return (thisNode == null) && (otherNode == null);
        }
    }

    @Override
    public int hashCode() {
        // Equal paths have equal roots, so hashing the root alone agrees with equals as long as
        // RegionNode's hashCode agrees with its own equals.
        return (regionNode != null ? regionNode.hashCode() : 0);
    }

    /**
     * Return the closest (deepest) coordinates linked to this region. The search starts at the
     * leaf and goes up through the parent regions until coordinates are found or the root region
     * is reached. If no coordinates are found returns null.
     */
    @JsonIgnore
    public Coordinate getCoordinates() {
        RegionNode node = getLeaf();
        if (node != null) {
            // The walk stops at the root, so null is returned when no level has coordinates.
            while ((node.getParent() != null) && (node.coordinates == null)) {
                node = node.getParent();
            }
            return node.coordinates;
        } else {
            return null;
        }
    }

    @JsonIgnore
    public void setCoordinates(Coordinate coordinates) {
        this.regionNode.coordinates = coordinates;
    }

    /**
     * Return the deepest region node reached by following the first child at each level. If the
     * root has no children returns the root itself.
     */
    @JsonIgnore
    public RegionNode getLeaf() {
        RegionNode node = regionNode;
        if (node != null) {
            // The self-reference check keeps a node listed as its own first child from looping
            // forever.
            while ((node.getChildren() != null) && !Utils.isEmpty(node.getChildren()) && (node != node
                    .getChildren()[0])) {
                node = node.getChildren()[0];
            }
            return node;
        }
        return node;
    }

    /**
     * Returns, from the first level to the leaf, the first region with the provided key. Returns
     * null if the provided key is null or no region has it.
     */
    public RegionNode findLevel(String key) {
        if (key == null) {
            return null;
        }

        RegionNode node = regionNode;
        // Stops at the first node with the key, or at the leaf, which is then checked as well.
        while ((node != null) && (node.getChildren() != null) &&
               !Utils.isEmpty(node.getChildren()) && !key.equals(node.getKey())) {
            node = node.getChildren()[0];
        }
        if ((node != null) && key.equals(node.getKey())) {
            return node;
        } else {
            return null;
        }
    }

    // Level 0 is the root; a negative level or one deeper than the chain returns null.
    @JsonIgnore
    public RegionNode findLevel(int level) {

        int currentLevel = 0;
        RegionNode node = regionNode;
        while ((node != null) && (node.getChildren() != null) &&
               !Utils.isEmpty(node.getChildren()) && (level > currentLevel)) {
            node = node.getChildren()[0];
            currentLevel++;
        }
        if ((node != null) && (level == currentLevel)) {
            return node;
        } else {
            return null;
        }
    }

    /**
     * Removes all children regions below the first region identified by the provided key (or
     * below the leaf if no region has the key). A zipcode leaf is attached again unless the cap
     * is at the zipcode level. Returns whether a region with the provided key was found.
     */
    @JsonIgnore
    public boolean capAtLevel(String key) {
        if (key == null) {
            return false;
        }

        boolean found = false;
        RegionNode node = regionNode;
        while (node != null) {
            if (key.equals(node.getKey())) {
                found = true;
                break;
            }

            if ((node.getChildren() == null) || Utils.isEmpty(node.getChildren())) {
                break;
            } else {
                node = node.getChildren()[0];
            }
        }

        if (node != null) {
            // The leaf is found before the children are cut, so a zipcode leaf below the cap can
            // be attached again.
            RegionNode zipcode = getLeaf();
            node.setChildren(null);
            if (zipcode != null) {
                // Throws NullPointerException when no config is loaded; the returned config is not
                // otherwise used here.
                Objects.requireNonNull(ConfigContainer.getConfig());
                // Capping at the zipcode level drops the zipcode. Any other cap attaches a former
                // zipcode leaf again under the capped node.
                if (!"zipcode".equals(key)) {
                    Objects.requireNonNull(ConfigContainer.getConfig());
                    if ("zipcode".equals(zipcode.getKey())) {
                        setZipCode(zipcode);
                    }
                }
            }
        }

        return found;
    }

    /**
     * Return true if the RegionNode chain has a RegionNode above the leaf with the provided key.
     */
    public boolean containsLevel(String key) {
        // The leaf itself is never matched, only the levels above it; key must not be null.
        RegionNode node = regionNode;
        while (node != null) {
            if ((node.getChildren() == null) || (Utils.isEmpty(node.getChildren()))) {
                return false;
            }

            if (key.equals(node.getKey())) {
                return true;
            }

            node = node.getChildren()[0];
        }

        return false;
    }

    /**
     * Return the leaf of the RegionNode chain if it is a zipcode node, otherwise null.
     */
    @JsonIgnore
    public RegionNode getZipCode() {
        RegionNode node = getLeaf();
        if (node != null) {
            Objects.requireNonNull(ConfigContainer.getConfig());
            if ("zipcode".equals(node.getKey())) {
                return node;
            }
        }
        return null;
    }

    /**
     * Set the zipcode leaf RegionNode. Convenience method; an empty zipcode gets the code
     * 00000000.
     */
    @JsonIgnore
    public void setZipCode(String zipCode) {
        RegionNode zipCodeRegionNode = new RegionNode();
        Objects.requireNonNull(ConfigContainer.getConfig());
        zipCodeRegionNode.key = "zipcode";
        // An empty zipCode gets a fixed code, while the label keeps the empty value.
        if (TextUtils.isEmpty(zipCode)) {
            zipCodeRegionNode.code = "00000000";
        } else {
            zipCodeRegionNode.code = zipCode;
        }
        zipCodeRegionNode.label = zipCode;
        setZipCode(zipCodeRegionNode);
    }

    /**
     * Set the zipcode leaf RegionNode. If the current leaf is a zipcode it is replaced, otherwise
     * the new leaf is attached to it. The leafNode.key must be the zipcode key.
     */
    @JsonIgnore
    public void setZipCode(RegionNode leafNode) {
        // Does nothing on an empty path.
        if (regionNode == null) {
            return;
        }

        RegionNode leaf = getLeaf();
        if (leaf == null) {
            return;
        }

        // An existing zipcode leaf gets replaced, so attach to its parent
        Objects.requireNonNull(ConfigContainer.getConfig());
        // An existing zipcode leaf is replaced by attaching the new one to its parent.
        if ("zipcode".equals(leaf.getKey())) {
            leaf = leaf.mParent;

            // This should not happen.
            // If it happens, log the invalid object info instead of crashing
            if (leaf == null) {
                try {
                    CrashlyticsReportTool.logException(
                            new InvalidObjectException("Invalid RegionPathAPiModel: " + JsonMapper.getInstance()
                                    .writeValueAsString(
                                            this)));
                } catch (JsonProcessingException jpe) {
                    CrashlyticsReportTool.logException(
                            new InvalidObjectException(
                                    "Invalid RegionPathAPiModel: Non processable object"));
                }
                return;
            }
        }

        Objects.requireNonNull(ConfigContainer.getConfig());
        // Only a zipcode node is accepted; any other key throws before the tree is changed. The
        // node is attached as is, and its children are cleared so it stays the leaf.
        if ("zipcode".equals(leafNode.getKey())) {
            leafNode.children = null;
            RegionNode[] children = new RegionNode[1];
            children[0] = leafNode;
            leaf.children = children;
            leafNode.mParent = leaf;
        } else {
            throw new IllegalArgumentException(
                    "The region must have a valid ZipCode key, his key is: " +
                            leafNode.getKey());
        }
    }

    /**
     * Returns the label of the deepest region with a non-blank label along a single-child chain.
     * A zipcode level is skipped, so the returned label does not include the zipcode name.
     */
    @JsonIgnore
    public String getLabel() {
        // An empty path yields an empty string.
        if (regionNode == null) {
            return "";
        }
        String label = regionNode.getLabel();

        RegionNode node = regionNode;
        // The descent stops at the first level with no children or with several. The root label is
        // the fallback even when blank.
        while (node.getChildren() != null && node.getChildren().length == 1) {
            node = node.getChildren()[0];
            if (!Utils.isEmptyOrBlank(node.getLabel())) {
                String key = node.getKey();
                Objects.requireNonNull(ConfigContainer.getConfig());
                if (!key.equals("zipcode")) {
                    label = node.getLabel();
                }
            }
        }

        return label;
    }

    /**
     * Returns the nonempty labels of the supplied levels joined by the separator, deepest level
     * first.
     *
     * @param levels             An array of levels to include into returned label.
     * @param levelSeparator     the string to separate the two levels
     */
    public String getLabel(String[] levels, String levelSeparator) {
        if (!Utils.isEmpty(levels)) {
            List<String> labels = new ArrayList<>();
            List<String> levelList = Arrays.asList(levels);
            RegionNode node = regionNode;

            while (node != null) {
                // Only levels whose key is listed count. With levels {"region", "city"}, labels
                // "North" and "Town" and separator ", ", the result is "Town, North".
                if (levelList.contains(node.getKey()) && !Utils.isEmptyOrBlank(node.getLabel())) {
                    // insert the label at 0 so the deepest region ends up as first list element
                    labels.add(0, node.getLabel());
                }

                if (node.getChildren() != null && !Utils.isEmpty(node.getChildren())) {
                    node = node.getChildren()[0];
                } else {
                    node = null;
                }
            }

            // if none of the levels has a valid label fall back to the plain label
            if (!labels.isEmpty()) {
                return android.text.TextUtils.join(levelSeparator, labels);
            }
        }
        // Also reached when levels is null or empty.
        return getLabel();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the root is written; the Parcel constructor reads that single value back.
        new ParcelWriter(dest, flags)
                .writeParcelable(regionNode);
    }

    public static Parcelable.Creator<RegionPathApiModel> CREATOR = new Parcelable.Creator<RegionPathApiModel>() {
        @Override
        public RegionPathApiModel createFromParcel(Parcel source) {
            return new RegionPathApiModel(source);
        }

        @Override
        public RegionPathApiModel[] newArray(int size) {
            return new RegionPathApiModel[size];
        }
    };

    private RegionPathApiModel(Parcel source) {
        ParcelReader reader = new ParcelReader(source);
        regionNode = reader.readParcelable(RegionNode.class);
    }

    @JsonIgnore
    public Identifier getIdentifier() {
        if (regionNode == null) {
            return null;
        }

        // Keeps the deepest non-empty identifier along the single-child chain; the root identifier
        // is the fallback even when empty.
        Identifier identifier = regionNode.getIdentifier();

        RegionNode node = regionNode;
        while (node.getChildren() != null && node.getChildren().length == 1) {
            node = node.getChildren()[0];
            if (node.getIdentifier() != null && !node.getIdentifier().isEmpty()) {
                identifier = node.getIdentifier();
            }
        }

        return identifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
