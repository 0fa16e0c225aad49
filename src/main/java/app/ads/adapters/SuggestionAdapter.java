/*
 * Lists category suggestions, each with icon, name and match percentage, and passes the slug of a
 * tapped one to the listener when a listener was given. The list can be replaced with
 * setSuggestions or emptied with clearSuggestions, each followed by a full redraw of every row.
 */
package app.ads.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.CategorySuggestion;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionHolder>
{
    private final SuggestionListener listener;
    /**
     * Holds the list passed in, not a copy, so changes made here reach the caller's list as well.
     */
    private List<CategorySuggestion> suggestions;

    public SuggestionAdapter(final Context context, List<CategorySuggestion> suggestions, SuggestionListener listener) {
        this.suggestions = suggestions;
        this.listener = listener;
    }

    private void onSuggestionClicked(CategorySuggestion suggestion, View view) {
        if(listener!=null)listener.onSuggestionPicked(suggestion.getSlug());
    }

    /**
     * Empties the current list object in place, so a list passed in from outside is emptied too,
     * then redraws every row.
     */
    public void clearSuggestions()
    {
        suggestions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (suggestions != null)? suggestions.size() : 0;
    }

    @Override
    public void onBindViewHolder(SuggestionHolder holder, int position)
    {
        bindSuggestion(holder, position);
    }

    public void bindSuggestion(SuggestionHolder holder, int position){
        final CategorySuggestion suggestion = suggestions.get(position);
        holder.getIconView().setImageResource(suggestion.getCategoryIcon());
        holder.getTitleView().setText(suggestion.getName());
        // Appends a percent sign to the string value, so a percent that prints as 85 shows as 85%.
        holder.getPercentView().setText(String.valueOf(suggestion.getPercent())+ "%");
        holder.itemView.setOnClickListener(view -> onSuggestionClicked(suggestion, view));
    }

    @Override
    public SuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_suggestion, parent, false);
        return new SuggestionHolder(itemView);
    }

    /**
     * Replaces the list reference rather than its contents, then redraws every row.
     */
    public void setSuggestions(List<CategorySuggestion> suggestionList) {
        this.suggestions = suggestionList;
        notifyDataSetChanged();
    }

    public interface SuggestionListener
    {
        void onSuggestionPicked(String slug);
    }

    public static class SuggestionHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView percentView;
        private final ImageView iconView;

        SuggestionHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_category_suggestion);
            percentView = itemView.findViewById(R.id.tv_item_category_suggestion_percent);
            iconView = itemView.findViewById(R.id.iv_item_category_suggestion);
        }

        public ImageView getIconView()
        {
            return iconView;
        }

        public TextView getTitleView()
        {
            return titleView;
        }

        public TextView getPercentView() { return percentView; }
    }
}
