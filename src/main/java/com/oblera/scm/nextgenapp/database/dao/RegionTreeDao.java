/*
 * Stores the region hierarchy in its own table and rebuilds paths through it. The root row's id is
 * ROOT; child listings map a null or empty parent to it, and upward walks stop at an empty parent.
 * findRegion turns a node's ancestry into nested RegionNode objects, one child per level, wrapped
 * in a RegionPathApiModel, while createNode parses each row's id into identifier key and value
 * lists. Counting and clearing apply to the whole table.
 */
package com.oblera.scm.nextgenapp.database.dao;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.oblera.scm.nextgenapp.database.vo.DbRegionNode;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class RegionTreeDao {
    public final static String ROOT = "";
    private Dao<DbRegionNode, String> ormDao;

    public RegionTreeDao(Dao<DbRegionNode, String> ormDao) {
        this.ormDao = ormDao;
    }

    /**
     * Commits when the work returns and rolls back when it throws, so bulk loads can be applied as
     * one unit.
     */
    public void calInTransation(Callable<Void> work) throws SQLException {
        TransactionManager.callInTransaction(ormDao.getConnectionSource(), work);
    }

    /**
     * Counts every row; a failure reads as not loaded.
     */
    public boolean isLoaded() {
        boolean ret = false;
        try {
            long count = this.ormDao.countOf();
            ret = 0 < count;
        } catch (SQLException ignored) {
        }
        return ret;
    }

    public DbRegionNode getRoot() {
        try {
            Where<DbRegionNode, String> query = this.ormDao.queryBuilder().where();
            query.eq("id", ROOT);
            return query.queryForFirst();
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Falls back to the ROOT constant when no root row exists or the lookup fails.
     */
    public String getAllLabel() {
        DbRegionNode root = this.getRoot();
        return root != null ? root.getAllLabel() : ROOT;
    }

    /**
     * Empties the whole table.
     */
    public void clearRegionData() throws SQLException {
        TableUtils.clearTable(this.ormDao.getConnectionSource(), this.ormDao.getDataClass());
    }

    /**
     * Uses create rather than createOrUpdate, so it always inserts a new row; c is stored as the
     * children count.
     */
    public void insertRegionNode(String id, String parentKey, String key, String apiName, String label, String allLabel, Integer c, Integer order) throws SQLException {
        DbRegionNode node = new DbRegionNode();
        node.setId(id);
        node.setParent(parentKey);
        node.setKey(key);
        node.setCode(apiName);
        node.setLabel(label);
        node.setAllLabel(allLabel);
        node.setChildren(c);
        node.setOrder(order);
        this.ormDao.create(node);
    }

    public List<DbRegionNode> getChildRegionNodes(Identifier id) {
        return getChildRegionNodes(id.toString());
    }

    /**
     * Rows come back sorted ascending by the order column; null is returned if the query fails.
     */
    public List<DbRegionNode> getChildRegionNodes(String idOfParent) {
        String key = TextUtils.isEmpty(idOfParent) ? ROOT : idOfParent;
        List<DbRegionNode> ret = null;
        try {
            QueryBuilder<DbRegionNode, String> queryBuilder = this.ormDao.queryBuilder();
            queryBuilder.where().eq("parent", key);
            queryBuilder.orderBy("order", true);
            ret = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public DbRegionNode getRegionNode(Identifier id) {
        return getRegionNode(id.toString());
    }

    public DbRegionNode getRegionNode(String idOfRegion) {
        // Null or empty ids return null without querying.
        if (TextUtils.isEmpty(idOfRegion)) return null;
        DbRegionNode ret = null;
        try {
            final Where<DbRegionNode, String> query = ormDao.queryBuilder().where();
            query.eq("id", idOfRegion);
            ret = query.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public RegionPathApiModel findRegion(Identifier id) {
        if (id == null) return null;
        return createFromDbRegionNode(getRegionNode(id.toString()));
    }

    public RegionPathApiModel findRegion(String location) {
        if (location == null) return null;
        return createFromDbRegionNode(getRegionNode(location));
    }

    /**
     * Climbs to the root, wrapping each parent around the chain built so far through a one-element
     * children array, so the result runs from the root down to the requested node; any missing
     * ancestor makes the whole result null.
     */
    private RegionPathApiModel createFromDbRegionNode(DbRegionNode node) {
        if (node == null) return null;
        RegionNode currentRegionNode = this.createNode(node);
        while (!TextUtils.isEmpty(node.getParent())) {
            node = this.getRegionNode(node.getParent());
            if (node == null) return null;
            RegionNode parent = this.createNode(node);
            RegionNode child = currentRegionNode;
            parent.setChildren(new RegionNode[]{child});
            currentRegionNode = parent;
        }
        return currentRegionNode != null ? new RegionPathApiModel(currentRegionNode) : null;
    }

    public RegionNode createNode(final DbRegionNode node) {
        if (node == null) return null;
        final RegionNode ret = new RegionNode();
        ret.allLabel = node.getAllLabel();
        ret.code = node.getCode();
        ret.key = node.getKey();
        ret.label = node.getLabel();
        ret.childrenNumber = node.getChildren();
        String id = node.getId();
        // Ids take the form of a query string with an optional leading '?': "?a=1&b=2" gives keys
        // [a, b] and values [1, 2]. Each pair must contain '=', since otherwise indexOf returns -1
        // and substring throws.
        if (id.startsWith("?")) {
            id = id.substring(1);
        }
        // An empty id, as for the root, leaves the identifier untouched.
        if (!TextUtils.isEmpty(id)) {
            String[] params = id.split("&");
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            for (String param : params) {
                final int posSep = param.indexOf("=");
                keys.add(param.substring(0, posSep));
                values.add(param.substring(posSep + 1));
            }
            ret.identifier.keys = keys;
            ret.identifier.values = values;
        }
        return ret;
    }

    /**
     * An unknown location yields an empty list, not null.
     */
    public List<DbRegionNode> getPathToRoot(String location) {
        DbRegionNode node = this.getRegionNode(location);
        if (node == null) return new LinkedList<>();
        return getPathToRoot(node);
    }

    /**
     * The node must be non-null; each ancestor is inserted at the head, so the list runs root
     * first.
     */
    public List<DbRegionNode> getPathToRoot(DbRegionNode node) {
        final List<DbRegionNode> ret = new LinkedList<>();
        ret.add(node);
        while (!TextUtils.isEmpty(node.getParent())) {
            node = this.getRegionNode(node.getParent());
            ret.add(0, node);
        }
        return ret;
    }
}
