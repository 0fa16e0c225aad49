/*
 * Turns a flat JSON object into a Node tree of drop-down items. Key "0" holds the top-level
 * entries, and mapper turns each entry key and its object into an item. The children of an item
 * that is not a leaf are read, recursively, from the top-level key equal to that entry key. Each
 * level is sorted by its items' sort values. The json field carries the parsed object from load
 * into buildTree, so load must set it before buildTree runs.
 */
package app.parser;

import app.ads.adapters.CategoryItem;

import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.utils.StaticResources;

import app.bridge.AppPreferences;

import api.ResponseCache;

import java.util.Collections;
import java.util.Iterator;

import java9.util.function.BiFunction;

import org.json.JSONException;
import org.json.JSONObject;

import util2.Logger;

/**
 * In order to parse json into tree we first parse it into json object tree,
 * then convert json object tree into node tree
 */

public class TreeDropDownParser extends ResponseCache {

    /**
     * buildTree compares mapper to this instance by identity, so only a parser built with
     * categoryMapper itself filters out shop entries.
     */
    public static final BiFunction<String, JSONObject, Category> categoryMapper;

    static {
        categoryMapper = new CategoryMapper();
    }

    public static final BiFunction<String, JSONObject, Region> regionMapper;

    static {
        regionMapper = new RegionMapper();
    }

    private JSONObject json;
    private final BiFunction<String, JSONObject, ? extends CategoryItem> mapper;

    public TreeDropDownParser(BiFunction<String, JSONObject, ? extends CategoryItem> mapper) {
        this.mapper = mapper;
    }

    private boolean isPanamaCountry() {
        return StaticResources.COUNTRY_ID_PANAMA.equals(
                AppPreferences.getInstance3().getCountryId());
    }

    private boolean isShopLocale(final String locale) {
        return "shop-es".equals(locale) || "shop-en".equals(locale);
    }

    /**
     * Sorts in ascending order of sort; if either node lacks data they compare equal, and the
     * stable Collections.sort keeps their input order.
     */
    private static int compareBySort(final Node n1, final Node n2) {
        if (n1.getData() != null && n2.getData() != null) {
            return n1.getData().getSort() - n2.getData().getSort();
        }
        return 0;
    }

    /**
     * Parse tree of json objects into tree of nodes
     */
    private void buildTree(Node<CategoryItem> node, String key) throws JSONException {
        JSONObject children = json.optJSONObject(key);

        if (children == null) {
            return;
        }

        Iterator<String> iterator = children.keys();

        while (iterator.hasNext()) {
            String group = iterator.next();
            // Shops are allowed only for Panama.
            if (mapper == categoryMapper && isShopLocale(group) && !isPanamaCountry()) {
                continue;
            }
            // A child value that is not an object throws JSONException, and load catches it as a
            // failed result.
            JSONObject jsonObject = children.getJSONObject(group);
            CategoryItem index = mapper.apply(group, jsonObject);
            Node<CategoryItem> childNode = new Node<>(index, node);
            node.addChild(childNode);

            // Example: if "0" lists "12" and item 12 is not a leaf, its children come from json
            // key "12".
            if (!index.isLeaf()) {
                buildTree(childNode, group);
            }
        }
        // Children are ordered by the sort value of their data.
        Collections.sort(node.getChildren(), (n1, n2) -> compareBySort(n1, n2));
    }

    @Override
    public TreeResult load(String stringSource) {
        Logger.debug("JSON TREE_DROP_DOWN: " + stringSource);

        TreeResult result = new TreeResult();

        // A null source returns a result with no node, and setOk is never called.
        if (stringSource != null) {
            try {
                json = new JSONObject(stringSource);
                result.setNode(new Node<>());
                buildTree(result.getNode(), "0");
                result.setOk(true);
            } catch (Exception e) {
                Logger.error("Error while parsing tree drop down:" + e.getMessage());
                e.printStackTrace();
                // setNode ran before buildTree, so a failed result can still hold a partly built
                // tree.
                result.setOk(false);
            }
        }

        return result;
    }
}
