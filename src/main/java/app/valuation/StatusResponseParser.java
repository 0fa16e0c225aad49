/*
 * Reads a JSON body into a StatusResponse, marking it ok when a status field exists and holds
 * anything other than "error".
 */
package app.valuation;

import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

public class StatusResponseParser extends ResponseCache<StatusResponse> {
    @Override
    public StatusResponse load(String data) {
        StatusResponse response = new StatusResponse();
        if (data != null) {
            try {
                JSONObject jsonBody = new JSONObject(data);
                // Unlike the valuation parser, a missing status counts as failure here, and errors
                // then go to parseBody; a null body leaves ok unset.
                if (jsonBody.has("status") && !jsonBody.getString("status").equals("error")) {
                    response.setOk(true);
                } else {
                    response.setOk(false);
                    response.parseBody(jsonBody.opt("errors"));
                }
            } catch (Exception e) {
                Logger.error("Error while parsing Ad Fieldset down:" +
                        e.getMessage());
                e.printStackTrace();
                response.setOk(false);
            }
        }
        return response;
    }
}
