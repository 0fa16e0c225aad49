/*
 * Reads and writes one category tree, picked by the type given at construction, in a table that
 * holds rows of several types. Most lookups start from getQuery, which already filters on that
 * type. The root row's id equals the type, top-level nodes have the type as parent, and a null id
 * passed to the lookups means the root. Ancestor walks call getNode once per level, so their cost
 * grows with depth.
 */
package com.oblera.scm.nextgenapp.database.dao;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class CategoryTreeDao {
    private static final String TAG = CategoryTreeDao.class.getSimpleName();
    private String type;
    private Dao<DbCategoryNode, String> ormDao;

    public CategoryTreeDao(Dao<DbCategoryNode, String> ormDao, String type) {
        this.type = type;
        this.ormDao = ormDao;
    }

    /**
     * Runs the work in one ORMLite transaction on this DAO's connection, committing when it
     * returns and rolling back when it throws, so a clear followed by many inserts can be applied
     * as a unit.
     */
    public void calInTransation(Callable<Void> work) throws SQLException {
        TransactionManager.callInTransaction(ormDao.getConnectionSource(), work);
    }

    /**
     * Any SQLException is swallowed and reported as not loaded.
     */
    public boolean isLoaded() {
        boolean ret = false;
        try {
            Where<DbCategoryNode, String> query = ormDao.queryBuilder().where();
            query.eq("type", type);
            long count = query.countOf();
            ret = 0 < count;
        } catch (SQLException ignored) {
        }
        return ret;
    }

    /**
     * The returned Where already ends with a pending and(), so each caller must append exactly one
     * condition before querying; on SQLException it returns null.
     */
    private Where<DbCategoryNode, String> getQuery() {
        StatementBuilder<DbCategoryNode, String> builder = ormDao.queryBuilder();
        try {
            Where<DbCategoryNode, String> query = builder.where();
            query.eq("type", type);
            query.and();
            return query;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public DbCategoryNode getNode(final String id) {
        String idOrRoot = id == null ? type : id;
        DbCategoryNode ret = null;
        try {
            Where<DbCategoryNode, String> query = getQuery();
            query.eq("id", idOrRoot);
            ret = query.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Deletes only rows of this type, leaving other trees in the shared table.
     */
    public void clearCategoryData() throws SQLException {
        DeleteBuilder<DbCategoryNode, String> deleteBuilder = ormDao.deleteBuilder();
        deleteBuilder.where().eq("type", type);
        deleteBuilder.delete();
    }

    /**
     * The row's type comes from the argument, not the field, so only rows whose type matches an
     * instance's type are visible to that instance; createOrUpdate overwrites a row with the same
     * id.
     */
    public void insertCategoryNode(String id, String type, String code, String path, String icon, String label, String allLabel, String minLocation, int color, int maxImages, String regionPickerLevel, String idOfParent) throws SQLException {
        DbCategoryNode node = new DbCategoryNode();
        node.setId(id);
        node.setType(type);
        node.setCode(code);
        node.setPath(path);
        node.setIcon(icon);
        node.setLabel(label);
        node.setAllLabel(allLabel);
        node.setMinLocation(minLocation);
        node.setColor(color);
        node.setMaxImages(maxImages);
        node.setRegionPickerLevel(regionPickerLevel);
        node.setParent(idOfParent);
        ormDao.createOrUpdate(node);
    }

    /**
     * A null id counts the children of the root, that is, the top-level nodes.
     */
    public boolean hasChildren(String id) {
        if (id == null) {
            id = type;
        }
        boolean hasChildren = false;
        try {
            Where<DbCategoryNode, String> query = getQuery();
            query.eq("parent", id);
            hasChildren = 0 < query.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return hasChildren;
    }

    /**
     * A null id lists the top-level nodes; the result is null if the query fails.
     */
    public List<DbCategoryNode> getChildren(String id) {
        if (id == null) {
            id = type;
        }
        List<DbCategoryNode> ret = null;
        try {
            Where<DbCategoryNode, String> query = getQuery();
            query.eq("parent", id);
            ret = query.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public DbCategoryNode getByCode(String code) {
        try {
            if (code == null) {
                code = "";
            }
            Where<DbCategoryNode, String> query = getQuery();
            query.eq("code", code);
            return query.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<DbCategoryNode> getPathToRoot(String code) {
        DbCategoryNode node = getByCode(code);
        return getPathToRoot(node);
    }

    /**
     * Ancestors are inserted at the head, so leaf C under B under root R yields [R, B, C]; the
     * climb stops at a null or empty parent, and a null node gives an empty list.
     */
    public List<DbCategoryNode> getPathToRoot(DbCategoryNode node) {
        List<DbCategoryNode> list = new LinkedList<>();
        if (node != null) {
            list.add(node);
            while (!TextUtils.isEmpty(node.getParent())) {
                node = getNode(node.getParent());
                list.add(0, node);
            }
        }
        return list;
    }

    /**
     * Climbs until the node's parent is the type, a direct child of the root; an unknown code
     * gives null.
     */
    public DbCategoryNode getTopCategoryNode(String code) {
        DbCategoryNode node = getByCode(code);
        while (node != null && !type.equals(node.getParent())) {
            node = getNode(node.getParent());
        }
        return node;
    }

    /**
     * Walks two pointers up, nodeFirst one level above nodeSecond, until nodeFirst is top-level.
     * For top T, child S, leaf L and L's code: nodeSecond=L, nodeFirst=S, then S and T, returning
     * S. A top-level or unknown code gives null.
     */
    public DbCategoryNode getSecondLevelCategoryNode(String code) {
        DbCategoryNode nodeSecond = null;
        DbCategoryNode nodeFirst = getByCode(code);
        if (nodeFirst != null && !type.equals(nodeFirst.getParent())) {
            nodeSecond = nodeFirst;
            nodeFirst = getNode(nodeFirst.getParent());
        }

        while (nodeFirst != null && !type.equals(nodeFirst.getParent())) {
            if (nodeSecond == null || type.equals(nodeSecond.getParent())) {
                break;
            }
            nodeSecond = nodeFirst;
            nodeFirst = getNode(nodeFirst.getParent());
        }
        return nodeSecond;
    }

    /**
     * Collects the node and its ancestors leaf-first until a lookup returns null, then counts four
     * back from the last entry: five entries give index 1, three or fewer give null.
     */
    public DbCategoryNode getThirdLevelCategoryNode(String code) {
        DbCategoryNode node = getByCode(code);
        ArrayList<DbCategoryNode> nodeList = new ArrayList<DbCategoryNode>();
        while (node != null) {
            nodeList.add(node);
            node = getNode(node.getParent());
        }
        if (nodeList.size() > 3) {
            return nodeList.get(nodeList.size() - 4);
        } else {
            return null;
        }
    }

    public DbCategoryNode getRoot() {
        return getNode(type);
    }
}
