/*
 * ORMLite maps each field to a column of the categories table. It builds nodes through the
 * no-argument constructor when reading rows, while the full constructor builds a node to store. A
 * node points to its parent through the parent column. Equality and the hash code depend only on
 * the id.
 */
package com.oblera.scm.nextgenapp.database.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A node of a category tree (search or insert categories) as stored in the metadata database.
 */
@DatabaseTable(tableName = "categories")
public class DbCategoryNode {

    /**
     * id = true makes this the table's primary key, so no two rows can share an id.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    @DatabaseField(columnName = "type")
    private String type;
    @DatabaseField(columnName = "code")
    private String code;
    @DatabaseField(columnName = "path")
    private String path;
    @DatabaseField(columnName = "icon")
    private String icon;
    @DatabaseField(columnName = "label")
    private String label;
    @DatabaseField(columnName = "allLabel")
    private String allLabel;
    @DatabaseField(columnName = "minLocation")
    private String minLocation;
    /**
     * This column and maxImages are primitive ints, so unlike the String columns they cannot hold
     * null.
     */
    @DatabaseField(columnName = "color")
    private int color;
    @DatabaseField(columnName = "maxImages")
    private int maxImages;
    @DatabaseField(columnName = "regionPickerLevel")
    private String regionPickerLevel;
    @DatabaseField(columnName = "parent")
    private String parent;

    /**
     * ORMLite needs this no-argument constructor to create the objects it reads from the table.
     */
    public DbCategoryNode() {
    }

    /**
     * The parameters follow the field order, with ten Strings around the two ints. Swapping two
     * String arguments still compiles and stores the values in the wrong columns.
     */
    public DbCategoryNode(String id, String type, String code, String path, String icon, String label, String allLabel, String minLocation, int color, int maxImages, String regionPickerLevel, String parent) {
        this.id = id;
        this.type = type;
        this.code = code;
        this.path = path;
        this.icon = icon;
        this.label = label;
        this.allLabel = allLabel;
        this.minLocation = minLocation;
        this.color = color;
        this.maxImages = maxImages;
        this.regionPickerLevel = regionPickerLevel;
        this.parent = parent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAllLabel() {
        return allLabel;
    }

    public void setAllLabel(String allLabel) {
        this.allLabel = allLabel;
    }

    public String getMinLocation() {
        return minLocation;
    }

    public void setMinLocation(String minLocation) {
        this.minLocation = minLocation;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    public String getRegionPickerLevel() {
        return regionPickerLevel;
    }

    public void setRegionPickerLevel(String regionPickerLevel) {
        this.regionPickerLevel = regionPickerLevel;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    // The id, the table's primary key, names one category of one tree: each query reads a new node of it.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using instanceof lets a subclass instance compare equal to a node that has the same id.
        if (!(o instanceof DbCategoryNode)) {
            return false;
        }
        DbCategoryNode node = (DbCategoryNode) o;
        // Two nodes with null ids are equal. Otherwise ids compare by value, so two nodes with the
        // same id but different labels count as the same node.
        return id != null ? id.equals(node.id) : node.id == null;
    }

    @Override
    public int hashCode() {
        // This matches equals: a null id hashes to 0, so all nodes without an id share one bucket.
        return id != null ? id.hashCode() : 0;
    }
}
