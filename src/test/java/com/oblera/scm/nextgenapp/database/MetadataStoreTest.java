/*
 * Opens an in-memory SQLite database through an anonymous OrmLiteSqliteOpenHelper and checks the
 * two DAOs the prefetch parsers fill. The onCreate method creates the ETag and category-node
 * tables when the database is first opened. ETagMapDao is checked per data type, and
 * CategoryTreeDao is built for the category_data type. The tree test also inserts a node of
 * another type to show that lookups and clearing skip it. The helper is closed after each test,
 * which discards the database.
 */
package com.oblera.scm.nextgenapp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.oblera.scm.nextgenapp.database.dao.CategoryTreeDao;
import com.oblera.scm.nextgenapp.database.dao.ETagMapDao;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.database.vo.DbETags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.sql.SQLException;
import java.util.List;

/**
 * The metadata store the prefetch parsers fill: the ETag that tells whether a download is new,
 * and the category tree the screens walk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetadataStoreTest {

    /**
     * A new helper is made before each test, so every test starts from empty tables.
     */
    private OrmLiteSqliteOpenHelper helper;

    @Before
    public void openDatabase() {
        // A null name gives an in-memory database, with no cursor factory and version 1.
        helper = new OrmLiteSqliteOpenHelper(RuntimeEnvironment.getApplication(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database, ConnectionSource source) {
                try {
                    TableUtils.createTable(source, DbETags.class);
                    TableUtils.createTable(source, DbCategoryNode.class);
                } catch (SQLException e) {
                    // The exception is rethrown unchecked because onCreate cannot declare
                    // SQLException.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int from, int to) {
            }
        };
    }

    @After
    public void closeDatabase() {
        helper.close();
    }

    @Test
    public void etagMarksTheStoredDownloadUntilCleared() throws SQLException {
        ETagMapDao etags = new ETagMapDao(helper.getDao(DbETags.class));
        // An empty store has no ETag for any type.
        assertFalse(etags.hasETag("category_data", "v1"));

        etags.setETag("category_data", "v1");
        assertTrue(etags.hasETag("category_data", "v1"));
        assertFalse(etags.hasETag("category_data", "v2"));
        // ETags are kept per data type, so v1 stored under category_data does not match
        // insert_category_data.
        assertFalse(etags.hasETag("insert_category_data", "v1"));

        // A second setETag for the same type makes v2 match.
        etags.setETag("category_data", "v2");
        assertTrue(etags.hasETag("category_data", "v2"));
        // Clearing removes the type's ETag whatever its value.
        etags.clearETag("category_data");
        assertFalse(etags.hasETag("category_data", "v2"));
    }

    @Test
    public void categoryTreeIsWalkedWithinItsType() throws SQLException {
        CategoryTreeDao tree = new CategoryTreeDao(helper.getDao(DbCategoryNode.class), "category_data");
        // isLoaded is false while the table holds no node of this type.
        assertFalse(tree.isLoaded());
        // The arguments used here are the node id (type plus code), tree type, code, path, label
        // (sixth) and, last, the parent id; the root's parent is empty.
        tree.insertCategoryNode("category_data", "category_data", "", "", "", "All", "All", "", 0, 0, "", "");
        // These rows form the chain root → 2000 → 2020 → 2021, four levels deep.
        tree.insertCategoryNode("category_data2000", "category_data", "2000", "?category=2000", "", "Vehicles", "", "", 0, 6, "", "category_data");
        tree.insertCategoryNode("category_data2020", "category_data", "2020", "?category=2020", "", "Cars", "", "", 0, 6, "", "category_data2000");
        tree.insertCategoryNode("category_data2021", "category_data", "2021", "?category=2021", "", "Vans", "", "", 0, 6, "", "category_data2020");
        // The same code 2020 under the insert_category_data type, whose parent row is never
        // inserted.
        tree.insertCategoryNode("insert_category_data2020", "insert_category_data", "2020", "", "", "Cars", "", "", 0, 6, "", "insert_category_data");

        assertTrue(tree.isLoaded());
        // A null code gives the root.
        assertEquals("All", tree.getNode(null).getLabel());
        assertEquals("Vehicles", tree.getTopCategoryNode("2021").getLabel());
        assertEquals("Cars", tree.getSecondLevelCategoryNode("2021").getLabel());
        // 2000 is itself a top-level category, so it has no second-level node.
        assertNull(tree.getSecondLevelCategoryNode("2000"));
        assertEquals("Vans", tree.getThirdLevelCategoryNode("2021").getLabel());

        // The path runs from the root to the node: index 0 is the root, index 3 is Vans, four
        // nodes in all.
        List<DbCategoryNode> path = tree.getPathToRoot("2021");
        assertEquals(4, path.size());
        assertEquals("category_data", path.get(0).getId());
        assertEquals("category_data2021", path.get(3).getId());

        // The insert tree's node with the same code is not part of the search tree.
        assertEquals("category_data2020", tree.getByCode("2020").getId());
        // Clearing removes only this tree's type: of the five rows, the insert tree's node stays,
        // leaving a count of one.
        tree.clearCategoryData();
        assertFalse(tree.isLoaded());
        assertEquals(1, helper.getDao(DbCategoryNode.class).countOf());
    }
}
