/*
 * RecyclerView adapter listing the active search filters, each with a remove button. Filters are
 * appended with addFilters and dropped with clearFilters or removeFilter, and each of these sends
 * the matching change notification. A tap on remove deletes that row and then hands the removed
 * filter and the remaining live list to FilterListener, with runSearch set to true. Every position
 * reports the filter view type, so rows are inflated from the filter layout. The header layout and
 * results text are used only for a view type of 0.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.SearchFilter;

import java.util.ArrayList;
import java.util.List;

import resources.ResourceStrings;

public class FilterAdapter extends RecyclerView.Adapter {

    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_FILTER = 1;

    private final FilterListener listener;

    private final List filters;

    /**
     * Read only when binding a header row, where -1 is rendered as "-".
     */
    private int resultCount;

    public FilterAdapter(Context context, FilterListener listener) {
        this.listener = listener;
        filters = new ArrayList();
    }

    private void onRemoveClicked(@NonNull final FilterViewHolder holder,
                                 @NonNull final SearchFilter filter, View view) {
        // The holder's current binding position is used instead of the position from bind time,
        // because earlier removals shift rows. If the holder is no longer bound, the position is
        // -1 and removeFilter ignores it.
        removeFilter(holder.getBindingAdapterPosition());
        // The listener receives the adapter's own list, which no longer contains the removed
        // filter.
        listener.onFilterRemoved(filter, filters, true);
    }

    public void addFilters(@NonNull List filters) {
        // The old size becomes the first inserted position. With 3 filters shown and 2 added, rows
        // 3 and 4 are reported as inserted.
        int filterCount = this.getItemCount();
        this.filters.addAll(filters);
        // Here filters is the parameter, not the field, so the reported count is the number of new
        // filters only.
        this.notifyItemRangeInserted(filterCount, filters.size());
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public void clearFilters() {
        filters.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it skip the change notifications.
     */
    public List getFilters() {
        return this.filters;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FilterViewHolder) {
            final FilterViewHolder holder = (FilterViewHolder) viewHolder;
            SearchFilter filter = (SearchFilter) filters.get(position);
            FilterViewHolder.getTitle(holder).setText(filter.getName());
            FilterViewHolder.getRemoveButton(holder)
                    .setOnClickListener((view) -> onRemoveClicked(holder, filter, view));
        } else if (viewHolder instanceof HeaderViewHolder) {
            // A resultCount of -1 is shown as "-" in the formatted results string, and any other
            // value is inserted as the number.
            HeaderViewHolder.getResultsText((HeaderViewHolder) viewHolder).setText(String.format(
                    ResourceStrings.getString(R.string.TR_RESULTADOS),
                    resultCount == -1 ? "-" : (Object) resultCount));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        if (viewType == ITEM_TYPE_FILTER) {
            return new FilterViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_filter_ad_list, parent, false));
        } else if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_filter_ad_list_header, parent, false));
        }
        return null;
    }

    public void removeFilter(int position) {
        // Out-of-range positions, including the -1 reported for an unbound holder, are ignored and
        // nothing is notified.
        if (position >= 0 && position < filters.size()) {
            filters.remove(position);
            this.notifyItemRemoved(position);
            // Rows from the removed position onward are rebound, so their contents match their
            // shifted positions.
            this.notifyItemRangeChanged(position, this.getItemCount());
        }
    }

    public interface FilterListener {
        void onFilterRemoved(SearchFilter filter, List remainingFilters, boolean runSearch);
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageButton removeButton;

        FilterViewHolder(final View view) {
            super(view);
            title = view.findViewById(R.id.tv_item_filter_ad_list);
            removeButton = view.findViewById(R.id.ibtn_item_filter_ad_list);
        }

        static ImageButton getRemoveButton(FilterViewHolder holder) {
            return holder.removeButton;
        }

        static TextView getTitle(FilterViewHolder holder) {
            return holder.title;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView resultsText;

        HeaderViewHolder(View item) {
            super(item);
            resultsText = item.findViewById(R.id.tv_item_filter_ad_list_results);
        }

        static TextView getResultsText(HeaderViewHolder holder) {
            return holder.resultsText;
        }
    }
}
