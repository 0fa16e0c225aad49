package com.oblera.scm.nextgenapp.backend.network;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.models.ErrorResponseApiModel;

import java.net.ConnectException;
import java.util.Map;

/**
 * VolleyError that records the request's URL, body and headers along with an optional parsed API
 * error model and a numeric error type. The full constructor takes the network response from the
 * original Volley error and derives the type from what is available. getMessage renders all of it
 * as a multi-line report.
 */
public class ApiErrorResponse extends VolleyError {

    public static final int ERRORTYPE_UNKNOWN_ERROR     = 0;
    public static final int ERRORTYPE_CONNECTION_REFUSED= 1;
    public static final int ERRORTYPE_API_ERROR         = 2;
    public static final int ERRORTYPE_HTTP_ERROR        = 3;

    /**
     * Platform line separator used between the report lines.
     */
    private static final String CR = System.getProperty("line.separator").toString();

    private ErrorResponseApiModel mErrorModel = null;
    private String                mErrorMessage;
    private int                   mErrorType;
    private String                mRequestUrl;
    private String                mRequestBody;
    private Map<String, String>   mRequestHeaders;

    public ApiErrorResponse(VolleyError orig, String errorMessage, ErrorResponseApiModel errorModel, String reqURL, String reqBody, Map<String, String>reqHeaders) {
        super(orig.networkResponse);

        mRequestUrl     = reqURL;
        // A null body is stored as an empty string.
        mRequestBody    = (reqBody != null) ? reqBody : "";
        mRequestHeaders = reqHeaders;
        mErrorModel     = errorModel;
        mErrorMessage   = errorMessage;

        // Checks run in priority order: a parsed model wins, then any HTTP response, then a
        // ConnectException cause; e.g. a 500 without a parsed model gives ERRORTYPE_HTTP_ERROR
        // (3).
        mErrorType      = ERRORTYPE_UNKNOWN_ERROR;
        if (errorModel != null) {
            mErrorType  = ERRORTYPE_API_ERROR;
        } else if (networkResponse != null) {
            mErrorType  = ERRORTYPE_HTTP_ERROR;
        } else if (orig.getCause() instanceof ConnectException) {
            mErrorType  = ERRORTYPE_CONNECTION_REFUSED;
        }
    }

    /**
     * This constructor leaves the type at 0 (unknown) and the URL, body and headers null.
     */
    public ApiErrorResponse(String cause) { super(cause);}

    public ErrorResponseApiModel getErrorModel() { return mErrorModel; }

    public void setErrorModel(ErrorResponseApiModel errorModel) { mErrorModel = errorModel; }

    public int getErrorType() { return mErrorType; }

    public String getErrorMessage() { return mErrorMessage; }

    public String getRequestUrl() { return mRequestUrl; }

    public String getRequestBody() {return mRequestBody;}

    public Map<String, String> getRequestHeaders() { return mRequestHeaders; }

    @Override
    public String getMessage() {

        StringBuilder s = new StringBuilder();
        // The report starts with a line break, and fields that are null print as the word null.
        s.append(CR + "Url:    \t" + getRequestUrl() + CR);
        if (getRequestBody() != null) {
            if (getRequestBody() != null)
                s.append("Body:   \t" + getRequestBody() + CR);
        }

            if (getRequestHeaders() != null && !getRequestHeaders().isEmpty()) {
                s.append("Headers:" + CR);
                for (Map.Entry<String, String> entry : getRequestHeaders().entrySet()) {
                    s.append(entry.getKey() + " " + entry.getValue() + CR);
                }
            }
            // The code line is left empty when there was no network response.
            s.append("Code:   \t" + ((networkResponse != null) ? networkResponse.statusCode : "") + CR);
            s.append("Type:   \t" + getErrorType() + CR);
            s.append("Message:\t" + getErrorMessage() + CR);

        return s.toString();
    }

}
