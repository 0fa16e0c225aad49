/*
 * Shows one row of the location list: a label, a chevron that is shown or hidden, and taps on the
 * row reported as a commune or a region selection. populate fills the row and remembers its model.
 * The click handler is wired to the whole row and forwards the stored model to the listener
 * supplied by the adapter.
 */
package com.oblera.scm.nextgenapp.presentation.location.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.oblera.scm.nextgenapp.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.presentation.location.LocationListener;

public class LocationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text)
    TextView title;

    @BindView(R.id.chevron)
    ImageView chevron;

    private final LocationListener locationListener;
    private CommuneModel commune;
    private RegionModel region;

    public LocationViewHolder(View itemView, LocationListener locationListener) {
        super(itemView);
        // Runs after super so itemView exists; it fills title and chevron and attaches the row
        // click handler.
        ButterKnife.bind(this, itemView);
        this.locationListener = locationListener;
    }

    @OnClick
    public void onClick(View rootView) {
        // Only clicks on the row itself are handled, and the binding wires the handler to the root
        // view.
        if (rootView == itemView) {
            // A commune wins over a region when both are stored, since neither populate clears the
            // other field.
            if (commune != null) {
                locationListener.onCommuneSelected(commune);
            } else if (region != null) {
                locationListener.onRegionSelected(region);
            }
        }
    }

    public void populate(RegionModel region, int selectionType) {
        this.region = region;
        title.setText(region.getLabel());
        title.setContentDescription(region.getLabel());
        // The chevron marks a row that opens a commune list under selection type 1.
        if (selectionType == 1) {
            chevron.setVisibility(View.VISIBLE);
        } else {
            chevron.setVisibility(View.GONE);
        }
    }

    public void populate(CommuneModel commune) {
        this.commune = commune;
        // Communes are the last level, so they never show a chevron.
        chevron.setVisibility(View.GONE);
        title.setText(this.commune.getLabel());
        title.setContentDescription(commune.getLabel());
    }
}
