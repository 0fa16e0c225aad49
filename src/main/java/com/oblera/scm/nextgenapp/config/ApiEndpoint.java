/*
 * Each API call the app makes is an enum constant holding a Volley HTTP method, a raw path, an
 * authorization flag, a response model class and an optional parser class. The four-argument
 * constructor passes to the five-argument one with a null parser, so most constants carry only a
 * model. The three prefetch constants instead have a null model and a parser. getPath resolves the
 * raw path on every call against the API version held by ConfigContainer, so the version comes
 * from the shared site configuration at request time, not when the enum loads.
 */
package com.oblera.scm.nextgenapp.config;

import com.android.volley.Request.Method;
import com.oblera.scm.nextgenapp.data.entity.MediaResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersResponseMainEntity;
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentYapoGetUrlApiModel;
import com.oblera.scm.nextgenapp.database.parsers.FilterCategoriesApiResponseParser;
import com.oblera.scm.nextgenapp.database.parsers.InsertCategoriesApiResponseParser;
import com.oblera.scm.nextgenapp.database.parsers.NetworkResponseParser;
import com.oblera.scm.nextgenapp.database.parsers.RegionsApiResponseParser;
import com.oblera.scm.nextgenapp.domain.model.ad.MyAdsApiModel;
import com.oblera.scm.nextgenapp.models.AccountApiModel;
import com.oblera.scm.nextgenapp.models.AccountUpdateReply;
import com.oblera.scm.nextgenapp.models.DeleteAdActionApiModel;
import com.oblera.scm.nextgenapp.models.DeleteReasonApiModel;
import com.oblera.scm.nextgenapp.models.EmptyResponseApiModel;
import com.oblera.scm.nextgenapp.models.FiltersDatabaseApiModel;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.SearchResultApiModel;
import com.oblera.scm.nextgenapp.models.SignInApiModel;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;

/**
 * The endpoints of the API that the Volley stack calls: HTTP method, path, whether the session's
 * authorization goes with the request, the model the response body maps to and the parser that
 * stores it. Path parameters are written {name}; the other parameters go in the query.
 */
public enum ApiEndpoint {
    LIST_ADS(Method.GET, "public/ads", false, SearchResultApiModel.class),
    LIST_FILTERS(Method.GET, "public/filters", false, FiltersResponseMainEntity.class),
    /**
     * These three prefetch constants are the only ones given a parser class. getParser returns
     * null for every other constant.
     */
    PREFETCH_REGIONS(Method.GET, "public/regions", false, null, RegionsApiResponseParser.class),
    PREFETCH_FILTER_CATEGORIES(Method.GET, "public/categories/filter", false, null, FilterCategoriesApiResponseParser.class),
    PREFETCH_NEW_AD_CATEGORIES(Method.GET, "public/categories/insert", false, null, InsertCategoriesApiResponseParser.class),
    REGIONS_SUB_TREE(Method.GET, "public/regions/subtree", false, RegionNode.class),
    ZIP_CODE_TO_REGION(Method.GET, "public/regions/zipcode/{zip_code}", false, RegionPathApiModel.class),
    GEOLOCATION_TO_REGION(Method.GET, "public/regions/geolocation", false, RegionPathApiModel.class),
    FILTER_DATABASE(Method.GET, "public/filters/database", false, FiltersDatabaseApiModel.class),
    /**
     * SIGN_IN and CREATE_ACCOUNT share the same method, path, flag and model, so nothing in this
     * enum tells them apart except the constant itself.
     */
    SIGN_IN(Method.POST, "private/accounts", false, SignInApiModel.class),
    CREATE_ACCOUNT(Method.POST, "private/accounts", false, SignInApiModel.class),
    /**
     * {account_id} has to be replaced in the path before the request is sent. The true flag asks
     * for the session's authorization.
     */
    GET_ACCOUNT(Method.GET, "private/accounts/{account_id}", true, AccountApiModel.class),
    UPDATE_ACCOUNT(Method.PATCH, "private/accounts/{account_id}", true, AccountUpdateReply.class),
    ONE_TIME_PASSWORD(Method.POST, "private/accounts/otp", false, EmptyResponseApiModel.class),
    VALIDATE_OR_CREATE_AD(Method.POST, "private/accounts/{account_id}/ads", true, InsertAdReplyApiModel.class),
    UPDATE_AD(Method.PUT, "private/accounts/{account_id}/ads/{ad_id}", true, InsertAdReplyApiModel.class),
    AD_IMAGE_UPLOAD(Method.POST, "public/media/ad", false, MediaResponseEntity.class),
    DELETE_AD(Method.DELETE, "private/accounts/{account_id}/ads/{ad_id}", true, DeleteAdActionApiModel.class),
    DELETION_REASONS(Method.GET, "public/deletion_reasons", false, DeleteReasonApiModel.class),
    GET_USER_ADS(Method.GET, "private/accounts/{account_id}/ads", true, MyAdsApiModel.class),
    POST_AD_REPLY(Method.POST, "public/ads/{list_id}/messages", false, EmptyResponseApiModel.class),
    /**
     * The three constants whose path starts with "/" are returned unversioned by getPath, and all
     * three have neither a model nor a parser.
     */
    GET_SHOWPHONE_STATE(Method.GET, "/buyers/items/contact/{ad_id}", false, null),
    PUBLISH_LEAD(Method.POST, "/buyers/leads", false, null),
    GET_FORM_AVAILABLE(Method.GET, "/job/validate-form/{ad_id}", false, null),
    PAYMENT_GET_URL(Method.GET, "private/accounts/{account_id}/payment/url", true, PaymentYapoGetUrlApiModel.class),
    /**
     * Like the slash-path constants, REGISTER_EVENT has a null model and a null parser.
     */
    REGISTER_EVENT(Method.POST, "public/ads/{ad_id}/events", false, null);

    /**
     * One of Volley's Request.Method int constants, such as Method.GET or Method.PATCH.
     */
    private final int method;
    private final String path;
    private final boolean authentication;
    /**
     * Null for the prefetch constants, the three slash-path constants and REGISTER_EVENT.
     */
    private final Class<?> model;
    private final Class<? extends NetworkResponseParser> parser;

    ApiEndpoint(int method, String path, boolean authentication, Class<?> model) {
        // No parser is given here, so constants built through this constructor rely on the model
        // alone.
        this(method, path, authentication, model, null);
    }

    ApiEndpoint(int method, String path, boolean authentication, Class<?> model,
                Class<? extends NetworkResponseParser> parser) {
        this.method = method;
        this.path = path;
        this.authentication = authentication;
        this.model = model;
        this.parser = parser;
    }

    public int getMethod() {
        return method;
    }

    /**
     * The path after the API URL. API paths start with the configured API version; a path that
     * starts with "/" is served outside the versioned API and is taken as it is.
     */
    public String getPath() {
        // For example, "/buyers/leads" comes back unchanged, with no version prefix.
        if (path.startsWith("/")) {
            return path;
        }
        // The path is joined with the ApiVersion's string form: "public/ads" becomes "/", then
        // that form, then "/public/ads". The version is read from ConfigContainer on each call.
        return "/" + ConfigContainer.getConfig().getApiVersion() + "/" + path;
    }

    public boolean requiresAuthentication() {
        return authentication;
    }

    public Class<?> getModel() {
        return model;
    }

    public Class<? extends NetworkResponseParser> getParser() {
        return parser;
    }
}
