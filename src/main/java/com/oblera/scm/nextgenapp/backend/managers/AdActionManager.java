/*
 * Holds the in-progress state of an ad being created or edited: subject, body, an
 * insertion-ordered map of image URIs to upload states, and the category, region and parameter
 * values kept by a SearchParameterManager. That manager is only assigned when a filters message
 * arrives on the bus, and most session methods do nothing until it exists. Sessions are saved per
 * account to a named storage file, and can be restored from that file, from a fetched private ad
 * or from a draft. submitSession saves the state, builds a request from it, and sends it to the
 * create endpoint, or to the update endpoint when a private ad id is set. It then posts the
 * outcome on the bus. The constructor registers on the bus, so destroy must be called to
 * unregister.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cl.evveria.legacy.storage.LegacyLocalStorage;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.AccountStatusChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.AdInsertionSubmissionMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchFilterDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersResponseMainEntity;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdDraft;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.AdImageData;
import com.oblera.scm.nextgenapp.models.internal.AdInsertionSession;
import com.oblera.scm.nextgenapp.models.internal.MediaUploadState;
import com.oblera.scm.nextgenapp.models.requests.AdRequest;
import com.oblera.scm.nextgenapp.models.requests.GenericValue;
import com.oblera.scm.nextgenapp.models.requests.InsertAdRequest;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;
import com.oblera.scm.nextgenapp.models.submodels.PriceParameter;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.utils.GraphicsUtils;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.jobs.SubmitMediaJob;
import com.squareup.otto.Subscribe;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdActionManager {

    /**
     * Request id shared by submitSession, which tags the submit request with it, and
     * cancelSession, which cancels by it.
     */
    private static final String SUBMIT_SESSION_ID = "submitSession";
    private static final String TAG = AdActionManager.class.getSimpleName();
  private Context context;
    private AccountManager accountManager;

    /**
     * Keys are image URIs and values track each upload. Iteration order is the display order:
     * setMainImage and reorderImages rebuild the map to change it, and createRequestBody sends
     * images in this order.
     */
    private LinkedHashMap<String, MediaUploadState> imageList;
    private String subject;
    private String body;
    /**
     * Null until the first SearchFilterDataChangedMessage arrives with non-null filters.
     * storeSession and every loadSession return early while it is null.
     */
    private SearchParameterManager mSearchParameterManager;
    /**
     * Null or empty means a new ad; non-empty means editing, which changes the storage file name
     * and the submit endpoint. resetSession sets it to "", which still counts as not editing.
     */
    private String privateAdId;

    public AdActionManager (AccountManager accountManager, Context context) {
        if (accountManager == null) {
            throw new IllegalStateException("It is mandatory to provide a valid AccountManager " +
                    "in order to create an AdActionManager ");
        }
        this.accountManager = accountManager;
        this.context = context;
        imageList = new LinkedHashMap<>();
        privateAdId = null;
        M.getMessageBus().register(this);
    }

    public void destroy() {
      M.getMessageBus().unregister(this);
    }

    public boolean isEditing() {
        return !TextUtils.isEmpty(privateAdId);
    }

    public void setPrivateAdId(String adId) {
        privateAdId = adId;
    }

    public SearchParameterManager getSearchParameterManager() {
        return mSearchParameterManager;
    }

    public DbCategoryNode getCategory() {
        return (mSearchParameterManager != null) ? mSearchParameterManager.getCategory() : null;
    }

    public RegionPathApiModel getRegion() {
        return (mSearchParameterManager != null) ? mSearchParameterManager.getRegion() : null;
    }

    public HashMap<String, ParameterValue> getUpdatedParameterValues() {
        return (mSearchParameterManager != null) ? mSearchParameterManager.getUpdatedParameterValues() : null;
    }

    @Subscribe
    public void onFiltersDataChanged(SearchFilterDataChangedMessage searchFilterDataChangedMessage) {
        // Filters can be null, for example before config has loaded; the message is then ignored
        // and the manager is left as it was.
        FiltersResponseMainEntity filters = M.getConfigManager().getFilters();
        if (filters != null) {
            FilterResponseEntity newAdFiltersApiModel = filters.newAdFilters;
            if (mSearchParameterManager == null) {
                // The first message creates the manager from the new-ad filters. Later messages
                // update the same instance rather than replacing it.
                mSearchParameterManager = new SearchParameterManager(newAdFiltersApiModel, null, null, null);
            } else {
                mSearchParameterManager.applyFiltersDescription(newAdFiltersApiModel);
            }
        }
    }

    @Subscribe
    public void onAccountStatusChanged(AccountStatusChangedMessage accountStatusChangedMessage) {
        // Restores only on an update that leaves the user logged in, and only if a file exists
        // under the name for the current account and edit mode.
        if (accountStatusChangedMessage.isUpdated()
                && accountStatusChangedMessage.isLoggedIn()
                && M.getStorageManager().inStorage(getPersistentName())) {
            loadSession();
        }
    }


    public void addImage(final String uri) {
        // The index is the map size before insertion, so the first image gets 0 and the second 1.
        // A URI already present keeps its position but gets a fresh state, and a new upload job
        // still starts. The background job updates this same state object.
        final MediaUploadState uploadState = new MediaUploadState(imageList.size());
        imageList.put(uri, uploadState) ;
        M.getJobManager().getJobManager().addJobInBackground(new SubmitMediaJob(context, Uri.parse(uri), uploadState, isEditing()));
    }

    public void removeImage(String uri) {
        // Cancels any in-flight upload tagged with this URI before dropping the entry.
        M.getTrafficManager().cancelRequest(ApiEndpoint.AD_IMAGE_UPLOAD, uri);
        imageList.remove(uri);
    }

    public LinkedHashMap <String, MediaUploadState> getImageList() {
        return imageList;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public String getSubject() {
        return subject;
    }

    public void storeSession() {
        // Nothing is stored before filters have arrived or while signed out.
        if (mSearchParameterManager == null) {
            return;
        }

        if (accountManager.isSignedIn()) {


            AdInsertionSession adInsertionSession = new AdInsertionSession();
            adInsertionSession.subject = subject;
            adInsertionSession.body = body;

            adInsertionSession.cleanPrivateId = privateAdId;

            adInsertionSession.region = getRegion();
            // zipCode stays unset when there is no region.
            if(getRegion() != null){
                RegionNode leaf = getRegion().getLeaf();
                // A leaf keyed "zipcode" has its code saved separately so loadSession can reapply
                // it with setZipCode.
                if ("zipcode".equals(leaf.key)) {
                    adInsertionSession.zipCode = leaf.code;
                } else {
                    adInsertionSession.zipCode = "";
                }
            }

            adInsertionSession.categoryId = getCategory() != null ? getCategory().getId() : null;
            adInsertionSession.parameterValues = getUpdatedParameterValues();
            // The session holds the same map object as this manager, not a copy.
            adInsertionSession.imageList = imageList;

            // If all the data is empty, no need to store the session
            if (isSessionEmpty(adInsertionSession)) {
                // A blank draft deletes any stored file and resets the fields instead of saving.
                clearSession();
            } else {
                // The save is asynchronous; a failure is only logged, and the success callback
                // does nothing.
                M.getStorageManager().toStorageAsync(adInsertionSession, getPersistentName(), context,
                        new LegacyLocalStorage.OnResourceSavedListener<AdInsertionSession>() {
                            @Override
                            public void resourceSaved(AdInsertionSession resource) {
                            }

                            @Override
                            public void resourceNotSaved(Exception e) {
                                Log.e(TAG, "Unable to store ad insertion session", e);

                            }
                        });
            }
        }
    }

    /**
     * Empty means the region still matches the account's own region, and the text fields,
     * category, private id, images and parameters are all empty. Example: account region unchanged
     * and subject "" gives empty; adding one image makes it non-empty.
     */
    private boolean isSessionEmpty (AdInsertionSession adInsertionSession) {
        return (regionsAreEquivalent(adInsertionSession.region, accountManager.getAccountApiModel().account.getRegion())
                && TextUtils.isEmpty(adInsertionSession.subject)
                && TextUtils.isEmpty(adInsertionSession.body)
                && TextUtils.isEmpty(adInsertionSession.categoryId)
                && TextUtils.isEmpty(adInsertionSession.cleanPrivateId)
                && Utils.isEmpty(adInsertionSession.imageList)
                && mSearchParameterManager.parametersAreEmpty()
        );
    }

    /**
     * Equivalent when both are the same reference (including both null), or both are non-null with
     * equal leaf nodes. One null and one non-null is not equivalent.
     */
    private boolean regionsAreEquivalent (RegionPathApiModel region1, RegionPathApiModel region2) {
        return (region1 == region2 || (region1 != null && region2 != null && region1.getLeaf().equals(region2.getLeaf())));
    }

    /**
     * Example with account id "42": a new ad uses ad_insertion_session_42.json, editing uses
     * ad_insertion_session_42_edit.json. So each account has one new-ad draft and one edit draft.
     * privateAdId must be set before this is called, or the wrong file is chosen.
     */
    private String getPersistentName() {
        if(accountManager.getAccountId() == null) {
            throw new IllegalStateException("Can't return a persistent name without an account ID.");
        }

        if (!TextUtils.isEmpty(privateAdId)) {
            return "ad_insertion_session_" + accountManager.getAccountId() + "_edit.json";
        } else {
            return "ad_insertion_session_" + accountManager.getAccountId() + ".json";
        }
    }

    /**
     * Fills the session from a fetched private ad, and only when signed in with filters loaded.
     * The image map is replaced: each media item is marked uploaded, given its list index and
     * keyed by its resource URL.
     */
    public void loadSession(PrivateAd privateAd) {
        if (accountManager.isSignedIn() && mSearchParameterManager != null) {
            subject = privateAd.ad.subject;
            body = privateAd.ad.body;
            privateAdId = privateAd.ad.getCleanPrivateId();
            List<DbCategoryNode> path = M.getDaoManager().getCategoryTree("insert_category_data").getPathToRoot(privateAd.ad.category.code);
            // The last element of the path to root is used as the category; an empty path would
            // throw here.
            DbCategoryNode category = path.get(path.size() - 1);
            this.imageList = new LinkedHashMap<>();
            if (privateAd.ad.mediaList != null) {
                for (int i = 0; i < privateAd.ad.mediaList.size(); i++) {
                    MediaUploadState uploadState = new MediaUploadState(i);
                    uploadState.setStatus(MediaUploadState.IMAGE_STATUS_UPLOADED);
                    uploadState.setMediaData(privateAd.ad.mediaList.get(i));
                    this.imageList.put(privateAd.ad.mediaList.get(i).getResourceURL(context), uploadState);
                }
            }

            // Region and parameter values come from the ad itself, while the filter description
            // comes from the current config.
            mSearchParameterManager.setAllValues(M.getConfigManager().getFilters().newAdFilters, privateAd.ad.getRegion(), category, privateAd.extractParamValues());
        }
    }

    /**
     * Only the category and images are taken from the draft. Subject, body, region and private id
     * keep their current values.
     */
    public void loadSession (AdDraft adDraft) {
        if (accountManager.isSignedIn() && mSearchParameterManager != null) {
            if (adDraft.getCategory() != null) {
                List<DbCategoryNode> path = M.getDaoManager().getCategoryTree("insert_category_data").getPathToRoot(adDraft.getCategory().getCode());
                DbCategoryNode category = path.get(path.size() - 1);
                mSearchParameterManager.setCategory(category);
            }
            // The image map is replaced only when the draft has a list; elements are cast to
            // MediaData.
            if (adDraft.getImageList() != null) {
                this.imageList = new LinkedHashMap<>();
                for (int i = 0; i < adDraft.getImageList().size(); i++) {
                    MediaUploadState uploadState = new MediaUploadState(i);
                    uploadState.setStatus(MediaUploadState.IMAGE_STATUS_UPLOADED);
                    uploadState.setMediaData((MediaData) adDraft.getImageList().get(i));
                    this.imageList.put(((MediaData) adDraft.getImageList().get(i)).getResourceURL(context), uploadState);
                }
            }
        }
    }

    /**
     * Reads the file for the current account and edit mode. The saved zip code is reapplied to the
     * region and the category is looked up by id. A null image map is turned into an empty one so
     * later loops can iterate it.
     */
    public void loadSession() {
        if (accountManager.isSignedIn() && mSearchParameterManager != null) {
            try {
                if (!M.getStorageManager().inStorage(getPersistentName())) {
                    return;
                }

                AdInsertionSession adInsertionSession = M.getStorageManager().fromStorage(getPersistentName(), AdInsertionSession.class, context);

                subject = adInsertionSession.subject;
                body = adInsertionSession.body;
                privateAdId = adInsertionSession.cleanPrivateId;

                RegionPathApiModel region = adInsertionSession.region;
                if (region != null) {
                    if (!TextUtils.isEmpty(adInsertionSession.zipCode)) {
                        region.setZipCode(adInsertionSession.zipCode);
                    }
                }

                DbCategoryNode category = null;
                if (adInsertionSession.categoryId != null)  {
                    category = M.getDaoManager().getCategoryTree("insert_category_data").getNode(adInsertionSession.categoryId);
                }

                mSearchParameterManager.setAllValues(M.getConfigManager().getFilters().newAdFilters, region, category, adInsertionSession.parameterValues);

                if (adInsertionSession.imageList == null) {
                    adInsertionSession.imageList = new LinkedHashMap<>();
                }

                imageList = adInsertionSession.imageList;
            } catch (FileNotFoundException e) {
                Log.i(TAG, "File not found. No AI session is stored");
            } catch (IOException | ClassNotFoundException e) {
                Log.e(TAG, "Unable to load ad insertion session", e);
            }
        }
    }

    /**
     * Skipped without an account id, since getPersistentName would throw. The in-memory state is
     * reset even when no file exists, but not when removal throws IOException.
     */
    public void clearSession() {
        try {
            if (accountManager.getAccountId() != null) {
                if (M.getStorageManager().inStorage(getPersistentName())) {
                     M.getStorageManager().removeFromStorage(getPersistentName());
                }
                resetSession();
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to clear ad insertion session", e);
        }
    }

    private void resetSession() {
        if (mSearchParameterManager != null) {
            mSearchParameterManager.clear();
        }

        subject = "";
        body = "";
        privateAdId = "";
        if (imageList != null) {
            // Keys are copied to an array first, so the loop does not walk the live key set while
            // cancelling each tracked upload by its URI.
            Object[] uris =  imageList.keySet().toArray();

            for (Object uri : uris  ) {
                M.getTrafficManager().cancelRequest(ApiEndpoint.AD_IMAGE_UPLOAD, (String)uri);
            }

            imageList.clear();
        } else {
            imageList = new LinkedHashMap<>();
        }
    }


    /**
     * Builds the request from the current fields; the commit flag is passed through unchanged. The
     * region is copied with its constructor rather than shared.
     */
    private InsertAdRequest createRequestBody(boolean commit) {
        final InsertAdRequest insertAdRequest = new InsertAdRequest();
        insertAdRequest.ad = new AdRequest();
        insertAdRequest.commit = commit;

        insertAdRequest.ad.body = body;
        insertAdRequest.ad.subject = subject;


        DbCategoryNode category = getCategory();
        if (category != null) {
            insertAdRequest.ad.category = new GenericValue(category.getCode(), category.getLabel());
        }

        RegionPathApiModel region = getRegion();
        if (region != null) {
            insertAdRequest.ad.region = new RegionPathApiModel(region);
        }

        insertAdRequest.ad.images = new ArrayList<>();
        insertAdRequest.ad.adDetails = new HashMap<>();

        HashMap<String, ParameterValue> params = getUpdatedParameterValues();
        if (params != null) {
            for (String key : params.keySet()) {
                // Parameters that name a level of the region path are skipped, since the region is
                // sent in its own field.
                if(region != null && region.findLevel(key) != null) continue;
                insertAdRequest.ad.adDetails.put(key, new AdDetailParameter(params.get(key)));
            }
        }

        // "type" and "price" are moved out of adDetails into top-level fields, using the code of
        // their single value.
        if (insertAdRequest.ad.adDetails.containsKey("type")) {
            insertAdRequest.ad.type = new GenericValue();
            insertAdRequest.ad.type.code = insertAdRequest.ad.adDetails.get("type").getSingle().parameterCode;
            insertAdRequest.ad.adDetails.remove("type");
        }
        if (insertAdRequest.ad.adDetails.containsKey("price")) {
            insertAdRequest.ad.price = new PriceParameter();
            insertAdRequest.ad.price.priceValue = insertAdRequest.ad.adDetails.get("price").getSingle().parameterCode;
            insertAdRequest.ad.adDetails.remove("price");
        }
        // Only images that already have media data are sent; entries without it are left out.
        for (MediaUploadState mediaUploadState : imageList.values()) {
            if (mediaUploadState != null && mediaUploadState.getMediaData() != null) {
                insertAdRequest.ad.images.add(mediaUploadState.getMediaData());
            }
        }

        return insertAdRequest;
    }

    /**
     * Cancels the submit request and any upload still new or uploading. Uploaded images, the
     * fields and the stored file are left as they are.
     */
    public void cancelSession() {
        M.getTrafficManager().cancelRequest(ApiEndpoint.VALIDATE_OR_CREATE_AD, SUBMIT_SESSION_ID);

        for (Map.Entry<String, MediaUploadState> entry : imageList.entrySet()) {
            if (entry.getValue().getStatus() == MediaUploadState.IMAGE_STATUS_UPLOADING || entry.getValue().getStatus() == MediaUploadState.IMAGE_STATUS_NEW) {
                M.getTrafficManager().cancelRequest(ApiEndpoint.AD_IMAGE_UPLOAD, entry.getKey());
            }
        }
    }

    public void submitSession() {
        // Saves the draft before sending, so it stays stored whatever the outcome; nothing in this
        // method's callbacks clears it.
        storeSession();

        final InsertAdRequest insertAdRequest = createRequestBody(true);

        // Captured when the request is built; the callbacks also call isEditing() live when they
        // choose the tracking event type.
        final boolean isEditing = isEditing();

        final APIRequest.Builder builder = new APIRequest.Builder<InsertAdReplyApiModel>()
                .requestId(SUBMIT_SESSION_ID)
                .endpoint(ApiEndpoint.VALIDATE_OR_CREATE_AD)
                .parameter("account_id", accountManager.getAccountId())
                .body(insertAdRequest).cancelSameRequests(true)
                .listener(new OnNetworkResponseListener<InsertAdReplyApiModel>() {
                    @Override
                    public void onResponse(InsertAdReplyApiModel insertAdReplyApiModel) {
                        Account account = null;
                        if (accountManager.getAccountApiModel() != null) {
                            account = accountManager.getAccountApiModel().account;
                        }
                        M.getMessageBus().post(new EventBuilder().setEventType((isEditing()) ? EventType.PAGE_EDIT_AD_SUBMIT : EventType.PAGE_INSERT_AD_SUBMIT).setAd(insertAdRequest.ad.toAd()).setInsertAdRequest(insertAdRequest).build());
                        AdInsertionSubmissionMessage adInsertionSubmissionMessage = new AdInsertionSubmissionMessage(insertAdReplyApiModel);
                        M.getMessageBus().post(adInsertionSubmissionMessage);

                        // The local images directory is cleared only after a successful insertion
                        // of a new ad, judged by the edit mode captured at submit time.
                        if (!adInsertionSubmissionMessage.isError() && !isEditing) {
                          GraphicsUtils.clearImagesDirectory();
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Account account = null;
                        if (accountManager.getAccountApiModel() != null) {
                            account = accountManager.getAccountApiModel().account;
                        }
                        M.getMessageBus().post(new EventBuilder().setEventType((isEditing()) ? EventType.PAGE_EDIT_AD_ERROR : EventType.PAGE_INSERT_AD_ERROR).setInsertAdRequest(insertAdRequest).setError(error).build());

                        M.getMessageBus().post(new AdInsertionSubmissionMessage(error));
                    }
                });

        // The builder starts on the create endpoint; editing switches it to the update endpoint
        // and adds ad_id.
        if (isEditing()) {
            builder.endpoint(ApiEndpoint.UPDATE_AD);
            builder.parameter("ad_id", privateAdId);
        }

        M.getTrafficManager().doRequest(builder.build());
    }

    /**
     * Example: order [a, b, c] with position 2 becomes [c, a, b], and the others keep their
     * relative order. A position at or above the size is ignored, while a negative one throws from
     * list.remove.
     */
    public void setMainImage(int newMainImagePosition) {
        if (newMainImagePosition < imageList.size()) {
            List<AdImageData> list = new ArrayList<>(imageList.size());

            Set<String> keys = imageList.keySet();

            for (String key : keys) {
                list.add(new AdImageData(key, imageList.get(key)));
            }

            // Set the new main image to the first position
            AdImageData adImageData = list.remove(newMainImagePosition);
            list.add(0, adImageData);

            // Save the new order in the LinkedHashMap
            imageList.clear();
            for (int i = 0; i < list.size(); i++) {
                imageList.put(list.get(i).getUri(), list.get(i).getState());
            }
        }
    }

    /**
     * The bundle maps each URI to its new index. A URI that is missing, or whose index is outside
     * 0 to size-1, gets no slot. The map is then rebuilt in index order from the filled slots.
     */
    public void reorderImages(Bundle allindexedMovedViews) {
        // Example: keys a, b, c with bundle {a:2, b:0, c:1} gives b, c, a. If two keys share an
        // index, the later key in iteration order overwrites the earlier one, which is dropped
        // from the map.
        AdImageData[] adImageDataList = new AdImageData[imageList.size()];
        Set<String> keys = imageList.keySet();

        // Create the array following the new index locations
        for (String key : keys) {
            if (allindexedMovedViews.containsKey(key) &&
                    allindexedMovedViews.getInt(key) >= 0 &&
                    allindexedMovedViews.getInt(key) < imageList.size()) {
                adImageDataList[allindexedMovedViews.getInt(key)] = new AdImageData(key, imageList.get(key));
            }
        }

        // Save the new order in the LinkedHashMap
        imageList.clear();
        for (int i = 0; i < adImageDataList.length; i++) {
            if (adImageDataList[i] != null) {
                imageList.put(adImageDataList[i].getUri(), adImageDataList[i].getState());
            }
        }
    }

}
