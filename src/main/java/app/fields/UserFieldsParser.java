/*
 * Parses a JSON array body into a UserFieldsResponse, building one UserField per element. A
 * JSONException from the UserField constructor drops only that element and is logged. Any other
 * failure, such as a body that is not an array, is logged and printed and marks the response not
 * ok. A null body returns the response without setting ok either way.
 */
package app.fields;

import com.renvarix.encuentra24.model.UserField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiResponse;
import api.ResponseCache;

import util2.Logger;

public class UserFieldsParser
        extends ResponseCache
{
    public UserFieldsParser() {
    }

    @Override
    public ApiResponse load(String body) {
        UserFieldsResponse response = new UserFieldsResponse();
        if (body != null) {
            try
            {
                JSONArray fields = new JSONArray(body);
                int i = 0;
                while (i < fields.length())
                {
                    // getJSONObject sits outside the inner try, so an element that is not an
                    // object aborts the rest of the loop through the outer catch, keeping the
                    // fields already added.
                    JSONObject field = fields.getJSONObject(i);
                    try
                    {
                        response.addField(new UserField(field));
                    }
                    catch (JSONException e)
                    {
                        // an invalid field is skipped, the rest is still parsed
                        Logger.log(String.format("Field %s skipped: %s", field.toString(), e.getMessage()));
                    }
                    i += 1;
                }
                response.setOk(true);
            }
            catch (Exception e)
            {
                Logger.log("Error while parsing Ad Fieldset down:" + e.getMessage());
                e.printStackTrace();
                response.setOk(false);
            }
        }
        return response;
    }
}
