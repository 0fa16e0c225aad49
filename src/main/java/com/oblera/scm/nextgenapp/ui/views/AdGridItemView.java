/*
 * Renders one ad as a grid cell. setupView inflates the grid layout and binds its child views.
 * bindData then fills the title, location, optional date, price, pro badge and first label, sets
 * the favourite heart and its click handler, and starts the thumbnail load. The ad's own thumbnail
 * is used when it has a media list, and the category icon URL is used otherwise or when that load
 * fails. The price text turns white once a thumbnail loads and takes the primary colour on the
 * category icon path.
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
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.adapters.AdGridAdapter;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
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

public class AdGridItemView extends DynamicAdView {
    private static final String LABEL = "label";
    /**
     * Read once when the class loads, so a later change to the listing config does not reach this
     * value.
     */
    private static final boolean SHOW_DATE = ConfigContainer.getConfig().showAdDateInListing();

    @BindView(R.id.row_ad_title)
    TextView mTitle;
    @BindView(R.id.row_ad_location)
    TextView mLocation;
    @BindView(R.id.row_ad_date)
    TextView mDate;
    @BindView(R.id.save_ad)
    ImageView mSaveAd;

    @BindView(R.id.row_ad_thumbnail)
    ImageView mImageView;
    @BindView(R.id.row_ad_price)
    TextView mPrice;
    @BindView(R.id.label)
    TextView mLabelText;
    @BindView(R.id.label_pro)
    TextView mLabelProText;

    /**
     * Stored by setColumnCount and read back only through the getters; nothing else in this class
     * reads them.
     */
    private int mColumnCount;
    private int mMaximumColumns;

    private String categoryIconUrl;

    private Ad ad;

    /**
     * One listener instance per view; getOnClickListener overwrites its fields on each bind, so a
     * click acts on the ad most recently bound here.
     */
    private OnAdListItemViewClickListener onAdListItemViewClickListener = new OnAdListItemViewClickListener();

    public AdGridItemView(Context context) {
        super(context);
    }

    public AdGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        mTitle.setEnabled(enabled);
        // Disabling hides the price, and enabling does not bring it back; only a later bind
        // through setAdLabels can make it visible again.
        if (!enabled) {
            mPrice.setVisibility(GONE);
        }
    }

    @Override
    protected View setupView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.grid_item_ad, this, false);
        // ButterKnife fills the @BindView fields from the inflated layout here, so setEnabled and
        // bindData need setupView to have run first; the thumbnail starts empty until an image
        // load sets it.
        ButterKnife.bind(this, view);
        mImageView.setImageBitmap(null);
        return view;
    }

    @Override
    public void bindData(ListItem<AdDetailsApiModel> item, String categoryIconUrl) {
        ad = item.getModel().ad;
        this.categoryIconUrl = categoryIconUrl;
        setAdLabels(ad);
        // Precondition: the view must be created with an Activity context, or this cast throws
        // ClassCastException.
        Activity context = (Activity) getContext();
        // The heart is checked only for a signed-in user whose favourites contain the ad's clean
        // id; a signed-out user always gets the empty heart.
        boolean adFavorite = M.getAccountManager().isSignedIn() && Favorites.isFavoriteAd(item.getModel().ad.getCleanId());
        if (mSaveAd != null) {
            if (adFavorite) {
                mSaveAd.setImageResource(R.drawable.ic_heart_checked_wrapper);
            } else {
                mSaveAd.setImageResource(R.drawable.ic_heart_wrapper);
            }
            // The grid hands the listener the ad's row, not its flat index; see getRowFromAdIndex.
            mSaveAd.setOnClickListener(getOnClickListener(item.getModel(), context, adFavorite, getRowFromAdIndex(item.getIndex())));
        }
        // A null media list goes straight to the category icon; otherwise the icon is used only if
        // the thumbnail load fails.
        if (ad.mediaList != null) {
            loadImage();
        } else {
            loadImageCategoryIcon();
        }
    }

    /**
     * Maps a flat ad index to its grid row by adding up the sizes of the adapter's shared rows
     * until the running total exceeds the index. Example: rows of sizes 2, 3, 2 and index 4 give
     * total 2 (4 is not below it, row becomes 1), then total 5 (4 < 5, stop), so row 1. An index
     * at or past the total of all rows returns the row count, and an empty row list returns 0.
     */
    public int getRowFromAdIndex(int index) {
        int row = 0; int max = 0;
        for (List row1 : AdGridAdapter.mGridRow) {
            max += row1.size(); //get the current max
            if (index < max) {
                break;
            }
            row++;
        }
        return row;
    }

    /**
     * Returns the same listener object on every call; only its four fields change.
     */
    private OnClickListener getOnClickListener(AdDetailsApiModel adDetailsApiModel, Activity activity, boolean action, int index) {
        onAdListItemViewClickListener.adDetailsApiModel = adDetailsApiModel;
        onAdListItemViewClickListener.activity = activity;
        onAdListItemViewClickListener.action = action;
        onAdListItemViewClickListener.index = index;

        return onAdListItemViewClickListener;
    }

    private void setAdLabels(Ad ad) {
        mTitle.setText(ad.subject);
        RegionPathApiModel region = ad.getRegion();
        if (region == null) {
            return;
        }
        mLocation.setText(region.getLabel(ConfigContainer.getConfig().getListingLocationKeys(), ", "));
        // The date is written only when the listing config enables it and the ad has a list time;
        // otherwise the date view keeps its current text.
        if (SHOW_DATE && ad.listTime != null) {
            mDate.setText(Utils.getDateLabel(getContext(), ad.listTime, 2, true));
        }
        if (ad.listPrice != null && !TextUtils.isEmpty(ad.listPrice.priceLabel)) {
            mPrice.setText(ad.listPrice.priceLabel);
            mPrice.setVisibility(VISIBLE);
            Drawable dr = ResourcesCompat.getDrawable(getResources(), R.drawable.low_price, getContext().getTheme());
            // The low-price drawable sits left of the price only when highlightPrice is true; null
            // or false passes null, which removes any earlier drawable.
            mPrice.setCompoundDrawablesWithIntrinsicBounds((ad.highlightPrice != null && ad.highlightPrice ? dr : null), null, null, null);
        } else {
            // INVISIBLE rather than GONE keeps the price's space in the cell.
            mPrice.setVisibility(INVISIBLE);
        }
        // The pro badge shows only when companyAd is true; null counts as false.
        mLabelProText.setVisibility(ad.companyAd != null && ad.companyAd ? VISIBLE : INVISIBLE);

        Map<String, AdDetailParameter> adDetails = ad.adDetails;
        if (adDetails != null && adDetails.containsKey(LABEL) && adDetails.get(LABEL).getSingle() != null) {
            // Only the first value of the "label" detail is shown; a missing or empty list hides it.
            List<AdParameter> adParameterList = ad.adDetails.get(LABEL).getMultiple();
            mLabelText.setVisibility(VISIBLE);
            mLabelText.setText(adParameterList.get(0).parameterLabel);
        } else {
            mLabelText.setVisibility(GONE);
        }

    }

    public void setColumnCount(int columnCount, int maximumColumns) {
        mColumnCount = columnCount;
        mMaximumColumns = maximumColumns;
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    public int getMaximumColumns() {
        return mMaximumColumns;
    }

    @Override
    public void populate(ListItem<AdDetailsApiModel> adModelItem, boolean showImage, String categoryIconUrl) {
        super.populate(adModelItem, showImage, categoryIconUrl);
    }

    private void loadImage() {
        if (ad != null && mImageView != null) {
            // fit() waits until the image view has been measured and scales to its bounds, and
            // centerCrop fills them fully.
            RequestCreator requestCreator = Picasso.get().load(ad.getItemThumbImage());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(mImageView, new Callback() {
                @Override
                public void onSuccess() {
                    if (mPrice != null) {
                        int color = ResourcesCompat.getColor(getResources(), R.color.white, getContext().getTheme());
                        mPrice.setTextColor(color);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // A failed thumbnail takes the category icon path, which also sets the price
                    // to the primary colour.
                    loadImageCategoryIcon();
                }
            });
        }
    }

    private void loadImageCategoryIcon() {
        //Change price's font color
        if (mPrice != null) {
            int color = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getContext().getTheme());
            mPrice.setTextColor(color);
        }
        // Without a category icon URL nothing is loaded, and the image view keeps what it showed.
        if (categoryIconUrl != null) {
            RequestCreator requestCreator = Picasso.get().load(categoryIconUrl);
            requestCreator.error(R.drawable.ic_ad_no_image);
            // The icon is scaled into a 128 by 128 box without cropping, and ic_ad_no_image
            // replaces it if this load fails too.
            requestCreator.resize(128, 128);
            requestCreator.centerInside();
            requestCreator.into(mImageView);
        }
    }
}
