/*
 * Lays out ads from a RemoteListManager as a grid of rows for a RecyclerView, with an optional
 * gallery cell at the first position. rebuildGrid runs whenever the adapter reports a full data
 * change and splits the ads, group by group, into rows of (ad index, column span) pairs held in
 * the static mGridRow. rowCount, getItem and binding read those rows, and the lookup methods map
 * between ad indices, rows and list groups. Each bound row is a LinearLayout refilled with one
 * inflated grid item per pair, weighted by its span.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.gallery.holder.GalleryItemViewHolder;
import com.oblera.scm.nextgenapp.gallery.view.AdGalleryItemView;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.ListItem;
import com.oblera.scm.nextgenapp.models.interfaces.ListGroup;
import com.oblera.scm.nextgenapp.ui.holders.GridRowHolder;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;
import com.oblera.scm.nextgenapp.ui.views.AdGridItemView;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdGridAdapter extends ManagedHeaderAdapter<TypedViewHolder, List<Pair<Integer, Integer>>> {
    /**
     * Widest span a single ad may take, and the divisor that sets how many trailing ads of each
     * group may widen.
     */
    private static final int MAX_COLUMN_SPAN = 4;
    /**
     * Static, so every AdGridAdapter instance reads and rebuilds the same row list; each inner
     * list is one grid row of (ad index, column span) pairs.
     */
    public static ArrayList<ArrayList<Pair<Integer, Integer>>> mGridRow = new ArrayList<>();
    private final Activity mActivity;
    private final LayoutInflater mInflater;

    private int mPadding = -1;

    private View.OnClickListener onClickListener;
    /**
     * Columns per row, read from the ad_grid_adapter_max_columns integer resource at the start of
     * every rebuild.
     */
    private int mColumnCount;

    public AdGridAdapter(RemoteListManager manager, Activity activity, View.OnClickListener onClickListener) {
        super(manager, activity);
        mActivity = activity;
        mPadding = (int) mActivity.getResources().getDimension(R.dimen.grid_view_padding);
        mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onClickListener = onClickListener;

        // Only the full onChanged notification rebuilds the rows, so notifyDataSetChanged, as used
        // by clear, keeps mGridRow in step with the manager; item-range notifications do not
        // rebuild.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                rebuildGrid();
            }
        });
    }

    /**
     * The span becomes the item's layout weight, so in a row with spans 1, 1 and 2 the last item
     * gets half the width. Right padding is dropped for the last item in a row. Bottom padding is
     * dropped only when lastRowItem is true, and every call here passes false.
     */
    private void bindRow(AdGridItemView view, ListItem<AdDetailsApiModel> item, int columnSpan, boolean lastIsInRowItem, boolean lastRowItem, String category) {
        view.setOnClickListener(onClickListener);
        view.setColumnCount(columnSpan, mColumnCount);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.weight = columnSpan;
        view.populate(item, true, category);
        view.setPadding(0, 0, lastIsInRowItem ? 0 : mPadding, lastRowItem ? 0 : mPadding);
    }

    @Override
    public int rowCount() {
        // Counts grid rows, not ads: eight ads laid out as rows of 3, 4 and 1 give 3.
        return mGridRow.size();
    }

    @Override
    public TypedViewHolder getHolder(ViewGroup viewGroup, int type) {
        // view type 7 is the gallery item
        if(type == TypedViewHolder.TYPE_GALLERY)
            return new GalleryItemViewHolder(new AdGalleryItemView(mContext));
        else
            return new GridRowHolder((LinearLayout) mInflater.inflate(R.layout.list_item_grid_row, viewGroup, false));
    }

    @Override
    public void bindListViewHolder(TypedViewHolder viewHolder, int idx) {
        // With the gallery enabled, position 0 is filled as a gallery cell only when the first
        // ad's model is a gallery entry; otherwise nothing is bound there.
        if(ConfigContainer.getConfig().isGalleryEnabled() && idx == 0) {
            if(mManager.getIndex(0, true).getModel() != null && ((AdDetailsApiModel) mManager.getIndex(0, true).getModel()).isGallery()) {
                ListItem item = mManager.getIndex(0, true);
                ((AdGalleryItemView)viewHolder.itemView).populate(item);
            }
        } else {
            ViewGroup v = (ViewGroup) viewHolder.itemView;
            // Holders are recycled, so the previous row's cells are removed before this row's
            // items are inflated and added.
            v.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            List<Pair<Integer, Integer>> row = mGridRow.get(idx);
            for (int i = 0, size = row.size(); i < size; i++) {
                Pair<Integer, Integer> p = row.get(i);
                ListItem listItem = mManager.getIndex(p.first, true);
                AdGridItemView itemView = (AdGridItemView) inflater.inflate(R.layout.grid_item, v, false);
                // True for the last pair in the row; bindRow uses it to drop that item's right
                // padding.
                boolean lastRowItem = i+1 == size;
                Map<String, String> categoryIconsMap = Utils.getCategoryIconsMap();
                // Non-gallery ads with a category get the icon mapped to the code of their
                // top-level category node. Every other case, including a missing node or a missing
                // icon map, binds with no icon.
                if (listItem.getModel() != null && ((AdDetailsApiModel) listItem.getModel()).getAd() != null && ((AdDetailsApiModel) listItem.getModel()).getAd().category != null && !((AdDetailsApiModel) listItem.getModel()).isGallery()) {
                    DbCategoryNode categoryNode = M.getDaoManager().getCategoryTree("category_data")
                            .getTopCategoryNode(((AdDetailsApiModel) listItem.getModel()).getAd().category.code);
                    if (categoryNode != null)
                        bindRow(itemView, listItem, p.second, lastRowItem, false, categoryIconsMap != null ? categoryIconsMap.get(categoryNode.getCode()) : null);
                    else
                        bindRow(itemView, listItem, p.second, lastRowItem, false, null);
                } else if (listItem.getModel() != null && ((AdDetailsApiModel) listItem.getModel()).getAd() != null && ((AdDetailsApiModel) listItem.getModel()).isGallery()) {
                    bindRow(itemView, listItem, p.second, lastRowItem, false, null);
                } else
                    bindRow(itemView, listItem, p.second, lastRowItem, false, null);

                v.addView(itemView);
            }
        }
    }

    @Override
    public List<Pair<Integer, Integer>> getItem(int position) {
        return mGridRow.get(position);
    }

    /**
     * Finds the row holding an ad by summing row sizes: with rows of 3, 4 and 1, index 5 gives row
     * 1, and any index of 8 or more gives 3, the row count.
     */
    public int getRowFromAdIndex(int adIndex) {
        int total = 0;
        int currentIndex = 0;
        for (List<Pair<Integer, Integer>> pairs : mGridRow) {
            total += pairs.size();
            if (adIndex < total) {
                return currentIndex;
            }
            currentIndex++;
        }

        return currentIndex;
    }

    @Override
    public int getHeaderId(int position) {
        int headerResult;
        // Returns -1 for positions past the last row or when the manager has no list groups.
        if (position < rowCount() && mManager.getListGroups() != null && mManager.getListGroups().size() > 0) {
            headerResult = 0;
            boolean positionFound = false;
            int adsBefore = 0;
            while (headerResult < mManager.getListGroups().size() && !positionFound) {
                // When a header view is set, the position is shifted back by one. Groups are
                // walked in order until the position falls before the row that follows the group's
                // last ad. With groups of 3 and 5 ads in rows of 3, 4 and 1 and no header view,
                // position 0 maps to group 0 and positions 1 and 2 map to group 1.
                if ((position - (headerView == null ? 0 : 1)) < getRowFromAdIndex(((ListGroup) mManager.getListGroups().get(headerResult)).getCount() + adsBefore)) {
                    positionFound = true;
                } else {
                    adsBefore += ((ListGroup) mManager.getListGroups().get(headerResult)).getCount();
                    headerResult++;
                }
            }
        } else {
            headerResult = -1;
        }
        return headerResult;
    }

    /**
     * Sums the sizes of the rows before rowIndex: with rows of 3, 4 and 1, row 2 starts at ad 7.
     * Indices past the last row add nothing.
     */
    public int getFirstAdIndexFromRow(int rowIndex) {
        int result = 0;
        for (int i = 0; i < rowIndex; i++) {
            if (i < mGridRow.size())
                result += mGridRow.get(i).size();
        }
        return result;
    }

    /**
     * Example with 4 columns, so skipRows is 1, and groups of 3 and 5 ads. Ads 0 and 1 take span
     * 1, and ad 2, its group's last, fills the 2 remaining columns and closes row [0,1,2]. Ads 3
     * to 6 fill the second row, and ad 7, last of its group, spans 4 alone. Because a row also
     * closes at a group's last ad, groups never share a row.
     */
    private void rebuildGrid() {
        calculateColumnCount();
        mGridRow.clear();

        // Integer division: 4 columns give 1, and fewer than 4 give 0, in which case every span
        // stays 1.
        int skipRows = (int) Math.ceil(mColumnCount / MAX_COLUMN_SPAN);
        ArrayList<Pair<Integer, Integer>> currentRow = new ArrayList<>();
        int currentIndexInRow = 0;
        int currentAdIndex = 0;
        int groupFrontiers = 0;
        List groups = mManager.getListGroups();
        // With no groups, all ads form a single group of mManager.getCount() ads.
        int groupNumber = groups.isEmpty() ? 1 : groups.size();
        boolean allAdsShown = false;
        for (int i = 0; !allAdsShown && i < groupNumber; i++) {
            int count = groups.isEmpty() ? mManager.getCount() : ((ListGroup) groups.get(i)).getCount();
            // The group end is clamped to the manager's count, and the outer loop stops once every
            // ad is placed, even if groups remain.
            groupFrontiers = Math.min(groupFrontiers + count, mManager.getCount());
            allAdsShown = groupFrontiers == mManager.getCount();
            while (currentAdIndex < groupFrontiers) {
                int itemSpan;
                int availableFreedomInRow = mColumnCount - currentIndexInRow;
                // Only the last skipRows ads of a group may widen, up to MAX_COLUMN_SPAN and never
                // past the row's free columns.
                if (groupFrontiers - skipRows <= currentAdIndex)
                    itemSpan = Math.min(availableFreedomInRow, MAX_COLUMN_SPAN);
                else
                    itemSpan = Math.min(availableFreedomInRow, 1);

                Pair<Integer, Integer> placedItem = new Pair<>(currentAdIndex, itemSpan);
                currentIndexInRow += itemSpan;
                currentRow.add(placedItem);
                // A row closes when its columns are full or at the group's last ad, so a group's
                // final row may hold fewer than mColumnCount columns.
                boolean needNewRow = currentIndexInRow == mColumnCount || currentAdIndex == groupFrontiers - 1;
                if (needNewRow) {
                    mGridRow.add(currentRow);
                    currentRow = new ArrayList<>();
                    currentIndexInRow = 0;
                }
                currentAdIndex++;
            }
        }
    }

    private void calculateColumnCount() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mColumnCount = mActivity.getResources().getInteger(R.integer.ad_grid_adapter_max_columns);
    }

    /**
     * Empties the manager and then notifies, which through the observer rebuilds mGridRow as
     * empty.
     */
    public void clear(){
        mManager.clear();
        notifyDataSetChanged();
    }
}
