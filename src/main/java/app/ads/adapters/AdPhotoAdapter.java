/*
 * Displays the ad's photos in a list where position 0 has its own layout, with two interaction
 * modes driven by shared state. selectionMode, set through setSelectionMode, shows delete buttons
 * and a wiggle animation and routes taps to the listener's add-photo callback. When multiSelect is
 * on, taps and long presses instead build a selection of at most two positions, which swapSelected
 * uses to exchange those two photos. removePhoto edits the list in place and tells the listener
 * which path was dropped. Every change to selectedPositions is followed by notifyItemChanged
 * calls, so onBindViewHolder repaints the overlays.
 */
package app.ads.adapters;

import app.glide.GlideApp;

import com.bumptech.glide.load.model.LazyHeaders;

import com.bumptech.glide.load.model.GlideUrl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import java.util.ArrayList;
import java.util.Collections;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class AdPhotoAdapter extends RecyclerView.Adapter

{
    private final boolean              multiSelect;
    private final ArrayList            photos;
    /**
     * Boxed adapter positions of the selected photos, in tap order, holding zero, one or two
     * entries.
     */
    private final ArrayList            selectedPositions;
    /**
     * Highest position that has already played the entrance animation. It starts at -1, so the
     * first bind of position 0 animates.
     */
    private       int                  lastAnimatedPosition;
    private final PhotoActionListener  listener;
    private final Context              context;
    private       boolean              selectionMode;

    public AdPhotoAdapter(Context context, ArrayList photos, PhotoActionListener listener,
                          boolean multiSelect)
    {
        lastAnimatedPosition = -1;
        this.context         = context;
        this.photos          = photos;
        this.listener        = listener;
        this.multiSelect     = multiSelect;
        selectedPositions    = new ArrayList();
    }

    private void onAddClick(RecyclerView.ViewHolder holder, View view)
    {
        // Reports the holder's current position rather than the one it was bound at, so the
        // callback stays correct after items move.
        listener.onAddPhoto(holder.getBindingAdapterPosition());
    }

    private void removePhoto(RecyclerView.ViewHolder holder, View view)
    {
        final int position = holder.getBindingAdapterPosition();
        // A holder whose item was already removed reports NO_POSITION (-1), and this range check
        // skips it.
        if (position >= 0 && position < photos.size())
        {
            // The listener is told the path before the photo leaves the list.
            listener.onPhotoRemoved((String) photos.get(position));
            photos.remove(position);
            notifyItemRemoved(position);
            // Items after the removed one shift down by one, so they are rebound to pick up their
            // new positions. For example, removing position 2 of 5 leaves 4 items and rebinds
            // positions 2 and 3.
            notifyItemRangeChanged(position, getItemCount() - position);
            // After a removal, stored positions would point at shifted photos, so any selection is
            // dropped and the rows before the removed one are repainted as well.
            if (!selectedPositions.isEmpty())
            {
                selectedPositions.clear();
                listener.invalidateOptionsMenu();
                notifyItemRangeChanged(0, position);
            }
            // Marks every remaining item as already animated, so the rebinds above do not replay
            // the slide-in.
            lastAnimatedPosition = getItemCount() - 1;
        }
    }

    private void onSelectableClick(PhotoViewHolder photoViewHolder, RecyclerView.ViewHolder holder,
                                   View view)
    {
        // Once something is selected, plain taps keep editing the selection. With nothing
        // selected, a tap in selection mode opens add-photo for that position.
        if (selectedPositions.size() > 0)
        {
            toggleSelection(photoViewHolder.getBindingAdapterPosition());
        }
        else if (selectionMode)
        {
            listener.onAddPhoto(holder.getBindingAdapterPosition());
        }
    }

    private boolean onSelectableLongClick(PhotoViewHolder photoViewHolder, View view)
    {
        toggleSelection(photoViewHolder.getBindingAdapterPosition());
        return true;
    }

    /**
     * Removes a position that is already selected, or adds a new one. With two already chosen, the
     * second is replaced and its old row repainted: selections [1, 4] plus a tap on 6 give [1, 6]
     * and repaint 4 and 6.
     */
    private void toggleSelection(int position)
    {
        if (selectedPositions.contains(Integer.valueOf(position)))
        {
            selectedPositions.remove(Integer.valueOf(position));
        }
        else if (selectedPositions.size() == 2)
        {
            final int oldPosition = ((Integer) selectedPositions.get(1));
            selectedPositions.set(1, Integer.valueOf(position));
            notifyItemChanged(oldPosition);
        }
        else
        {
            selectedPositions.add(Integer.valueOf(position));
        }
        // The menu is refreshed only when the count ends at 0 or 1, for example after going from 0
        // to 1 or from 2 to 1, but not on reaching 2.
        if (selectedPositions.size() == 1 || selectedPositions.size() == 0)
        {
            listener.invalidateOptionsMenu();
        }
        notifyItemChanged(position);
    }

    private void animateEntrance(View view, int position)
    {
        // Only positions beyond any animated so far slide in, so scrolling back to earlier rows
        // clears the animation instead of replaying it.
        if (position > lastAnimatedPosition)
        {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ads_slide_up_fade_in));
            lastAnimatedPosition = position;
        }
        else
        {
            view.clearAnimation();
        }
    }

    private void startSpinAnimation(View view)
    {
        // Rotates between -1 and 1 degrees about the view's center, 75 ms per sweep, reversing
        // (mode 2) and repeating forever (count -1), which gives a wiggle.
        float      trans  = 0.5F;
        float      top    = 0.5F;
        Animation  rotate = new RotateAnimation(-1.0F, 1.0F, Animation.RELATIVE_TO_SELF, trans,
                                                Animation.RELATIVE_TO_SELF, top);
        rotate.setFillAfter(true);
        rotate.setRepeatCount(-1);
        rotate.setRepeatMode(2);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(75L);
        view.startAnimation(rotate);
    }

    @Override
    public int getItemCount()
    {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        return position == 0 ? 0 : 1;
    }

    public void resetSelection()
    {
        // Removes index 0 twice, so it needs at least two selected positions; with fewer, remove
        // throws IndexOutOfBoundsException. Each removed position is repainted.
        int selectedPosition = ((Integer) selectedPositions.remove(0));
        notifyItemChanged(selectedPosition);
        selectedPosition = ((Integer) selectedPositions.remove(0));
        notifyItemChanged(selectedPosition);
        listener.invalidateOptionsMenu();
    }

    public ArrayList getSelectedPositions()
    {
        // Returns the adapter's own list, so callers see its current state and any change they
        // make alters the selection.
        return selectedPositions;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        photoViewHolder.deleteButton.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // With nothing selected, selection mode shows a diagonal gradient on every photo. Once
        // something is selected, only the selected positions get the green overlay.
        if (selectedPositions.isEmpty())
        {
            if (selectionMode)
            {
                photoViewHolder.gradientView.setBackground(ContextCompat.getDrawable(
                                context, R.drawable.gradient_diag));
                photoViewHolder.gradientView.setVisibility(View.VISIBLE);
            }
            else
            {
                photoViewHolder.gradientView.setVisibility(View.GONE);
            }
        }
        else if (selectedPositions.contains(Integer.valueOf(position)))
        {
            photoViewHolder.gradientView.setBackgroundColor(ContextCompat.getColor(
                            context, R.color.green_selected));
            photoViewHolder.gradientView.setVisibility(View.VISIBLE);
        }
        else
        {
            photoViewHolder.gradientView.setVisibility(View.GONE);
        }
        if (selectionMode)
        {
            startSpinAnimation(photoViewHolder.layout);
            photoViewHolder.layout.setClickable(true);
            // Each rebind replaces the listeners, so they always act on this holder's current
            // position.
            photoViewHolder.layout.setOnClickListener(view -> AdPhotoAdapter.this.onAddClick(holder,
                            view));
            photoViewHolder.deleteButton.setOnClickListener(view -> AdPhotoAdapter.this.removePhoto(
                            holder, view));
        }
        else
        {
            photoViewHolder.layout.setClickable(false);
        }
        // Runs after the selection-mode listener is set, so with multiSelect on, this click
        // listener replaces it and taps go through onSelectableClick instead.
        if (multiSelect)
        {
            photoViewHolder.layout.setOnClickListener(view -> AdPhotoAdapter.this.onSelectableClick(
                            photoViewHolder, holder, view));
            photoViewHolder.layout.setOnLongClickListener(view -> {
                return AdPhotoAdapter.this.onSelectableLongClick(photoViewHolder, view);
            });
        }
        photoViewHolder.loadPhoto(context, (String) photos.get(position));
        animateEntrance(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return viewType != 0 ? new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_add_photo, null)) :
               new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_add_photo_first, null));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // Restarts the wiggle when a holder comes back on screen while selection mode is on.
        if (selectionMode)
        {
            startSpinAnimation(photoViewHolder.layout);
        }
    }

    public void setSelectionMode(boolean selectionMode)
    {
        this.selectionMode = selectionMode;
        // A full refresh is used because every row changes its delete button, overlay and
        // listeners.
        notifyDataSetChanged();
    }

    public boolean swapSelected()
    {
        // Only the photos are swapped; the selected positions stay, so the same two slots remain
        // highlighted with their new contents. Returns false unless exactly two positions are
        // selected.
        if (selectedPositions.size() == 2)
        {
            Collections.swap(photos, ((Integer) selectedPositions.get(0)),
                            ((Integer) selectedPositions.get(1)));
            notifyItemChanged(((Integer) selectedPositions.get(0)));
            notifyItemChanged(((Integer) selectedPositions.get(1)));
            return true;
        }
        return false;
    }

    public interface PhotoActionListener
    {
        void onAddPhoto(int i);

        void onPhotoRemoved(String path);

        void invalidateOptionsMenu();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder
    {
        private final ImageButton     deleteButton;
        private final View            gradientView;
        private final FrameLayout layout;
        private final ImageView       photoView;

        PhotoViewHolder(View itemView)
        {
            super(itemView);
            layout       = itemView.findViewById(R.id.ad_add_photo_layout);
            photoView    = itemView.findViewById(R.id.ad_add_photo_item);
            gradientView = itemView.findViewById(R.id.ad_add_photo_item_gradient);
            deleteButton = itemView.findViewById(R.id.ad_add_photo_delete);
        }

        void loadPhoto(Context context, String imageUrl)
        {
            // http URLs are requested with a fixed browser User-Agent header attached. Any other
            // non-null string, such as a local path or an empty string, goes to Glide unchanged. A
            // null URL loads nothing and leaves the previous image in place.
            if (imageUrl != null && !imageUrl.isEmpty() && imageUrl.startsWith("http"))
            {
                GlideUrl request = new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader(
                                "User-Agent",
                                "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                .build());
                GlideApp.with(context)
                        .load(request)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(photoView);
            }
            else if (imageUrl != null)
            {
                GlideApp.with(context)
                        .load(imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(photoView);
            }
        }
    }
}
