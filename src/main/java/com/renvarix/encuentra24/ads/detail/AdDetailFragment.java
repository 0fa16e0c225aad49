/*
 * Shows one ad on a pager page, plus a lite map when the ad has a valid location. newInstance
 * packs the ad and paging values into the fragment arguments. onViewCreated reads the ad back and
 * uses DetailPresenter's static helpers to fill the text views, hiding empty ones. It loads the
 * first image with Glide and hands the map to a DetailViewHolder. That holder inflates the
 * location row, waits for the map asynchronously and turns map taps into a maps link. The selected
 * flag is changed only by the page callbacks and read through isSelected.
 */
package com.renvarix.encuentra24.ads.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cl.evveria.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renvarix.encuentra24.model.Ad;

import java.text.MessageFormat;

import util2.StringUtils;

/**
 * One page of the ad detail: first photo, title, price, location and description of the ad, and
 * the ad's place on a map when it has one (a tap opens it in a maps app).
 */
public class AdDetailFragment extends InjectableFragment {

    private static final String ARG_AD = "AD";
    private static final String ARG_SINGLE_AD = "SINGLE_AD";
    private static final String ARG_CATEGORY_ID = "CATEGORY_ID";
    private static final String ARG_HIGHLIGHT = "HIGHLIGHT";
    private static final String ARG_POSITION = "POSITION";

    private Ad ad;
    /**
     * Starts false, is set by onPageSelected or resume and is cleared by onPageDeselected, so a
     * page counts as unselected until the pager reports it.
     */
    private boolean selected;

