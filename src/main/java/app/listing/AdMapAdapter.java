/*
 * Feeds a RecyclerView of map ad cards from a list the adapter owns. addAds appends to the list
 * and reports the inserted range, and clearAds empties it and resets the entrance animation. Each
 * bind fills an AdMapViewHolder from one AdMap: it sends a one-time tracking image request, loads
 * a circle-cropped photo, sizes the card, styles and fills the price, and routes taps to the
 * listener given at construction. lastAnimatedPosition is shared by binding and clearing, so only
 * items beyond the furthest position already animated slide in.
 */
package app.listing;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;
import app.glide.GlideApp;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.renvarix.encuentra24.model.AdMap;
import com.renvarix.encuentra24.utils.GenericUtils;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import util2.DimensionUtils;
import util2.StringUtils;
import resources.ResourceStrings;

public class AdMapAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of AdMap entries; bindAd casts each element, so only AdMap objects or null may be
     * added.
     */
    private final List ads;
    /**
     * Highest position that has played the entrance animation. The check is strictly greater, so
     * starting at 0 means position 0 itself never animates.
     */
    private int lastAnimatedPosition = 0;

    /**
     * Callback that receives the AdMap whose card was tapped.
     */
    public interface OnAdMapClickListener {
        void onAdMapClick(AdMap ad);
    }

    private final OnAdMapClickListener listener;

    public AdMapAdapter(Context context, OnAdMapClickListener listener) {
        this.listener = listener;
        ads = new ArrayList<>();
    }


    private void onAdClicked(AdMap ad, View v) {
        listener.onAdMapClick(ad);
    }

    /**
     * Animate specific item with the slide_from_right_fade_in animation if it's new.
     *
     * @param view  The holder view
     * @param position The holder adapter position.
     */
    private void animateItemEntrance(View view, int position) {
        // With items 0 to 4 already shown, binding 5 animates and stores 5; rebinding 3 after
        // scrolling back plays nothing.
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.ads_slide_from_right_fade_in));
            lastAnimatedPosition = position;
        }
    }

    /**
     * Appends and notifies only the new range, so existing holders are not rebound. With 10 ads
     * and 5 new ones it reports an insert of 5 items at position 10; an empty list reports a
     * zero-size range.
     */
    public void addAds(List newAds) {
        int lastPosition = getItemCount();
        ads.addAll(newAds);
        notifyItemRangeInserted(lastPosition, newAds.size());
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    /**
     * Reset last needed indexes, clear the items from the list and notify a data change.
     */
    public void clearAds() {
        // Resetting before clearing lets the next batch animate again from position 1 onward.
        lastAnimatedPosition = 0;
        ads.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List getAds() {
        return ads;
    }

    public void bindAd(final AdMapViewHolder holder, final int position) {
        final AdMap ad = (AdMap) ads.get(position);
        // A null entry returns early and leaves the holder showing whatever it was last bound to.
        if (ad == null) {
            return;
        }
        // Tracking request: sent only when the ad has a non-empty biurl and is not yet marked. The
        // list entry is marked first, so a rebind of the same ad skips it. The URL is fetched as a
        // 1x1 bitmap into a throwaway ImageView, with no memory or disk cache and low priority, so
        // nothing is displayed.
        if (ad.getBiurl() != null && !ad.getBiurl().isEmpty() && !ad.isBiSent()) {
            ((AdMap) ads.get(position)).setBiSent(true);
            //BI stats
            RequestOptions options = new RequestOptions()
                    .override(1, 1)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.LOW);
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(ad.getBiurl())
                    .apply(options)
                    .into(new ImageView(holder.itemView.getContext()));
        }
        if (ad.hasImages()) {
            // The photo request carries a fixed browser User-Agent header. The normal-size default
            // image is circle-cropped and cross-faded in, with the placeholder shown while loading
            // and on failure.
            GlideUrl request = new GlideUrl(
                    ad.getDefaultImage("normal"),
                    new LazyHeaders.Builder()
                            .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                            .build()
            );
            GlideApp.with(holder.itemView.getContext())
                    .load(request)
                    .transform(new CircleCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.ad_placeholder)
                    .error(R.drawable.ad_placeholder)
                    .into(AdMapViewHolder.getPhoto(holder));
        } else {
            // Setting the placeholder directly also replaces any photo left over from a recycled
            // holder.
            AdMapViewHolder.getPhoto(holder).setImageResource(R.drawable.ad_placeholder);
        }

        // Both branches assign a width because holders are recycled. Platinum-plus cards are 200dp
        // wide and all others 154dp, converted to pixels for the card's context.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) AdMapViewHolder.getCard(holder).getLayoutParams();
        if (ad.isFeaturedPlatinumPlus()) {
            layoutParams.width = DimensionUtils.dpToPx(AdMapViewHolder.getCard(holder).getContext(), 200);
        }
        else {
            layoutParams.width = DimensionUtils.dpToPx(AdMapViewHolder.getCard(holder).getContext(), 154);
        }
        AdMapViewHolder.getCard(holder).setLayoutParams(layoutParams);
        AdMapViewHolder.getCard(holder).requestLayout();
        // A non-zero option value is used as the icon's image resource, and the price switches to
        // primary_dark medium type. Zero hides the icon and restores text_base regular type, so a
        // recycled holder never keeps the other style.
        if (ad.getAdOption(false) != 0) {
            AdMapViewHolder.getOptionIcon(holder).setImageResource(ad.getAdOption(false));
            AdMapViewHolder.getOptionIcon(holder).setVisibility(View.VISIBLE);
            AdMapViewHolder.getPrice(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.primary_dark));
            AdMapViewHolder.getPrice(holder).setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else {
            AdMapViewHolder.getOptionIcon(holder).setVisibility(View.GONE);
            AdMapViewHolder.getPrice(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_base));
            AdMapViewHolder.getPrice(holder).setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        }

        // Rent wins over price: if both are set, the rent text replaces the price text. HTML in
        // either is rendered and flattened to plain text. For example, price "100" with rent "80"
        // shows "80", and both blank shows TR_A_CONVENIR.
        String price = "";
        if (!StringUtils.isBlank(ad.getPrice())) {
            price = GenericUtils.fromHtml(ad.getPrice())
                    .toString();
        }

        if (!StringUtils.isBlank(ad.getRent())) {
            price = GenericUtils.fromHtml(ad.getRent())
                    .toString();
        }
        if (StringUtils.isBlank(price)) {
            AdMapViewHolder.getPrice(holder).setText(ResourceStrings.getString(R.string.TR_A_CONVENIR));
        } else {
            AdMapViewHolder.getPrice(holder).setText(price);
        }

        AdMapViewHolder.getTitle(holder).setText(GenericUtils.fromHtml(ad.getTitle()));
        AdMapViewHolder.getDescription(holder).setText(GenericUtils.fromHtml(ad.getDescr()));
        // The listener is reset on every bind so it captures this position's ad rather than one a
        // recycled holder showed before.
        holder.itemView.setOnClickListener(v -> onAdClicked(ad, v));
        animateItemEntrance(holder.itemView, position);
    }

    @NonNull
    @Override
    public AdMapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdMapViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_map_list, parent, false));

    }

    /**
     * Reaches the superclass hook under another name. onViewDetachedFromWindow is overridden to
     * call this method, so calling it on this instead of super would loop back.
     */
    public void detachViewHolder(AdMapViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AdMapViewHolder.
        bindAd((AdMapViewHolder)holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        detachViewHolder((AdMapViewHolder) holder);
    }

    /**
     * Looks up the card's child views once at creation; the adapter reads them through the static
     * accessors.
     */
    public static class AdMapViewHolder extends RecyclerView.ViewHolder {
        private final CardView card;
        private final ImageView photo;
        private final ImageView optionIcon;
        private final TextView price;
        private final TextView title;

        private final TextView description;

        AdMapViewHolder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.card_map_item);
            this.photo = itemView.findViewById(R.id.iv_ad_photo);
            this.optionIcon = itemView.findViewById(R.id.iv_ad_option);
            this.price = itemView.findViewById(R.id.tv_price);
            this.title = itemView.findViewById(R.id.tv_title);
            this.description = itemView.findViewById(R.id.tv_descrip);
        }
        static CardView getCard(AdMapViewHolder holder) {
            return holder.card;
        }
        static ImageView getOptionIcon(AdMapViewHolder holder) {
            return holder.optionIcon;
        }
        static ImageView getPhoto(AdMapViewHolder holder) {
            return holder.photo;
        }

        static TextView getDescription(AdMapViewHolder holder) {
            return holder.description;
        }

        static TextView getPrice(AdMapViewHolder holder) {
            return holder.price;
        }

        static TextView getTitle(AdMapViewHolder holder) {
            return holder.title;
        }

    }
}
