/*
 * RecyclerView adapter for search suggestions, where each SuggestionKeyword supplies its label and
 * its own view type. All types share one row layout; the type only picks the icon and decides
 * whether a long press is handled. Taps and long presses are resolved to the holder's current
 * binding position and passed to SuggestionListener, which looks the item up itself, for example
 * through getSuggestion. The list is held by reference and may be null, and then the adapter shows
 * no rows.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.SuggestionKeyword;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter {

    private List suggestions;

    private final SuggestionListener listener;

    public SuggestionAdapter(Context context, List suggestions, SuggestionListener listener) {
        this.suggestions = suggestions;
        this.listener = listener;
    }

    /**
     * Returning true consumes the long press, so it does not also fire a click. With no listener
     * it returns false and leaves the event unhandled.
     */
    private boolean onItemLongClicked(RecyclerView.ViewHolder holder, View view) {
        if (listener != null) {
            // The binding position is -1 when the holder is detached, and it is passed on
            // unchanged.
            this.listener.onItemAction(holder.getBindingAdapterPosition(), true);
            return true;
        }
        return false;
    }

    private void onItemClicked(RecyclerView.ViewHolder holder, View view) {
        if (listener != null) {
            this.listener.onItemAction(holder.getBindingAdapterPosition(), false);
        }
    }

    @Override
    public int getItemCount() {
        return suggestions != null ? suggestions.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The keyword decides the type, so a mixed list can show recent-search rows and suggestion
        // rows side by side.
        return ((SuggestionKeyword) suggestions.get(position)).getViewType();
    }

    public SuggestionKeyword getSuggestion(int position) {
        // Returns null for a null list or an out-of-range position, including the -1 that comes
        // from an unbound holder.
        if (suggestions != null && position >= 0 && position < suggestions.size()) {
            return (SuggestionKeyword) suggestions.get(position);
        }
        return null;
    }

    public void setSuggestions(List suggestions) {
        // Stores the new list by reference and redraws every row, because no item-level diff is
        // computed.
        this.suggestions = suggestions;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (position >= 0) {
            final SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
            SuggestionKeyword keyword =
                    (SuggestionKeyword) this.suggestions.get(position);
            if (keyword != null) {
                SuggestionViewHolder.getLabel(suggestionViewHolder)
                        .setText(keyword.getLabel());
            }

            //set image (drawable resource ids)
            if (getItemViewType(position) == 0) {
                SuggestionViewHolder.getIcon(suggestionViewHolder)
                        .setImageResource(
                                2131231612);
                holder.itemView.setOnLongClickListener(
                        (View v) -> onItemLongClicked(holder, v));
            } else if (1 == getItemViewType(position)) {
                SuggestionViewHolder.getIcon(suggestionViewHolder)
                        .setImageResource(
                                2131231611);
            } else if (2 == getItemViewType(position)) {
                SuggestionViewHolder.getIcon(suggestionViewHolder)
                        .setImageResource(
                                2131231610);
            }

            // Every type gets a tap handler, so a plain tap is reported for every row.
            holder.itemView.setOnClickListener(
                    (View v) -> onItemClicked(holder, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // One layout serves every view type, and viewType is not consulted here.
        return new SuggestionViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_suggestion_keyword, parent, false));
    }

    public interface SuggestionListener {
        void onItemAction(int position, boolean isLongPressed);
    }

    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;
        private final ImageView icon;

        SuggestionViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_item_search_suggestion);
            icon = itemView.findViewById(R.id.iv_recent_search);
        }

        static ImageView getIcon(SuggestionViewHolder holder) {
            return holder.icon;
        }

        static TextView getLabel(SuggestionViewHolder holder) {
            return holder.label;
        }
    }
}
