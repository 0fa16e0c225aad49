/*
 * Turns a raw JSON body into a UserAdsResponse. An "error" status marks the response failed and
 * hands the errors value to parseBody. Otherwise each record becomes an Ad, and the optional
 * total, state, filter and biurl fields fill in the rest. Malformed JSON leaves the response
 * marked not ok. A null body returns a fresh response without setting the flag.
 */
package app.api.userads;

import com.renvarix.encuentra24.model.Ad;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCache;

public class UserAdsParser extends ResponseCache
{

    public UserAdsParser()
    {
    }

    @Override
    public UserAdsResponse load(String s)
    {
        UserAdsResponse useradsresponse = new UserAdsResponse();
        if(s != null)
            try
            {
                JSONObject jsonobject = new JSONObject(s);
                // Only the exact text "error" counts as failure; a missing status gives
                // optString's empty result, so parsing goes on as a success.
                if("error".equals(jsonobject.optString("status")))
                {
                    useradsresponse.setOk(false);
                    useradsresponse.parseBody(jsonobject.opt("errors"));
                    return useradsresponse;
                }
                JSONArray jsonarray;
                int i;
                jsonarray = jsonobject.optJSONArray("records");
                if(jsonarray != null)
                {
                    i = 0;
                    while(i < jsonarray.length()) 
                    {
                        // A record that is not an object throws JSONException here, which aborts
                        // the whole parse and marks the response not ok.
                        JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                        try
                        {
                            // An Ad constructor that throws is only logged, so one bad record is
                            // skipped instead of losing the page.
                            useradsresponse.addAd(new Ad(jsonobject1));
                        }
                        catch(Exception exception)
                        {
                            exception.printStackTrace();
                        }
                        i++;
                    }
                }
                if(jsonobject.has("total"))
                {
                    JSONObject jsonobject2 = jsonobject.getJSONObject("total");
                    String s1;
                    // Each key under total is copied with optInt, and putTotal keeps only positive
                    // counts. For example, {"active":3,"expired":0} stores just active=3.
                    for(Iterator iterator = jsonobject2.keys(); iterator.hasNext(); useradsresponse.putTotal(s1, jsonobject2.optInt(s1)))
                        s1 = (String)iterator.next();

                }
                if(jsonobject.has("state"))
                {
                    JSONObject jsonobject3 = jsonobject.getJSONObject("state");
                    // Both fields must be present integers. A missing one throws, so the response
                    // ends not ok even though its ads were already added.
                    useradsresponse.setCurrentPage(jsonobject3.getInt("currentPage"));
                    useradsresponse.setTotalPages(jsonobject3.getInt("totalPages"));
                }
                if(jsonobject.has("filter"))
                    useradsresponse.setFilter(jsonobject.getString("filter"));
                // The literal text "null" is treated like an absent biurl, leaving the field
                // unset.
                if(jsonobject.has("biurl") && jsonobject.getString("biurl") != null && !jsonobject.getString("biurl").equals("null"))
                    useradsresponse.setBiUrl(jsonobject.getString("biurl"));
                useradsresponse.setOk(true);
                return useradsresponse;
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                useradsresponse.setOk(false);
            }
        return useradsresponse;
    }
}
