/*
 * Shows saved searches as rows with a formatted time and a tag cloud of their history values. Two
 * lists are kept: allItems, filled by setAllItems, and visibleItems, which the RecyclerView reads;
 * resetVisibleItems copies the first into the second, and neither method notifies, so the caller
 * must. In selection mode each row shows a checkbox whose clicks toggle the id in selectedIds and
 * are reported to the Listener; otherwise a row click opens the search through the Listener.
 */
package app.history;

import android.content.Context;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.searchcache.SavedSearch;

import cl.evveria.R;

import com.google.android.flexbox.FlexboxLayout;
import com.renvarix.encuentra24.utils.StaticResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import resources.ResourceStrings;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {

    private final Listener listener;
    /**
     * The only list that getItemCount and binding read; it changes only through resetVisibleItems
     * and clearItems.
     */
    private final List<SavedSearch> visibleItems = new ArrayList<>();
    private final List<SavedSearch> allItems = new ArrayList<>();
    /**
     * Ids of checked rows; each toggle adds or removes one entry, and leaving selection mode
     * clears them all.
     */
    private final List<Long> selectedIds = new ArrayList<>();
    private final LayoutInflater inflater;
    private boolean selectionMode;

    public SearchHistoryAdapter(Context context, Listener listener) {
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The cloud is rebuilt from scratch on every bind because a recycled holder still holds the
     * previous item's tags; each entry is parsed as HTML and reduced to trimmed plain text.
     */
    private void renderCloud(FlexboxLayout cloudLayout, Set<String> items) {
        cloudLayout.removeAllViews();
        for (String item : items) {
            final TextView tv = (TextView)inflater.inflate(R.layout.item_search_history_cloud, null);

            tv.setText(Html.fromHtml(item).toString().trim());
            cloudLayout.addView(tv);
        }
    }

    /**
     * The timestamp is epoch millis. If adding one day lands in today, the item is from yesterday:
     * 21:30 yesterday gives "21:30 - " plus the TR_AYER string. Today's items get TR_HOY after the
     * time; older ones replace the whole text with the shared date format, dropping the time.
     */
    private String formatTimestamp(long timestamp) {
        Calendar itemCalendar = Calendar.getInstance(Locale.getDefault());
        itemCalendar.setTimeInMillis(timestamp);
        String time = DateFormat.format("HH:mm - ", itemCalendar).toString();
        if (DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)) {
            time += ResourceStrings.getString(R.string.TR_AYER);
        } else if (DateUtils.isToday(timestamp)) {
            time += ResourceStrings.getString(R.string.TR_HOY);
        } else {
            time = StaticResources.getInstance().getDateFormatted(itemCalendar);
        }

        return time;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * Both lists are emptied and the view refreshed, but selectedIds is left as it was.
     */
    public void clearItems() {
        visibleItems.clear();
        allItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(SearchHistoryViewHolder holder, int position) {
        // Rows are shown in reverse list order: with three items, position 0 binds index 2 and
        // position 2 binds index 0.
        final SavedSearch item = visibleItems.get(visibleItems.size() - 1 - position);

        holder.dateView.setText(formatTimestamp(item.getId()));
        renderCloud(holder.cloudLayout, item.getHistoryValues());

        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Check state is restored from selectedIds on every bind, since holders are recycled
            // between items.
            holder.checkBox.setChecked(selectedIds.contains(item.getId()));

            holder.checkBox.setOnClickListener(v -> toggleItem(item, v));

            // The row listener is removed so tapping a row in selection mode does not open it;
            // only the checkbox toggles.
            holder.root.setOnClickListener(null);
        } else {
            // Unchecking before hiding keeps a recycled holder from carrying a stale checked state
            // into a later selection mode.
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.GONE);

            holder.root.setOnClickListener(v -> openItem(item, v));
        }
    }

    @NonNull
    @Override
    public SearchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_search_history, parent, false);

        return new SearchHistoryViewHolder(view);
    }

    /**
     * Does not notify the adapter; the caller must trigger a refresh after this.
     */
    public void resetVisibleItems() {
        visibleItems.clear();
        visibleItems.addAll(allItems);
    }

    public static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatCheckBox checkBox;
        private final TextView dateView;
        private final FlexboxLayout cloudLayout;
        private final View root;

        SearchHistoryViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tv_date);
            checkBox = itemView.findViewById(R.id.checkbox);
            cloudLayout = itemView.findViewById(R.id.search_history_flexbox_layout);
            this.root = itemView;
        }
    }

    /**
     * Only allItems is replaced; the visible rows stay the same until resetVisibleItems is called.
     */
    public void setAllItems(List<SavedSearch> items) {
        allItems.clear();
        allItems.addAll(items);
    }

    /**
     * The listener is told about the toggle before selectedIds changes. Removing with the id boxes
     * it to Long, so remove(Object) deletes the matching id rather than an index.
     */
    private void toggleItem(SavedSearch item, View v) {
        listener.onItemToggle(item.getId());

        if (!selectedIds.contains(item.getId())) {
            selectedIds.add(item.getId());
        } else {
            selectedIds.remove(item.getId());
        }
    }

    private void openItem(SavedSearch item, View v) {
        listener.onItemOpen(item);
    }

    /**
     * Turning selection off drops every selected id; either way notifyDataSetChanged rebinds all
     * rows so the checkboxes appear or disappear.
     */
    public void setSelectionMode(boolean mode) {
        selectionMode = mode;
        if (!selectionMode) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    public interface Listener {
        void onItemToggle(long id);

        void onItemOpen(SavedSearch search);
    }
}
