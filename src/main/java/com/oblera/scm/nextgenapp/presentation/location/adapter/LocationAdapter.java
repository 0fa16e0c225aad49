/*
 * Lists a country's regions in a RecyclerView and, when selectionType is 1, switches in place to
 * the communes of the region the user taps. Each view holder gets an inner listener that logs the
 * pick, stores the region as selectedRegion under type 1, forwards it to the outer
 * LocationListener and then refreshes the whole list. selectedRegion is the only mode switch:
 * while it is null, binds and counts read regionList; once it is set, they read that region's
 * commune list. Nothing here clears it, so the adapter stays on communes afterwards.
 */
package com.oblera.scm.nextgenapp.presentation.location.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.CountryModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.presentation.location.LocationListener;
import com.oblera.scm.nextgenapp.presentation.location.holder.LocationViewHolder;

import java.util.List;

import timber.log.Timber;

public class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder> {

    private final LocationListener locationListener;
    private final List<RegionModel> regionList;
    private RegionModel selectedRegion;
    /**
     * Only the value 1 enables drill-down and the row chevron; with any other value a region tap
     * is just forwarded.
     */
    private final int selectionType;

    public LocationAdapter(CountryModel country, int selectionType, LocationListener locationListener) {
        // May be null; getItemCount then reports 0, so no row is ever bound.
        regionList = country.getRegionList();
        this.selectionType = selectionType;
        this.locationListener = locationListener;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_location, parent, false);

        return new LocationViewHolder(rootView, new LocationListener() {
            @Override
            public void onRegionSelected(RegionModel region) {
                // Under selection type 1, stored before the outer listener runs; later binds and
                // counts read communes from it.
                if (selectionType == 1) {
                    selectedRegion = region;
                }
                Timber.d("Selected region: " + region.getLabel());
                locationListener.onRegionSelected(region);
                // Selection type 1 drills down from the region into its communes
                if (selectionType == 1) {
                    // A full refresh is used because the item count and every row change from
                    // regions to communes at once.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onCommuneSelected(CommuneModel commune) {
                Timber.d("Selected commune: " + commune.getLabel());
                locationListener.onCommuneSelected(commune);
            }
        });
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        if (selectedRegion == null) {
            holder.populate(regionList.get(position), selectionType);
        } else {
            holder.populate(selectedRegion.getCommuneList().get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (regionList == null) {
            return 0;
        }
        // Example: a country with 3 regions whose tapped region has 12 communes gives a count of 3
        // before the tap and 12 after it.
        return selectedRegion == null ? regionList.size() : selectedRegion.getCommuneList().size();
    }
}
