/*
 * Renders one ad as a list row, handling removed ads, favourites lists and the Cars and Inmo
 * detail lines. setupView inflates the list layout and binds its views. bindData stores the ad,
 * disables the row when the ad is deleted, and fills title, price, delete button, favourite icon,
 * date and location, label and the category detail block. The thumbnail loads when the view
 * attaches to a window, not in bindData, so bindData must run before attachment. Delete clicks
 * pass the ad's public id to the DeleteAdListener.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.DeleteAdListener;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.adapters.testing.Mappers;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.config.vertical.Cars;
import com.oblera.scm.nextgenapp.config.vertical.Inmo;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.ListItem;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.AdParameter;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;
import com.oblera.scm.nextgenapp.ui.listeners.OnAdListItemViewClickListener;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.Map;

public class AdListItemView extends DynamicAdView {

    private static final boolean SHOW_DATE = ConfigContainer.getConfig().showAdDateInListing();
    private static final String LABEL = "label";
    private static final String GEARBOX_AUTO_LABEL = "AT", GEARBOX_MANUAL_LABEL = "MT";
    private static final String MILEAGE_ANNEXURE = " km", EMPTY = "";

    @BindView(R.id.autoDetails)
    LinearLayout carsDetails;
    @BindView(R.id.inmoDetails)
    LinearLayout inmoDetails;
    @BindView(R.id.row_ad_title)
    TextView mTitle;
    @BindView(R.id.row_ad_location)
    TextView mLocation;
    @BindView(R.id.row_ad_date)
    TextView mDate;
    @BindView(R.id.save_ad)
    ImageView mSaveAd;
    @BindView(R.id.delete_ad)
    ImageView mDeleteButton;
    @BindView(R.id.row_ad_thumbnail)
    ImageView mImageView;
    @BindView(R.id.row_ad_price)
    TextView mPrice;
    @BindView(R.id.label)
    TextView mLabelText;
    @BindView(R.id.label_pro)
    TextView mLabelProText;
    @BindView(R.id.removed_overlay)
    View mRemovedOverlay;
    @BindView(R.id.removed_badge)
    TextView mRemovedBadge;

    // Car details
    @BindView(R.id.text_year)
    TextView textYear;
    @BindView(R.id.text_mileage)
    TextView textMileage;
    @BindView(R.id.text_transmission)
    TextView textTranmission;

    // Inmueble details
    @BindView(R.id.text_bathrooms)
    TextView textBathroom;
    @BindView(R.id.text_bedrooms)
    TextView textBedroom;
    @BindView(R.id.text_expands)
    TextView textExpands;
    @BindView(R.id.text_users)
    TextView textUsers;

    private String categoryIconUrl;

    private Ad ad;

    private Map<String, AdDetailParameter> adDetails;

    private OnAdListItemViewClickListener onAdListItemViewClickListener = new OnAdListItemViewClickListener();

    private DeleteAdListener adDeleteListener;

    /**
     * When true, the save icon becomes a delete icon and showExtraInfo leaves both detail blocks
     * as they are.
     */
    private boolean fromFavorites;

    public AdListItemView(Context context) {
        super(context);
    }

    public AdListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The two shorter constructors leave the listener null and fromFavorites false.
     */
    public AdListItemView(Context context, DeleteAdListener adDeleteListener, boolean fromFavorites) {
        super(context);
        this.adDeleteListener = adDeleteListener;
        this.fromFavorites = fromFavorites;
    }

    /**
     * The delete button's visibility is set only in bindData, so a listener set after a bind shows
     * the button only after the next bind.
     */
    public void setAdDeleteListener(DeleteAdListener adDeleteListener) {
        this.adDeleteListener = adDeleteListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling hides both the removed badge and the overlay; disabling shows only the badge
        // and leaves the overlay's visibility unchanged.
        if (enabled) {
            mRemovedBadge.setVisibility(GONE);
            mRemovedOverlay.setVisibility(GONE);
        } else {
            mRemovedBadge.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Precondition: bindData must have set ad before attachment, since ad is dereferenced
        // here. The ad's thumbnail is used when a media list exists, and the category icon
        // otherwise.
        if (ad.mediaList != null) {
            loadImage();
        } else {
            loadImageCategoryIcon();
        }
    }

    @Override
    protected View setupView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.list_item_ad, this, false);
        ButterKnife.bind(this, view);
        mImageView.setImageBitmap(null);
        return view;
    }

    @Override
    public void bindData(ListItem<AdDetailsApiModel> item, String categoryIconUrl) {
        this.ad = item.getModel().ad;
        this.adDetails = ad.adDetails;
        this.categoryIconUrl = categoryIconUrl;

        // A deleted ad disables the row and so shows the removed badge; a live ad enables it,
        // hiding badge and overlay.
        setEnabled(!ad.deleted);

        mTitle.setText(ad.subject);

        setAdPrice();
        setDeleteAdListener();
        setAdFavorite(item);
        setAdDate();
        setAdLabel();
        showExtraInfo(item.getModel());
    }

    private void showExtraInfo(AdDetailsApiModel model) {
        // Do not show this category details when showing "favorites" ads
        if (fromFavorites) {
            return;
        }

        // Ads without a category code hide the detail layouts.
        if (ad.category.code == null) {
            hideExtraDetailsLayout();
            return;
        }

        // The fields of both detail blocks are hidden and cleared before one block is shown and
        // filled, so values from an earlier ad do not remain. An ad in neither category hides both
        // blocks.
        if (Cars.isCarsCategory(ad.category.code)) {
            resetExtraDetails();
            showCarsDetailsLayout();
            prepareAutoDetails(model);
        } else if (Inmo.isInmoCategory(ad.category.code)) {
            resetExtraDetails();
            showInmoDetailsLayout();
            prepareInmoDetails(model);
        }else{
            hideExtraDetailsLayout();
        }

    }

    private void setDeleteAdListener() {
        // The delete button shows only when a listener was set before this bind.
        if (adDeleteListener != null) {
            mDeleteButton.setVisibility(VISIBLE);
        } else {
            mDeleteButton.setVisibility(GONE);
        }
    }

    private void setAdFavorite(ListItem<AdDetailsApiModel> item) {
        Activity context = (Activity) getContext();
        boolean adFavorite = M.getAccountManager().isSignedIn() && Favorites.isFavoriteAd(item.getModel().ad.getCleanId());
        if (mSaveAd != null) {
            // In a favourites list the delete icon replaces the heart whatever the favourite
            // state, yet the listener still gets adFavorite as its action flag.
            if (fromFavorites) {
                mSaveAd.setImageResource(R.drawable.delete_ad_icon);
            } else if (adFavorite) {
                mSaveAd.setImageResource(R.drawable.ic_heart_checked_wrapper);
            } else {
                mSaveAd.setImageResource(R.drawable.ic_heart_wrapper);
            }
            // Unlike the grid view, the flat item index is passed, not a row number.
            mSaveAd.setOnClickListener(getOnClickListener(item.getModel(), context, adFavorite, item.getIndex()));
        }
    }

    private void setAdPrice() {
        // A non-empty price label is shown, with the low-price drawable only when highlightPrice
        // is true. Otherwise the price is INVISIBLE and keeps its space.
        if (ad.listPrice != null && !TextUtils.isEmpty(ad.listPrice.priceLabel)) {
            mPrice.setText(ad.listPrice.priceLabel);
            mPrice.setVisibility(VISIBLE);
            Drawable dr = ResourcesCompat.getDrawable(getResources(), R.drawable.low_price, getContext().getTheme());
            mPrice.setCompoundDrawablesWithIntrinsicBounds((ad.highlightPrice != null && ad.highlightPrice ? dr : null), null, null, null);
        } else {
            mPrice.setVisibility(INVISIBLE);
        }
    }

    private void setAdDate() {
        // A deleted ad gets empty location and date and leaves the pro badge as it was. A live ad
        // gets date, location and the pro badge, which is visible only when companyAd is true.
        if (!ad.deleted) {
            setDateAndLocation(ad);

            mLabelProText.setVisibility(ad.companyAd != null && ad.companyAd ? VISIBLE : INVISIBLE);
        } else {
            mLocation.setText(EMPTY);
            mDate.setText(EMPTY);
        }
    }

    private void setAdLabel() {
        if (adDetails != null && adDetails.containsKey(LABEL) && adDetails.get(LABEL).getSingle() != null) {
            // Only the first "label" value is shown; a missing or empty list hides it.
            List<AdParameter> adParameterList = ad.adDetails.get(LABEL).getMultiple();
            mLabelText.setVisibility(VISIBLE);
            mLabelText.setText(adParameterList.get(0).parameterLabel);
        } else {
            mLabelText.setVisibility(GONE);
        }
    }

    /**
     * Reset the extra details layout
     */
    private void resetExtraDetails() {
        resetCarsDetailsLayoutViews();
        resetInmoDetailsLayoutViews();
    }

    /**
     * Show the Cars details inside the ad
     */
    private void showCarsDetailsLayout() {
        carsDetails.setVisibility(VISIBLE);
    }

    /**
     * Set cars details layout to it initial state
     */
    private void resetCarsDetailsLayoutViews() {
        // Fields start hidden and empty, so the prepare methods reveal only those that receive a
        // value.
        textYear.setVisibility(GONE);
        textMileage.setVisibility(GONE);
        textTranmission.setVisibility(GONE);

        // clean previous values
        textYear.setText(null);
        textMileage.setText(null);
        textTranmission.setText(null);
    }

    /**
     * Show the Inmo details inside the ad
     */
    private void showInmoDetailsLayout() {
        inmoDetails.setVisibility(VISIBLE);
    }

    /**
     * Set inmo details layout to it initial state
     */
    private void resetInmoDetailsLayoutViews() {
        textBathroom.setVisibility(GONE);
        textBedroom.setVisibility(GONE);
        textExpands.setVisibility(GONE);
        textUsers.setVisibility(GONE);

        // clean previous values
        textBathroom.setText(null);
        textBedroom.setText(null);
        textExpands.setText(null);
        textUsers.setText(null);
    }

    /*
     * Hide the Layout containing all the extra details like Cars, inmos, etc
     */
    private void hideExtraDetailsLayout() {
        inmoDetails.setVisibility(GONE);
        carsDetails.setVisibility(GONE);
    }

    private void prepareInmoDetails(AdDetailsApiModel model) {
        // bathrooms and the variable size (read from the "rooms" detail) use the parameter code,
        // while util_size, size and capacity use the display label. Any value that comes back null
        // hides its field in validateAndPopulateDetails.
        String bathrooms = Mappers.tryResolveDetail(model, "bathrooms",
                parameter -> parameter.parameterCode);

        String size = Mappers.tryResolveDetail(model, "rooms",
                parameter -> parameter.parameterCode);

        String sizes = Mappers.tryResolveDetail(model, "util_size",
                parameter -> parameter.parameterLabel);

        String rooms = Mappers.tryResolveDetail(model, "size",
                parameter -> parameter.parameterLabel);

        String capacity = Mappers.tryResolveDetail(model, "capacity",
                parameter -> parameter.parameterLabel);

        // Edge case where both "util_size" and "size" are required to be shown in a single field
        // But in case of incoherent data or inexistent detail, fall back to "util_size" and then to "size" values
        if (sizes != null && rooms != null) {
            // Example: size "120" and util_size "95" give "120 / 95". An empty util_size falls
            // back to size, an empty size keeps util_size, and both empty gives null. If one
            // detail is missing, the other is used; if both are missing, the field is hidden.
            if (!sizes.isEmpty() && !rooms.isEmpty()) {
                sizes = String.format("%s / %s", rooms, sizes);
            } else if (sizes.isEmpty()) {
                sizes = !rooms.isEmpty() ? rooms : null;
            }
        } else {
            sizes = sizes != null ? sizes : rooms;
        }

        validateAndPopulateDetails(textBathroom, bathrooms);

        validateAndPopulateDetails(textBedroom, size);

        validateAndPopulateDetails(textExpands, sizes);

        validateAndPopulateDetails(textUsers, capacity);
    }

    private void prepareAutoDetails(AdDetailsApiModel model) {
        // The mileage label gets " km" appended; for example, "85000" becomes "85000 km".
        String mileage = Mappers.tryResolveDetail(model, "mileage",
                parameter -> parameter.parameterLabel + " km");

        // The year is kept only if the label is exactly four digits: "2015" shows, while "15" or
        // "2015-03" hides the field.
        String year = Mappers.tryResolveDetail(model, "regdate",
                parameter -> parameter.parameterLabel.matches("^\\d{4}$") ?
                        parameter.parameterLabel : null);

        // Gearbox code "1" shows "MT" and "2" shows "AT"; any other code hides the field.
        String transmission = Mappers.tryResolveDetail(model, "gearbox",
                parameter -> parameter.parameterCode.equals("1") ?
                        "MT" : parameter.parameterCode.equals("2") ? "AT" : null);

        validateAndPopulateDetails(textYear, year);
        validateAndPopulateDetails(textMileage, mileage);
        validateAndPopulateDetails(textTranmission, transmission);
    }

    /**
     * Null hides the field; any other value is shown, with exactly "4" rewritten as "4+" in every
     * field except users. Example: a bathrooms code "4" shows "4+", while a capacity "4" stays
     * "4". Mileage, year and gearbox values never equal "4" after their formatting.
     */
    private void validateAndPopulateDetails(TextView view, String value) {
        if (value == null) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);

            // Clarify the value between 4 and 4+
            if (value.equals("4") && view.getId() != R.id.text_users) {
                value = String.format("%s+", value);
            }
            view.setText(value);
        }
    }

    private boolean isEmptyText(TextView textView) {
        return textView.getText().toString().isEmpty();
    }

    /**
     * Refills and returns this view's single listener, so each bind overwrites what the previous
     * one set.
     */
    private OnClickListener getOnClickListener(AdDetailsApiModel adDetailsApiModel, Activity activity, boolean action, int index) {
        onAdListItemViewClickListener.adDetailsApiModel = adDetailsApiModel;
        onAdListItemViewClickListener.activity = activity;
        onAdListItemViewClickListener.action = action;
        onAdListItemViewClickListener.index = index;

        return onAdListItemViewClickListener;
    }

    private void setDateAndLocation(Ad ad) {
        // Location is blanked first so a missing region leaves it empty. The date is cleared
        // when it is not set here.
        mLocation.setText(null);
        if (SHOW_DATE && ad.listTime != null) {
            mDate.setText(Utils.getDateLabel(getContext(), ad.listTime, 2, true));
        } else {
            mDate.setText(null);
        }

        RegionPathApiModel region = ad.getRegion();
        if (region == null) {
            return;
        }
        mLocation.setText(region.getLabel(ConfigContainer.getConfig().getListingLocationKeys(), ", "));
    }

    private void loadImage() {
        if (ad != null && mImageView != null) {
            RequestCreator requestCreator = Picasso.get().load(ad.getItemThumbImage());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(mImageView, new Callback() {
                // A successful load changes nothing else; only a failure falls back to the
                // category icon.
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    loadImageCategoryIcon();
                }
            });
        }
    }

    private void loadImageCategoryIcon() {
        // Without a category icon URL nothing is loaded. Otherwise the icon fits a 128 by 128 box
        // without cropping, and ic_ad_no_image shows if the load fails.
        if (categoryIconUrl != null) {
            RequestCreator requestCreator = Picasso.get().load(categoryIconUrl);
            requestCreator.error(R.drawable.ic_ad_no_image);
            requestCreator.resize(128, 128);
            requestCreator.centerInside();
            requestCreator.into(mImageView);
        }
    }

    /**
     * ButterKnife binds this to the delete button. It does nothing without a listener and
     * otherwise reports the ad's public id.
     */
    @OnClick(R.id.delete_ad)
    void clickDeleteAd() {
        if(adDeleteListener == null)
            return;
        adDeleteListener.onAdDeleted(ad.publicId);
    }

    /**
     * Reports the ad only when it is already marked deleted, so a click on a live ad does nothing
     * here; a missing listener also makes it a no-op.
     */
    @OnClick
    void clickRemovedOverlay() {
        if(adDeleteListener == null)
            return;
        if(ad.deleted)
            adDeleteListener.onAdDeleted(ad.publicId);
    }
}
