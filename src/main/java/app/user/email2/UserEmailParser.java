/*
 * Parses the user email response into a UserEmailsResult. Status "ok" reads each entry of
 * data.emails as a UserEmail plus data.maxcount; any other status copies the errors.
 */
package app.user.email2;

import com.renvarix.encuentra24.model.UserEmail;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiResponse;
import api.ResponseCache;
import util2.Logger;

public class UserEmailParser extends ResponseCache {
    @Override
    public ApiResponse load(String in) {
        UserEmailsResult response = new UserEmailsResult();

        if (in != null) {
            try {
                JSONObject obj = new JSONObject(in);
                String status = obj.optString("status");
                // optString gives an empty string when status is absent, so a body without status
                // takes the error branch.
                if(status.equals("ok")){
                    JSONObject data = obj.getJSONObject("data");
                    JSONArray emails = data.getJSONArray("emails");
                    for (int i = 0; i < emails.length(); i += 1)
                        response.addEmail(new UserEmail(emails.getJSONObject(i)));
                    // A missing maxcount throws into the catch and fails the result, though emails
                    // already added stay in it.
                    response.setMaxCount(data.getInt("maxcount"));
                    response.setOk(true);
                }else {
                    response.setOk(false);
                    response.parseBody(obj.opt("errors"));
                }
            } catch (Exception e) {
                Logger.error("Error while parsing User Emails:" + e.getMessage());
                e.printStackTrace();
                response.setOk(false);
            }
        }
        return response;
    }
}
