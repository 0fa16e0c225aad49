/*
 * Lists related ads, binding each one with a shared source string and reporting taps to a
 * RelatedAdListener by ad id. setAds appends rather than replaces. An item slides in the first
 * time a position higher than any earlier one is bound. notifyAdChanged redraws a single ad found
 * by its id.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.RelatedAd;

import java.util.ArrayList;
import java.util.List;

public class RelatedAdsAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List ads;
    private final RelatedAdListener listener;
    /**
     * Highest position animated so far; because it starts at 0, position 0 never animates.
     */
    private int lastAnimatedPosition = 0;
    private String source;

    private void onItemClick(RelatedAdViewHolder holder, View view) {
        listener.onRelatedAdClick(((RelatedAd) ads.get(holder.getBindingAdapterPosition())).getId());
    }

    /**
     * Animates only positions above the highest one already animated, so scrolling back shows no
     * animation. After 5, binding 3 does nothing, while binding 6 animates and records 6.
     */
    private void animateIn(View view, int position) {
        if (position > this.lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.ads_slide_from_right_fade_in);
            view.startAnimation(animation);
            this.lastAnimatedPosition = position;
        }

    }

    public RelatedAdsAdapter(Context context, RelatedAdListener listener) {
        this.context = context;
        this.listener = listener;
        this.ads = new ArrayList();
    }

    /**
     * Adds to the existing list and notifies only the inserted range; the new source replaces the
     * old one for every item bound afterwards.
     */
    public void setAds( List ads, String source) {
        this.source = source;
        int startPosition = this.getItemCount();
        this.ads.addAll(ads);
        this.notifyItemRangeInserted(startPosition, ads.size());
    }

    public int getItemCount() {
        return this.ads.size();
    }

    public void bindViewHolder(RelatedAdViewHolder holder, int position) {
        holder.bind((RelatedAd) this.ads.get(position), source);
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(holder, view);
        });
        this.animateIn(holder.itemView, position);
    }

    public RelatedAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelatedAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_related, parent, false));
    }

    /**
     * Redraws only the first entry whose id matches and skips null entries; an unknown id changes
     * nothing.
     */
    public void notifyAdChanged(long id) {
        for (int index = 0; index < ads.size(); ++index) {
            RelatedAd relatedAd = (RelatedAd) ads.get(index);
            if (relatedAd == null || id != relatedAd.getId()) {
                continue;
            }
            this.notifyItemChanged(index);
            break;
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RelatedAdViewHolder)holder, position);
    }

    public interface RelatedAdListener {
        void onRelatedAdClick(long id);
    }
}
