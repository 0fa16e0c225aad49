/*
 * Shows a growing list of platinum ads, each in an AdPlatinumViewHolder. On each bind it first
 * fires a one-time 1x1 request to the ad's BI URL. It then either attaches a muted, looping video
 * player from the shared player store or uses the plain clickable binding. Players are keyed by
 * the adapter position as text, so the same position reuses the same player across binds. Taps on
 * the card and on the holder's vrButton go to onAdAction with position 0, flagged false and true;
 * play requests go to onAdPlay with the real position.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.renvarix.encuentra24.model.Ad;

import java.util.ArrayList;
import java.util.List;

import java9.util.Optional;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

class PlatinumAdAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final boolean hasPlatinum;
    private final AdActionListener listener;
    private final app.listing.AdActionListener config;
    private final List<Ad> ads;
    private final AdsListAdapter.PlayerStore playerPool;
    private final String pageSource;

    /**
     * Static entry point that forwards to bindPlayer for code that holds the adapter.
     */
    public static void bindAdAt(PlatinumAdAdapter adapter, int position, Ad ad, AdPlatinumViewHolder holder, String mainVideo) {
        adapter.bindPlayer(position, ad, holder, mainVideo);
    }

    private final void requestPlay(Ad ad, int position) {
        this.listener.onAdPlay(ad, position);
    }

    /**
     * Looks up the player for this position and creates one when the store has none. It then sets
     * repeat-all (ExoPlayer repeat mode 2), loads the ad's main video, mutes it and starts
     * playback before handing the player to the holder. The play callback reports this ad and
     * position to the listener.
     */
    final void bindPlayer(int position, Ad ad, AdPlatinumViewHolder holder, String mainVideo) {
        ExoPlayer player = this.playerPool.getPlayer(String.valueOf(position));
        if (player == null) {
            player = this.playerPool.createPlayer(String.valueOf(position));
        }

        player.setRepeatMode(2);
        player.setMediaItem(MediaItem.fromUri(ad.getMainVideo()));
        player.setVolume(0.0F);
        player.prepare();
        player.play();
        holder.bindAd(ad, this.config, this.hasPlatinum, this.pageSource, () -> {
            requestPlay(ad, position);
        }, player);
    }

    private final void requestPlayFromPager(Ad ad, int position) {
        this.listener.onAdPlay(ad, position);
    }

    private final void bindClickable(AdPlatinumViewHolder holder, int position, Ad ad) {
        // The holder is bound with the ad stored at this position. The play callback reports the
        // ad passed in, which bindViewHolder takes from that same position.
        Ad crtAd = this.ads.get(position);
        holder.bind(crtAd, this.config, this.hasPlatinum, this.pageSource, () -> {
            requestPlayFromPager(ad, position);
        });
    }

    private final void onItemClick(AdPlatinumViewHolder holder, View view) {
        // The position is read at click time with getBindingAdapterPosition, so the ad matches the
        // holder's current place in the list.
        listener.onAdAction(ads.get(holder.getBindingAdapterPosition()), 0, false);
    }

    private final void onItemFavoriteClick(AdPlatinumViewHolder holder, View view) {
        listener.onAdAction(ads.get(holder.getBindingAdapterPosition()), 0, true);
    }

    PlatinumAdAdapter(Context context, app.listing.AdActionListener config, boolean hasPlatinum, AdActionListener listener, String pageSource, final AdsListAdapter.PlayerStore playerPool) {
        this.playerPool = playerPool;
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.hasPlatinum = hasPlatinum;
        this.ads = new ArrayList<>();
        this.pageSource = pageSource;
    }

    public int getItemCount() {
        return this.ads.size();
    }

    /**
     * Appends the ads and announces only the new range; with 3 ads, adding 2 notifies an insert at
     * position 3 with count 2.
     */
    void addAds(List<Ad> newAds) {
        int startPosition = this.getItemCount();
        this.ads.addAll(newAds);
        this.notifyItemRangeInserted(startPosition, newAds.size());
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AdPlatinumViewHolder) holder, position);
    }

    public void bindViewHolder(AdPlatinumViewHolder holder, int position) {
        Ad currentAd = this.ads.get(position);
        // Only ads with a non-empty BI URL that are not yet marked sent get the pixel. The flag is
        // set before the request, so later rebinds of the same Ad object send nothing.
        if (currentAd != null && currentAd.getBiurl() != null && !currentAd.getBiurl().isEmpty()) {
            Ad ad = this.ads.get(position);
            if (!ad.isBiSent()) {
                currentAd.setBiSent(true);
                // Loads the URL as a 1x1 bitmap into a throwaway ImageView at low priority,
                // skipping the memory and disk caches, so the request is not served from cache.
                RequestOptions options = (new RequestOptions()).override(1, 1);
                RequestOptions pixelOptions = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.LOW);
                Glide.with(this.context).asBitmap().load(currentAd.getBiurl()).apply(pixelOptions).into(new ImageView(this.context));
            }
        }
        Ad ad = this.ads.get(position);
        // Ads passing HasMainVideoPredicate get a video player through AdVideoBinder. All others,
        // including a null entry, take the clickable binding.
        Optional.ofNullable(currentAd).filter(new HasMainVideoPredicate()).map(new MainVideoFunction()).ifPresentOrElse(new AdVideoBinder(this, position, ad, holder), () -> {
            this.bindClickable(holder, position, ad);
        });
        // These listeners are set after the content binding on every bind and replace any from the
        // holder's previous ad.
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(holder, view);
        });
        holder.vrButton.setOnClickListener((view) -> {
            onItemFavoriteClick(holder, view);
        });
    }

    @NonNull
    public AdPlatinumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdPlatinumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_platinum_plus, parent, false));
    }

    interface AdActionListener {
        void onAdPlay(Ad ad, int position);
        void onAdAction(Ad ad, int position, boolean value);
    }
}
