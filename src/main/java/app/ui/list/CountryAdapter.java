/*
 * RecyclerView adapter that shows countries as name-and-image rows and reports taps to a
 * CountryListener. Data arrives in two steps. setPendingCountries stages a list, and
 * applyPendingCountries copies it into the displayed list that getItemCount and binding read.
 * Nothing here notifies the RecyclerView, so after applying, the caller has to trigger a refresh
 * itself.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Country;

import java.util.ArrayList;
import java.util.List;

import app.glide.GlideApp;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class CountryAdapter extends RecyclerView.Adapter {

    /**
     * Rows currently displayed; only applyPendingCountries replaces its contents.
     */
    private final List countries = new ArrayList();
    private final CountryListener listener;
    /**
     * The staged list is held by reference, so changes the caller makes to it before
     * applyPendingCountries are picked up.
     */
    private List pendingCountries = new ArrayList();

    public CountryAdapter(CountryListener listener) {
        this.listener = listener;
    }

    private void onCountryClicked(final Country country, View view) {
        listener.onCountrySelected(country);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public void bindCountry(@NonNull final CountryViewHolder holder, int position) {
        Country country = (Country) countries.get(position);
        holder.name.setText(country.getName());
        // The background image fades in over a solid colour placeholder, which also covers a
        // recycled row while its new image loads.
        GlideApp
                .with(holder.image.getContext())
                .load(country.getBackgroundResource())
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.color.text_base_57)
                .into(holder.image);
        // The lambda captures the Country bound here, so a tap reports that country without
        // looking it up again by position.
        holder.itemView.setOnClickListener((view) -> onCountryClicked(country, view));
    }

    @Override
    public CountryAdapter.CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                               int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_country, parent, false);
        return new CountryAdapter.CountryViewHolder(itemView);
    }

    public void applyPendingCountries() {
        this.countries.clear();
        // The displayed list is cleared and refilled rather than replaced, so it stays the
        // adapter's own list and is not shared with the caller.
        this.countries.addAll(pendingCountries);
    }

    public void setPendingCountries(List pendingCountries) {
        this.pendingCountries = pendingCountries;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCountry((CountryViewHolder) holder, position);
    }

    public interface CountryListener {
        void onCountrySelected(Country country);
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView image;

        CountryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_country_name);
            image = itemView.findViewById(R.id.country_item_image);
        }
    }
}
