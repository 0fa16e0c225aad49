package com.oblera.scm.nextgenapp.database.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The ETag of the last stored copy of a metadata set, by the set's name.
 */
@DatabaseTable(tableName = "etags")
public class DbETags {

    @DatabaseField(columnName = "name", id = true)
    private String name;
    @DatabaseField(columnName = "etag")
    private String etag;

    public DbETags() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }
}
