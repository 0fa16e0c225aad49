/*
 * Opens the app's metadata SQLite database through OrmLite and hands out wrappers for the
 * entity-tag, region and category tables. All three tables are created together on first open. On
 * any version change they are dropped and recreated, so stored metadata is discarded. Each getter
 * looks up the raw OrmLite DAO once, caches it in a field, and wraps it in a new object on every
 * call.
 */
package com.oblera.scm.nextgenapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.oblera.scm.nextgenapp.database.dao.CategoryTreeDao;
import com.oblera.scm.nextgenapp.database.dao.ETagMapDao;
import com.oblera.scm.nextgenapp.database.dao.RegionTreeDao;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.database.vo.DbETags;
import com.oblera.scm.nextgenapp.database.vo.DbRegionNode;

import java.sql.SQLException;

public class DaoManager  extends OrmLiteSqliteOpenHelper {

    // name of the database file
    private static final String DATABASE_NAME = "metadata.db";
    public static final String TAG = DaoManager.class.getName();

    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 2;

    /**
     * Keys passed to getCategoryTree; every id shares the one DbCategoryNode DAO, and the
     * CategoryTreeDao receives the id to work on.
     */
    public static final String SEARCH_PERSISTENT_ID = "category_data";
    public static final String INSERT_PERSISTENT_ID = "insert_category_data";
    public static final String REGIONS_PERSISTENT_ID = "regions_data";


    // the DAO object we use to access the DbETags table
    private Dao<DbETags, String> etagsDao = null;
    /**
     * Null until the matching getter first runs, and still null if that lookup threw.
     */
    private Dao<DbRegionNode, String> regionDao = null;
    private Dao<DbCategoryNode, String> categoryDao = null;

    public DaoManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DbETags.class);
            TableUtils.createTable(connectionSource, DbRegionNode.class);
            TableUtils.createTable(connectionSource, DbCategoryNode.class);
        } catch (SQLException e) {
            Log.e(TAG, "Can't create database", e);
            // Rethrown unchecked so that opening the database fails instead of continuing with
            // missing tables.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Every upgrade, whatever the old and new versions, drops all three tables and rebuilds
        // them. The true flag makes a drop on an absent table be ignored rather than fail.
        try {
            TableUtils.dropTable(connectionSource, DbETags.class, true);
            TableUtils.dropTable(connectionSource, DbRegionNode.class, true);
            TableUtils.dropTable(connectionSource, DbCategoryNode.class, true);
            // Reuses onCreate so the schema is defined in one place; a failure there surfaces as
            // its own RuntimeException.
            onCreate(db, connectionSource);
        } catch (SQLException e) {
            Log.e(TAG, "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

    public RegionTreeDao getRegionTree(){

        // If getDao throws, the trace is printed and the field stays null. A RegionTreeDao is then
        // built around null, and the lookup is tried again on the next call.
        if(regionDao==null) {
            try {
                regionDao = getDao(DbRegionNode.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return new RegionTreeDao(regionDao);
    }

    public CategoryTreeDao getCategoryTree(String persistenceId) {

        if(categoryDao==null) {
            try {
                categoryDao = getDao(DbCategoryNode.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // A new CategoryTreeDao is made per call, carrying the given persistence id over the one
        // shared category DAO.
        return new CategoryTreeDao(categoryDao,persistenceId);
    }

    public ETagMapDao getETags(){
        if(etagsDao==null) {
            try {
                etagsDao = getDao(DbETags.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return new ETagMapDao(etagsDao);

    }
}
