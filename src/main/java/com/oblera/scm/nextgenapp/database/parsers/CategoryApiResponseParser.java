package com.oblera.scm.nextgenapp.database.parsers;

import android.graphics.Color;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.util.TokenBuffer;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.Message;
import com.oblera.scm.nextgenapp.database.dao.CategoryTreeDao;
import com.oblera.scm.nextgenapp.database.dao.ETagMapDao;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.utils.JsonMapper;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Loads one category tree from a JSON response into the category table. Parsing happens only when
 * the etag differs from the stored one.
 */
public abstract class CategoryApiResponseParser extends AbstractApiResponseParser {

    private static final String TAG = CategoryApiResponseParser.class.getSimpleName();

    private CategoryTreeDao categoryTreeDao;
    private ETagMapDao eTagsDao;

    abstract protected Message getMessage();

    abstract protected String getType();

    /**
     * synchronized so two responses cannot interleave clearing and inserting. hasETag uses
     * getType() while clear and set use getETagName(); both subclasses return the same string.
     */
    @Override
    public synchronized void parseData(final byte[] data, final String etag) {
        this.categoryTreeDao = M.getDaoManager().getCategoryTree(getType());
        this.eTagsDao = M.getDaoManager().getETags();
        boolean areEtagsEqual = this.eTagsDao.hasETag(getType(), etag);
        if (!areEtagsEqual) {
            try {
                // The etag is cleared before the data is wiped and set only after the transaction
                // succeeds, so a failed parse leaves no etag and the next response parses again.
                // Exceptions are only printed.
                this.eTagsDao.clearETag(getETagName());
                this.categoryTreeDao.clearCategoryData();
                Callable<Void> work = new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        startParsing(data);
                        return null;
                    }
                };
                this.categoryTreeDao.calInTransation(work);;
                this.eTagsDao.setETag(getETagName(), etag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The "categories" array becomes children of the root, whose id is the type. "all_categories"
     * supplies the root's color, icon and label. Top-level children get the color current when
     * "categories" is read, so an all_categories color appearing later in the JSON does not reach
     * them.
     */
    private void startParsing(byte[] data) throws Exception {
        JsonParser jparser = JsonMapper.getInstance().createParser(data);
        int color;
        try {
            if (jparser.nextToken() != JsonToken.START_OBJECT)
                throw new IOException("Expected " + JsonToken.START_OBJECT + " but got " + jparser.getCurrentToken());

            String name;
            String allLabel = "", icon = "", label = "", regionPickerLevel = "";
            // The default is opaque light gray, and pure white is also replaced by it.
            color = Color.LTGRAY;
            while (jparser.nextToken() != JsonToken.END_OBJECT) {
                name = jparser.getCurrentName();

/** categories array **/
                if ("categories".equals(name)) {
                    parseArray(jparser, getType(), color);
                }
/** all_categories object **/
                if ("all_categories".equals(name)) {
                    if (jparser.nextToken() != JsonToken.START_OBJECT)
                        throw new IOException("Expected " + JsonToken.START_OBJECT + " but got " + jparser.getCurrentToken());

                    while (jparser.nextToken() != JsonToken.END_OBJECT) {
                        name = jparser.getCurrentName();
                        if ("color".equals(name)) {
                            jparser.nextToken();
                            String strColor = jparser.getValueAsString();
                            if (strColor != null) {
                                // Color.parseColor needs a leading '#'.
                                if (strColor.charAt(0) != '#') strColor = "#" + strColor;
                                color = Color.parseColor(strColor);
                                if (color == Color.WHITE) color = Color.LTGRAY;
                            }
                        }
                        if ("icon".equals(name)) {
                            jparser.nextToken();
                            icon = jparser.getValueAsString(icon);
                        }
                        if ("label".equals(name)) {
                            jparser.nextToken();
                            // The label also becomes allLabel until a later "all_label" key
                            // overrides it.
                            allLabel = jparser.getValueAsString(label);
                            label = allLabel;
                        }
                    }
                }
                if ("all_label".equals(name)) {
                    jparser.nextToken();
                    allLabel = jparser.getValueAsString(allLabel);
                }
                if ("region_picker_level".equals(name)) {
                    jparser.nextToken();
                    regionPickerLevel = jparser.getValueAsString(regionPickerLevel);
                }
            };
            // default insert category for category dao
            this.categoryTreeDao.insertCategoryNode(getType(), getType(), "", "", icon, label, allLabel, "", color, 0, regionPickerLevel, "");
        } finally {
            jparser.close();
        }
    }

    private void parseArray(JsonParser jparser, String idOfParent, int color) throws Exception {
        if (jparser.nextToken() != JsonToken.START_ARRAY)
            throw new IOException("Expected " + JsonToken.START_ARRAY + " but got " + jparser.getCurrentToken());

        while (jparser.nextToken() != JsonToken.END_ARRAY) {
            parseSingle(jparser, idOfParent, color);
        }
    }

    /**
     * parseArray has already advanced to this object's START_OBJECT. The node id is the type plus
     * code, so code "1020" under "category_data" gives "category_data1020".
     */
    private void parseSingle(JsonParser jparser, String idOfParent, int color) throws Exception {
        String type = this.getType();
        if (jparser.getCurrentToken() != JsonToken.START_OBJECT)
            throw new IOException("Expected " + JsonToken.START_OBJECT + " but got " + jparser.getCurrentToken() + " with name " + jparser.getCurrentName());

        String apiName = "", filter = "", icon = "", label = "", name, allLabel = "", minLocation = "", regionPickerLevel = "";
        // strColor 0 means no color was given. An explicit "#00000000" also parses to 0 and
        // inherits the parent's color.
        int maxImages = 0, strColor = 0;
        TokenBuffer tb = null;

        while (jparser.nextToken() != JsonToken.END_OBJECT) {
            name = jparser.getCurrentName();

            // Subcategories are buffered because this node's id and color are known only after the
            // whole object is read.
            if ("categories".equals(name)) {
                jparser.nextToken();
                tb = new TokenBuffer(null, false);
                tb.copyCurrentStructure(jparser);
            }
            if ("code".equals(name)) {
                jparser.nextToken();
                apiName = jparser.getValueAsString(apiName);
            }
            if ("filter_value".equals(name)) {
                jparser.nextToken();
                filter = parseIdentifier(jparser);
            }
            if ("icon".equals(name)) {
                jparser.nextToken();
                icon = jparser.getValueAsString(icon);
            }
            if ("color".equals(name)) {
                jparser.nextToken();
                String strColorTmp = jparser.getValueAsString();
                if (strColorTmp != null) {
                    if (strColorTmp.charAt(0) != '#') strColorTmp = "#" + strColorTmp;
                    strColor = Color.parseColor(strColorTmp);
                }
            }
            if ("label".equals(name)) {
                jparser.nextToken();
                label = jparser.getValueAsString(label);
            }
            if ("min_location".equals(name)) {
                jparser.nextToken();
                minLocation = jparser.getValueAsString(minLocation);
            }
            if ("all_label".equals(name)) {
                jparser.nextToken();
                allLabel = jparser.getValueAsString(allLabel);
            }
            if ("max_images".equals(name)) {
                jparser.nextToken();
                maxImages = jparser.getValueAsInt(maxImages);
            }
            if ("region_picker_level".equals(name)) {
                jparser.nextToken();
                regionPickerLevel = jparser.getValueAsString(regionPickerLevel);
            }

        };

        // Without a filter_value, the filter is built from the code under the key "category".
        if (TextUtils.isEmpty(filter) && !TextUtils.isEmpty(apiName)) {
            Identifier query = new Identifier();
            query.keys.add("category");
            query.values.add(apiName);
            filter = query.toString();
        }
        if (strColor != 0) color = strColor; // otherwise keep the parent's color
        if (!TextUtils.isEmpty(apiName)) type = type + apiName;

        if (tb != null) {
            // Children are inserted before their parent, with this node's id as their parent.
            parseArray(tb.asParser(), type, color);
        }
        this.categoryTreeDao.insertCategoryNode(type, getType(), apiName, filter, icon, label, allLabel, minLocation, color, maxImages, regionPickerLevel, idOfParent);
    }

}