    /**
     * Values go into a Bundle rather than constructor fields so that the framework can recreate
     * the fragment with the same arguments.
     */
    public static AdDetailFragment newInstance(Ad ad, boolean singleAd, String categoryId, int highlightState, int position) {
        AdDetailFragment fragment = new AdDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_AD, ad);
        args.putBoolean(ARG_SINGLE_AD, singleAd);
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putInt(ARG_HIGHLIGHT, highlightState);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_encuentra24_ad_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad is read from the arguments, so it is there again after recreation; with no ad the
        // page stays as inflated, with no texts, photo or map.
        ad = requireArguments().getParcelable(ARG_AD);
        if (ad == null) {
            return;
        }
        DetailPresenter presenter = new DetailPresenter(view);
        DetailPresenter.setTitle(presenter, ad.getTitle());
        // Nulls become empty strings around the space, so no "null" reaches the screen; for
        // example, currency "USD" and price "1500" show "USD 1500".
        DetailPresenter.showText(presenter, presenter.priceText,
                StringUtils.nullToEmpty(ad.getFieldsetSanitizedString("f_currency")) + " " + StringUtils.nullToEmpty(ad.getFieldsetSanitizedString("f_price")));
        DetailPresenter.showText(presenter, presenter.locationText, ad.getFieldsetSanitizedString("f_location"));
        DetailPresenter.showText(presenter, presenter.descriptionText, ad.getDescription());
        // Only the first image is shown, with the placeholder while Glide loads; an ad with a null
        // or empty image list gets the placeholder directly.
        if (ad.getImages() != null && !ad.getImages().isEmpty()) {
            Glide.with(this).load(ad.getImages().get(0)).placeholder(R.drawable.ad_placeholder).into(presenter.photo);
        } else {
            presenter.photo.setImageResource(R.drawable.ad_placeholder);
        }
        // The map row is added only for ads with a valid location; otherwise the map container
        // stays empty.
        if (ad.hasValidLocation()) {
            new DetailViewHolder(ad).addLocationMap(view.findViewById(R.id.ad_detail_map_container));
        }
    }

    public Ad getAd() {
        return ad;
    }

    public boolean isSelected() {
        return selected;
    }

    public void onPageSelected() {
        selected = true;
    }

    public void onPageDeselected() {
        selected = false;
    }

    /**
     * Resuming the fragment counts as selecting its page.
     */
    public void resume() {
        onPageSelected();
    }

    /**
     * Fills the detail's views.
     */
    public static class DetailPresenter {
        final TextView titleText;
        final TextView priceText;
        final TextView locationText;
        final TextView descriptionText;
        final ImageView photo;

        /**
         * Looks up all five views once, so the static helpers can reach them as fields.
         */
        DetailPresenter(View view) {
            titleText = view.findViewById(R.id.ad_detail_title);
            priceText = view.findViewById(R.id.ad_detail_price);
            locationText = view.findViewById(R.id.ad_detail_location);
            descriptionText = view.findViewById(R.id.ad_detail_description);
            photo = view.findViewById(R.id.ad_detail_photo);
        }

        public static void setTitle(DetailPresenter presenter, String title) {
            showText(presenter, presenter.titleText, title);
        }

        /**
         * An empty text hides its view.
         */
        public static void showText(DetailPresenter presenter, TextView textView, String text) {
            textView.setText(text);
            // GONE rather than INVISIBLE, so a missing field takes no space and the views below it
            // move up.
            textView.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The ad's location map, as the seller's detail shows it: a marker at the ad's place, and a tap
     * on the map opens the external maps link of the ad's coordinates.
     */
    public class DetailViewHolder implements OnMapReadyCallback {
        /**
         * The holder keeps its own reference, so the map callbacks use the ad it was built with.
         */
        private final Ad ad;

        DetailViewHolder(Ad ad) {
            this.ad = ad;
        }

        /**
         * The MapView needs onCreate before getMapAsync.
         */
        void addLocationMap(ViewGroup parent) {
            View child = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_location, parent, false);
            TextView addressView = child.findViewById(R.id.tv_ad_detail_address);
            // The exact address is shown when it is non-empty; otherwise the region name is shown.
            if (!ad.getFieldsetSanitizedString("f_exact").isEmpty()) {
                addressView.setText(ad.getFieldsetSanitizedString("f_exact"));
            } else {
                addressView.setText(ad.getRegionName());
            }
            MapView mapView = child.findViewById(R.id.map_lite);
            // Null means the map starts with no saved state.
            mapView.onCreate(null);
            mapView.getMapAsync(this);
            // The row is added right after the async request, so the marker and camera are applied
            // later, in onMapReady.
            parent.addView(child);
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Hides the map's built-in toolbar, so the only way out to a maps app is the tap
            // handled by the click listener below.
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.addMarker(new MarkerOptions()
                    .position(ad.getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(2131231645)));
            // Centres on the ad at the ad's own zoom, which is the same zoom later put in the maps
            // link.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ad.getLatLng(), ad.getZoom()));
            // Taps are routed through MapClickForwarder, which is given this holder.
            googleMap.setOnMapClickListener(new MapClickForwarder(this));
        }

        /**
         * Builds the maps link from the ad's coordinates, not the tapped point.
         */
        public static void onMapClicked(DetailViewHolder holder, LatLng latLng) {
            // Placeholders {0} and {1} each appear twice, so the same coordinates fill both q and
            // ll; for example, latitude -34.6, longitude -58.4 and zoom 15 give
            // q=-34.6,-58.4&ll=-34.6,-58.4&z=15.
            Uri mapsUri = Uri.parse(MessageFormat.format(
                    "https://maps.google.com/maps?q={0},{1}&ll={0},{1}&z={2}",
                    String.valueOf(holder.ad.getLatLng().latitude).replace(",", "."),
                    String.valueOf(holder.ad.getLatLng().longitude).replace(",", "."),
                    holder.ad.getZoom()));
            holder.startMaps(new Intent(Intent.ACTION_VIEW, mapsUri));
        }

        /**
         * Uses the fragment's startActivity, so the fragment must still be attached when the tap
         * arrives.
         */
        private void startMaps(Intent intent) {
            startActivity(intent);
        }
    }
}
