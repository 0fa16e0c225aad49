/*
 * Base RecyclerView adapter that wraps a subclass's rows with an optional header view and an
 * optional footer view. It can also slot gallery-banner ads and a full-width gallery row into the
 * list. getItemViewType picks the kind of each adapter position. onCreateViewHolder builds empty
 * LinearLayout holders for the header, footer and banner kinds and leaves the rest to getHolder.
 * onBindViewHolder fills them in, and for list rows it subtracts the header slot before calling
 * bindListViewHolder. Subclasses count only their own rows in rowCount, and the header and footer
 * are added on top.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.AdvertisementSingleton;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteAdListManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.ui.holders.SingleViewHolder;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;
import com.oblera.scm.nextgenapp.utils.AdvertisementController;

public abstract class HeaderAdapter<Holder extends TypedViewHolder, DataType> extends RecyclerView.Adapter<TypedViewHolder> {
    /**
     * View-type ids. Only these five values are handled in onBindViewHolder; any other type from
     * getHolder would be left unbound.
     */
    private static final int HEADER_VIEW = 0;
    private static final int LIST_VIEW = 1;
    private static final int FOOTER_VIEW = 2;
    private static final int GALLERY_BANNER_VIEW = 4;
    private static final int GALLERY_FULL_VIEW = 7;

    protected Context mContext;

    protected View headerView;
    protected View footerView;

    public HeaderAdapter(Context context) {
        mContext = context;
    }

    public abstract int rowCount();

    public abstract DataType getItem(int position);

    @Override
    public final TypedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType
                == FOOTER_VIEW || viewType == HEADER_VIEW) {
            // Header and footer holders start empty; the actual header or footer view is attached
            // at bind time through setContentView.
            LinearLayout ll = new LinearLayout(mContext);
            ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SingleViewHolder(ll);
        } else if (viewType == GALLERY_BANNER_VIEW) {
            LinearLayout ll = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            ll.setLayoutParams(layoutParams);

            return new SingleViewHolder(ll);
        }
        return getHolder(parent, viewType);
    }

    /**
     * Default section-header holder built from the distance_header_view layout. The matching bind
     * method and getHeaderId do nothing by default.
     */
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.distance_header_view, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
    }

    @Override
    public final void onBindViewHolder(TypedViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                holder.setContentView(headerView);
              break;
            case FOOTER_VIEW:
                holder.setContentView(footerView);
                break;
            case GALLERY_BANNER_VIEW:
                AdvertisementController advController = ConfigContainer.getConfig().getAdvertisementController();
                RemoteAdListManager manager = M.getMainAdListManager(mContext);
                // The ad is chosen from the current search's category and region and the raw
                // adapter position, header slot included.
                advController.injectAd(mContext, holder, manager.getSearchParameters().getCategory(), manager.getSearchParameters().getRegion(), position);
                break;
            case GALLERY_FULL_VIEW:
                // The adapter position is turned into a row index by removing the header slot:
                // with a header, adapter position 1 becomes row 0.
                bindListViewHolder(holder, position - (headerView == null ? 0 : 1));
                break;
            case LIST_VIEW:
                bindListViewHolder(holder, position - (headerView == null ? 0 : 1));
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // With 10 rows, a header and a footer this gives 12, and the footer sits at position 11.
        return rowCount() + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
    }


    protected boolean isPositionHeader(int position) {
        return headerView != null
                && position == 0;
    }

    protected boolean isPositionFooter(int position) {
        // Depends on getItemCount, so the footer is always the last adapter position.
        return footerView != null
                && position == this.getItemCount() - 1;
    }

    /**
     * Null removes the header. A non-null view is given match-parent width and wrap-content
     * height, replacing any layout params it had.
     */
    public void setHeaderView(View header_view) {
        headerView = header_view;
        if (header_view != null) {
            LinearLayout.LayoutParams listItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(listItemParams);
        }
    }

    public void setFooterView(View footer_view) {
        this.footerView = footer_view;
        if (footer_view != null) {
            LinearLayout.LayoutParams listItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(listItemParams);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer checks come first, so neither slot can ever be taken by a banner or
        // gallery row.
        if (isPositionHeader(position)) {
            return HEADER_VIEW;
        }
        if (isPositionFooter(position)) {
            return FOOTER_VIEW;
        }
        // Banners appear only when the listing config allows them and the shared state is in
        // gallery mode. They take adapter positions 6, 12, 18, 24, 30 and 36, which are counted
        // with the header slot included. These positions are never passed to bindListViewHolder.
        if (ConfigContainer.getConfig().getAdvertisementController().isBannerInListing() && AdvertisementSingleton.getInstance().isGallery() && (position == 6 || position == 12 || position == 18 || position == 24 || position == 30 || position == 36)) {
            return GALLERY_BANNER_VIEW;
        }
        // Only position 0 can become a full gallery row, and only when the first item of the main
        // ad list is a gallery model. With a header set, position 0 is always the header, so this
        // case is never reached.
        if (position == 0 && ConfigContainer.getConfig().isGalleryEnabled() && !M.getMainAdListManager(mContext).isEmpty() && ((AdDetailsApiModel) M.getMainAdListManager(mContext).getIndex(position, true).getModel()).isGallery()) {
            return GALLERY_FULL_VIEW;
        }
        return LIST_VIEW;

    }


    /**
     * Receives the row index with the header slot already removed.
     */
    public abstract void bindListViewHolder(TypedViewHolder holder, int position);

    public abstract Holder getHolder(ViewGroup parent, int viewType);

    /**
     * -1 means no section header; ManagedHeaderAdapter overrides this with group indices.
     */
    public int getHeaderId(int position) {
        return -1;
    }

}
