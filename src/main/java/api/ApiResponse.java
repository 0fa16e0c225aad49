/*
 * Holds the outcome of one API call: a success flag, the endpoint key and request id stamped by
 * NetworkService.send, and error text parsed from a server body. parseBody fills a key-to-message
 * error map from a JSON object, or a newline-joined message from a JSON array. resolveMessage then
 * picks the text to show: joined errors first, then the message, then the caller's default.
 */
package api;

import cl.evveria.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util2.StringUtils;

import resources.ResourceStrings;

public class ApiResponse {

    private boolean ok;
    private String message;
    private String endpoint;
    private HashMap errors;
    private UUID requestId;

    @SuppressWarnings("unchecked")
    private void putError(String key, String value) {
        if (errors == null) {
            errors = new HashMap();
        }
        errors.put(key, value);
    }

    /**
     * Joins error values with newlines in HashMap iteration order, which need not match parse
     * order; the keys themselves are dropped.
     */
    private String joinErrors() {
        if (errors != null) {
            StringBuilder result = new StringBuilder();

            for (Object o : errors.keySet()) {
                String key = (String) o;
                if (result.length() > 0) {
                    result.append('\n');
                }
                result.append((String) errors.get(key));
            }

            return result.toString();
        }
        return null;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return resolveMessage(ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
    }

    public String resolveMessage(String defaultMessage) {
        // The error map wins whenever parseBody stored at least one key; a null or empty message
        // leaves the default.
        if (getErrors() != null) {
            defaultMessage = joinErrors();
        } else if (!StringUtils.isEmpty(getMessage())) {
            defaultMessage = getMessage();
        }
        return defaultMessage;
    }

    public HashMap getErrors() {
        return errors;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public UUID getRequestId() {
        return requestId;
    }

    public boolean isOk() {
        return ok;
    }

    public void parseBody(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            @SuppressWarnings("unchecked") Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // Each key of the object becomes one error entry, read as a string.
                putError(key, json.getString(key));
            }
        } else if (value instanceof JSONArray) {
            JSONArray json = (JSONArray) value;
            StringBuilder errorMessage = new StringBuilder();

            for (int i = 0; i < json.length(); i++) {
                if (errorMessage.length() > 0) {
                    errorMessage.append('\n');
                }
                // Elements are written in their toString form, one per line; e.g. ["a","b"]
                // becomes a, newline, b. Values that are neither object nor array are ignored.
                errorMessage.append(json.get(i));
            }

            setMessage(errorMessage.toString());
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setRequestId(UUID requestId) {
        this.requestId = requestId;
    }
}
