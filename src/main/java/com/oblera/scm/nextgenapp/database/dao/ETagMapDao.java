/*
 * Reads and writes ETag rows keyed by set name through an ORMLite Dao.
 */
package com.oblera.scm.nextgenapp.database.dao;

import com.j256.ormlite.dao.Dao;
import com.oblera.scm.nextgenapp.database.vo.DbETags;

import java.sql.SQLException;

import timber.log.Timber;

/**
 * The ETags of the stored metadata sets, by set name. A failing query counts as no ETag.
 */
public class ETagMapDao {

    private final Dao<DbETags, String> ormDao;

    public ETagMapDao(Dao<DbETags, String> ormDao) {
        this.ormDao = ormDao;
    }

    public boolean hasETag(String name, String etag) {
        try {
            DbETags stored = ormDao.queryForId(name);
            // A missing row, a null given etag or a null stored etag all give false.
            return stored != null && etag != null && etag.equals(stored.getEtag());
        } catch (SQLException e) {
            Timber.e(e);
            return false;
        }
    }

    public void setETag(String name, String etag) throws SQLException {
        // Because name is the table's id, createOrUpdate replaces any earlier tag stored under the
        // same name. Write errors reach the caller as SQLException, unlike errors during the read.
        DbETags entry = new DbETags();
        entry.setName(name);
        entry.setEtag(etag);
        ormDao.createOrUpdate(entry);
    }

    public void clearETag(String name) throws SQLException {
        ormDao.deleteById(name);
    }
}
