/*
 * Shows one ad in the gallery strip: its title, its price with an optional low-price badge, a
 * Picasso-loaded thumbnail and a category icon. A tap opens the ad detail screen. The constructor
 * finds the child views once. render fills them from a model, and loadIcon turns the category code
 * into an icon URL. Holders are recycled, so render resets visibility and loadIcon clears old icon
 * loads on each bind.
 */
package com.oblera.scm.nextgenapp.gallery.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailMappers;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Map;

public class GalleryPageViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView subject;
    private AppCompatTextView price;
    private ImageView adPicture;
    private ImageView categoryIcon;
    private AppCompatImageView lowPriceIcon;


    public GalleryPageViewHolder(View view) {
        super(view);

        context = view.getContext();
        subject = view.findViewById(R.id.row_ad_title);
        price = view.findViewById(R.id.row_ad_price);
        adPicture = view.findViewById(R.id.row_ad_thumbnail);
        categoryIcon = view.findViewById(R.id.row_ad_category_icon);
        lowPriceIcon = view.findViewById(R.id.row_ad_price_icon_low);
    }

    public void render(AdDetailsApiModel model) {
        // A null model leaves the holder showing its previous ad, including the old click
        // listener.
        if (model == null) return;

        // The listener captures this model, and each bind replaces it with a listener for the new
        // ad.
        itemView.setOnClickListener(view -> {
            Intent intent = AdDetailActivity.Companion.newIntent(context, AdDetailMappers.Companion.toAdDetailModel(model));
            context.startActivity(intent);
        });

        // With no thumb info the URL is null, and Picasso then shows only the placeholder.
        String thumbUrl = model.getAd().thumbInfo != null ?
                model.getAd().thumbInfo.getResourceURL(context) : null;
        RequestCreator requestCreator = Picasso.get().load(thumbUrl);
        requestCreator.placeholder(R.drawable.placeholder_gallery);
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.into(adPicture);

        // category must be non-null here. Only its code may be null or empty.
        loadIcon(model.getAd().category.code, categoryIcon);

        subject.setText(model.getAd().subject);

        if (model.getAd().listPrice != null &&
                !TextUtils.isEmpty(model.getAd().listPrice.priceLabel)) {
            price.setVisibility(View.VISIBLE);
            price.setText(model.getAd().listPrice.priceLabel);
            // highlightPrice is a Boolean, so null counts as not highlighted. The badge is hidden
            // explicitly because a recycled row may still show it.
            if (model.getAd().highlightPrice != null && model.getAd().highlightPrice) {
                lowPriceIcon.setVisibility(View.VISIBLE);
            } else {
                lowPriceIcon.setVisibility(View.GONE);
            }
            price.setTypeface(null, Typeface.BOLD);
        } else {
            price.setVisibility(View.GONE);
            lowPriceIcon.setVisibility(View.GONE);
        }
    }

    /**
     * If the code is empty, the node or its code is missing, or there is no icon map, the view
     * is left without an icon.
     */
    private void loadIcon(String categoryCode, ImageView categoryIcon) {
        // Cancelling and clearing first stops a slow icon load for a previous ad from landing on
        // this recycled view.
        Picasso.get().cancelRequest(categoryIcon);
        categoryIcon.setImageDrawable(null);
        if (categoryCode != null && !categoryCode.isEmpty()) {
            // The ad's code is mapped to its top-level category, and that node's code is the key
            // into the icon map.
            DbCategoryNode dbCategoryNode = M.getDaoManager().getCategoryTree("category_data").getTopCategoryNode(categoryCode);
            Map<String, String> iconsMap = Utils.getCategoryIconsMap();
            if (dbCategoryNode != null && dbCategoryNode.getCode() != null && iconsMap != null) {
                String iconUrl = iconsMap.get(dbCategoryNode.getCode());
                Picasso.get().load(iconUrl).into(categoryIcon);
            }
        }
    }
}
