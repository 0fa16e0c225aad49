/*
 * ORMLite maps these fields to the columns of the regions table and fills them when reading rows
 * through the no-argument constructor. id is the primary key, and parent and key place the node in
 * the tree.
 */
package com.oblera.scm.nextgenapp.database.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A node of the region tree as stored in the metadata database; children is the count of sub-regions.
 */
@DatabaseTable(tableName = "regions")
public class DbRegionNode {

    /**
     * id = true makes this the primary key, so storing a node with an existing id targets that
     * same row.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    @DatabaseField(columnName = "parent")
    private String parent;
    @DatabaseField(columnName = "key")
    private String key;
    @DatabaseField(columnName = "code")
    private String code;
    @DatabaseField(columnName = "label")
    private String label;
    @DatabaseField(columnName = "allLabel")
    private String allLabel;
    /**
     * This column and order are Integer rather than int, so they can be null when a row has no
     * value. Unboxing a null into an int throws NullPointerException, so callers must check first.
     */
    @DatabaseField(columnName = "children")
    private Integer children;
    @DatabaseField(columnName = "order")
    private Integer order;

    /**
     * ORMLite needs this no-argument constructor to create the rows it reads.
     */
    public DbRegionNode() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Integer getChildren() {
        return children;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
