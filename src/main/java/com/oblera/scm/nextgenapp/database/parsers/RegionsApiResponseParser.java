/*
 * Parses a JSON regions payload into a tree of region rows stored through RegionTreeDao, and skips
 * the work when the payload's etag is already recorded. parseData checks the etag, clears the old
 * etag and region data, runs startParsing through regionTreeDao.calInTransation, and then records
 * the new etag. startParsing reads the top-level object and hands its "locations" array to
 * parseRegions under ROOT. parseRegions calls parseRegion for each element, and parseRegion
 * recurses into a nested "locations" array. The DAO fields are set by each parseData call and read
 * by every parsing method, so parseData is synchronized to keep concurrent calls from interleaving
 * them.
 */
package com.oblera.scm.nextgenapp.database.parsers;

import android.annotation.SuppressLint;
import android.util.Log;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.util.TokenBuffer;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.database.dao.ETagMapDao;
import com.oblera.scm.nextgenapp.database.dao.RegionTreeDao;
import com.oblera.scm.nextgenapp.utils.JsonMapper;

import java.io.IOException;
import java.util.concurrent.Callable;

public class RegionsApiResponseParser extends AbstractApiResponseParser {

    /**
     * ROOT is the id of the top-level node and the parent id of its direct children. parseRegion
     * also uses it as each node's starting id, so a region with no "filter_value" is stored with
     * this empty id.
     */
    private final static String ROOT = "";
    private final static String TAG = "RegionsApiResponseParser";

    /**
     * Both DAO fields are reassigned at the start of every parseData call, so the private parsing
     * methods only work when reached through parseData.
     */
    private RegionTreeDao regionTreeDao;
    private ETagMapDao eTagsDao;

    @Override public synchronized void parseData(final byte[] data, String etag) {
        regionTreeDao = M.getDaoManager().getRegionTree();
        eTagsDao = M.getDaoManager().getETags();

        // If the stored etag already matches, nothing is cleared or parsed. Otherwise the old etag
        // and data are cleared first, and setETag runs only after the parse returns without
        // throwing. A failed parse therefore leaves no etag stored, and the same payload is parsed
        // again on the next call.
        if (!eTagsDao.hasETag(getETagName(), etag)) {
            try {
                eTagsDao.clearETag(getETagName());
                regionTreeDao.clearRegionData();
                regionTreeDao.calInTransation(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        startParsing(data);
                        return null;
                    }
                });
                eTagsDao.setETag(getETagName(), etag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Key under which this payload's etag is kept in ETagMapDao.
     */
    @Override public String getETagName() {
        return "regions_data";
    }

    /**
     * The payload must be a single top-level object. "locations" holds the region tree hung under
     * ROOT, while "all_label" and "children" describe the root itself.
     */
    private void startParsing(byte[] regionsData) throws Exception {
        JsonParser jp = JsonMapper.getInstance().getFactory().createParser(regionsData);
        String allLabel = "";
        int subRegionsCount = 0;

        try {
            if (jp.nextToken() != JsonToken.START_OBJECT) {
                throw new IOException("Expected " + JsonToken.START_OBJECT + " but got " + jp.getCurrentToken());
            }

            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String field = jp.getCurrentName();
                if ("locations".equals(field)) {
                    parseRegions(jp, ROOT);
                }
                if("startup_level".equals(field)) {
                    // The startup_level value is stepped over so that the loop's next token is the
                    // following field name.
                    jp.nextToken();
                    jp.getValueAsString();
                }
                if("all_label".equals(field)) {
                    jp.nextToken();
                    allLabel = jp.getValueAsString(allLabel);
                }
                if("children".equals(field)) {
                    jp.nextToken();
                    subRegionsCount = jp.getValueAsInt(subRegionsCount);
                }
            }
            // The root row is inserted only after the whole object is read, when allLabel and
            // subRegionsCount are known. Its parent is the string "null", its name and code are
            // empty, allLabel fills both label slots, and its child order is 0.
            regionTreeDao.insertRegionNode(ROOT, "null", "", "", allLabel, allLabel, subRegionsCount, 0);
        } finally {
            // Closing in finally releases the parser even when the START_OBJECT check throws.
            jp.close();
        }
    }

    /**
     * Moves from the field name to its value; a non-array value is logged and nothing is inserted.
     * Each element gets its zero-based index as child order, so the third region in an array gets
     * 2.
     */
    @SuppressLint("LongLogTag")
    private void parseRegions(JsonParser jp, String parentId) throws Exception{
        //Get to array token
        if (jp.nextToken() != JsonToken.START_ARRAY) {
            Log.d(TAG, "Error: root should be array: quiting parser.");
            return;
        }
        int i=0;
        while (jp.nextToken() != JsonToken.END_ARRAY) {
            parseRegion(jp, parentId, i);
            ++i;
        }
    }

    private void parseRegion(JsonParser jp, String parentId, Integer childOrder) throws Exception{
        // The caller must leave the parser on the element's START_OBJECT; fields are then read
        // until the matching END_OBJECT.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            throw new IOException("Expected " + JsonToken.START_OBJECT + " but got " + jp.getCurrentToken());
        }
        String id = ROOT;
        String code = "";
        String name= "";
        String fathername = "";
        String label = "";
        int subRegionsCount = 0;
        // A nested "locations" array is copied into this buffer rather than parsed in place,
        // because it may come before "filter_value" while id is not yet known.
        // copyCurrentStructure also moves jp past the whole array, so the field loop goes on at
        // the next field.
        TokenBuffer buffer = null;
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String field = jp.getCurrentName();
            if ("locations".equals(field)) {
                jp.nextToken();
                buffer = new TokenBuffer(null, false);
                buffer.copyCurrentStructure(jp);
            }
            if("filter_value".equals(field)) {
                jp.nextToken();
                // The value of "filter_value" must be an object; the node's id comes from
                // parseIdentifier.
                if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
                    throw new IOException("Expected " + JsonToken.START_OBJECT + " but got " + jp.getCurrentToken() + " with name " + jp.getCurrentName());
                }
                id = parseIdentifier(jp);
            }
            // "label" is stored as fathername, "key" as name and "all_label" as label. For each,
            // getValueAsString keeps the previous value when the JSON value is null or not a
            // scalar.
            if("label".equals(field)) {
                jp.nextToken();
                fathername = jp.getValueAsString(fathername);
            }
            if("key".equals(field)) {
                jp.nextToken();
                name = jp.getValueAsString(name);
            }
            if("code".equals(field)) {
                jp.nextToken();
                code = jp.getValueAsString(code);
            }
            if("all_label".equals(field)) {
                jp.nextToken();
                label = jp.getValueAsString(label);
            }
            if("children".equals(field)) {
                jp.nextToken();
                // A value that can't be read as an int leaves the count at its current value, 0 if
                // "children" was not seen before.
                subRegionsCount = jp.getValueAsInt(subRegionsCount);
            }
        }
        // Children are parsed only after every field is read, with this node's final id as their
        // parent. buffer.asParser starts before the first token, so the first nextToken in
        // parseRegions lands on START_ARRAY.
        if( buffer != null) {
            parseRegions(buffer.asParser(), id);
        }

        // Each region row is inserted after all of its descendants.
        regionTreeDao.insertRegionNode(id, parentId, name, code, fathername, label, subRegionsCount, childOrder);
    }


}
