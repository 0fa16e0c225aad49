/*
 * Binds ads from a RemoteListManager one per row into list item views, or into a gallery view for
 * gallery entries. getHolder picks the view for each type and sends clicks to the
 * ViewHolderListener. bindListViewHolder fetches the item; when the manager is a SavedAdsManager
 * and the item has no model, it fills the item from the saved-ads list. It also passes a category
 * icon looked up by top-level category code. setFromFavorites puts every row into the list view in
 * favorites mode.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.oblera.scm.nextgenapp.DeleteAdListener;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.backend.managers.list.SavedAdsManager;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.gallery.holder.GalleryItemViewHolder;
import com.oblera.scm.nextgenapp.gallery.view.AdGalleryItemView;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.ListItem;
import com.oblera.scm.nextgenapp.ui.holders.ListItemViewHolder;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;
import com.oblera.scm.nextgenapp.ui.listeners.ViewHolderListener;
import com.oblera.scm.nextgenapp.ui.views.AdListItemView;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.Map;

public class AdListAdapter extends ManagedHeaderAdapter<TypedViewHolder, ListItem> {
    /**
     * Icon per category code, loaded once in the constructor; when it is null, every row binds
     * with no icon.
     */
    private Map<String, String> categoryIconsMap;
    private DeleteAdListener mAdDeleteListener;
    private ViewHolderListener mViewHolderListener;
    /**
     * Once setFromFavorites sets it, it stays true; it only affects holders created after that
     * call.
     */
    private boolean fromFavorites;

    public AdListAdapter(RemoteListManager manager, Context context, DeleteAdListener adDeleteListener, ViewHolderListener viewHolderListener) {
        super(manager, context);
        this.mAdDeleteListener = adDeleteListener;
        this.mViewHolderListener = viewHolderListener;
        categoryIconsMap = Utils.getCategoryIconsMap();
        fromFavorites = false;

    }

    public void setFromFavorites() {
        this.fromFavorites = true;
    }

    @Override
    public TypedViewHolder getHolder(ViewGroup viewGroup, int type) {
        // view type 7 is the gallery item
        if(type == TypedViewHolder.TYPE_GALLERY && !fromFavorites)
            return new GalleryItemViewHolder(new AdGalleryItemView(mContext));
        else {
            final ListItemViewHolder holder = new ListItemViewHolder(new AdListItemView(mContext, mAdDeleteListener, fromFavorites));
            // The position is read when the click happens, so it reflects the holder's current
            // adapter position, not the one it was bound at; a null listener ignores clicks.
            holder.setOnClickListener(view -> {
                if (mViewHolderListener != null)
                    mViewHolderListener.onClick(view, holder.getAdapterPosition());
            });
            return holder;
        }
    }

    @Override
    public void bindListViewHolder(TypedViewHolder viewHolder, int position) {
        ListItem item = mManager.getIndex(position, true);
        // True when the manager already holds a model for this position; passed to populate as
        // given.
        final boolean isViewReused = item != null && item.getModel() != null;

        // A SavedAdsManager fills the gap by building a fresh ListItem from the saved ad at the
        // same position.
        if (!isViewReused && mManager instanceof SavedAdsManager) {
            AdDetailsApiModel ad = (AdDetailsApiModel) ((SavedAdsManager) mManager).getAdList().get(position);
            item = new ListItem();
            item.setIndex(position);
            item.setModel(ad);
        }

        // Category icons apply only to non-gallery ads with a category. A missing node or icon map
        // gives a null icon, and holders that are not AdListItemView are left unbound in this
        // branch.
        if (item.getModel() != null && ((AdDetailsApiModel) item.getModel()).getAd() != null && ((AdDetailsApiModel) item.getModel()).getAd().category != null
                && !(((AdDetailsApiModel) item.getModel()).isGallery())) {
            DbCategoryNode categoryNode = M.getDaoManager().getCategoryTree("category_data")
                    .getTopCategoryNode(((AdDetailsApiModel) item.getModel()).getAd().category.code);
            if (categoryNode != null) {
                if (viewHolder.itemView instanceof AdListItemView) {
                    ((AdListItemView) viewHolder.itemView).populate(item, isViewReused, categoryIconsMap != null ? categoryIconsMap.get(categoryNode.getCode()) : null);
                }

            } else if (viewHolder.itemView instanceof AdListItemView) {
                ((AdListItemView) viewHolder.itemView).populate(item, isViewReused, null);
            }
        }else if (item.getModel() != null &&  ((AdDetailsApiModel) item.getModel()).isGallery() && viewHolder.itemView instanceof AdGalleryItemView) {
            ((AdGalleryItemView)viewHolder.itemView).populate(item);
        }else {
            ((AdListItemView) viewHolder.itemView).populate(item, isViewReused, null);
        }
    }

    @Override
    public int rowCount() {
        // One row per ad, equal to the manager's count.
        return mManager.getCount();
    }

    @Override
    public ListItem getItem(int position) {
        return mManager.getIndex(position, true);
    }
}
