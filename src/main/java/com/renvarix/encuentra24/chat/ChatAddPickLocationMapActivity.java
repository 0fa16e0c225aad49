/*
 * Lets the user choose a point on a Google map for a chat message and hands it back to the calling
 * screen as the activity result. A map tap or a device location fix (fetched once location
 * permission is granted) sets selectedLocation, and placeMarkerAtCurrentZoom draws a single marker
 * there, zooms to at least level 15 and starts a background reverse geocode. The geocode result
 * fills the address panel, slides the panel in if it is hidden, lifts the my-location button and
 * shows the OK button. OK returns the point, the zoom (at least 15) and the address. A location
 * can arrive before the map does, so onMapReady marks any point already stored.
 */
package com.renvarix.encuentra24.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.GPS;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LocationUtils;
import com.renvarix.encuentra24.utils.PermissionCheck;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import java9.util.concurrent.CompletableFuture;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import chat.PickLocationConsumer;
import chat.PickLocationErrorConsumer;

import api.ResponseCallback;

import resources.ResourceStrings;


import util2.DimensionUtils;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;

public class ChatAddPickLocationMapActivity extends PermissionCheck implements GoogleMap.OnMapClickListener, ResponseCallback, OnMapReadyCallback {

    private GoogleMap map;
    /**
     * Last tapped or device-reported point. It stays null until one arrives and is the value
     * returned on OK.
     */
    private LatLng selectedLocation;
    private FloatingActionButton myLocationButton;
    private FloatingActionButton okButton;
    private LinearLayout addressLayout;
    private TextView addressText;
    /**
     * Text of the last finished reverse geocode. It is set to empty when no Geocoder exists or a
     * lookup fails, and OK replaces an empty value with a fixed label.
     */
    private String address;

    /**
     * Passed to AnimationUtilsE24.showBottom when the address panel first appears. When the panel
     * starts sliding in, the my-location button slides up 89dp over 150ms. When the panel
     * finishes, the OK button is shown.
     */
    private Animation.AnimationListener slideListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location_chat);

        setupToolbar();
        initViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ResourceStrings.getString(R.string.TR_ENVIAR_UBICACION));
    }

    private void initViews() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.ad_add_select_map);
        mapFragment.getMapAsync(this);

        myLocationButton = findViewById(R.id.fab_my_location);

        myLocationButton.setOnClickListener(this::onMyLocationClick);
        // The startup check uses request code 1 and the my-location button uses 2. When permission
        // is granted, permissionGranted fetches the device location, so the map can centre on the
        // user without a tap.
        setPermissionCheck(R.string.TR_PERMISSION_LOCATION_RATIONALE, R.string.TR_PERMISSION_LOCATION, R.drawable.no_ubicacion, 1);
        checkPermission();

        okButton = findViewById(R.id.fab_location_ok);
        okButton.setOnClickListener(this::onOkClick);

        addressLayout = findViewById(R.id.ll_location_address);

        TextView title = findViewById(R.id.tv_location);
        title.setText(ResourceStrings.getString(R.string.TR_UBICACION));
        addressText = findViewById(R.id.tv_location_address);

        slideListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Animation anim = new TranslateAnimation(0, 0, 0, -DimensionUtils.dpToPx(ChatAddPickLocationMapActivity.this, 89));
                anim.setDuration(150);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A TranslateAnimation moves only the drawing, not the layout. The
                        // animation is cleared and the button's bottom margin set to 105dp so that
                        // the raised position stays. Without this the button would snap back to
                        // its old place.
                        myLocationButton.clearAnimation();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) myLocationButton.getLayoutParams();
                        params.bottomMargin = DimensionUtils.dpToPx(ChatAddPickLocationMapActivity.this, 105);
                        myLocationButton.setLayoutParams(params);
                        // The bottom padding keeps the camera centre and map controls above the
                        // 80dp address panel that now covers the bottom of the map.
                        map.setPadding(0, 0, 0, DimensionUtils.dpToPx(ChatAddPickLocationMapActivity.this, 80));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                myLocationButton.startAnimation(anim);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                okButton.show();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The stored point is what OK returns, so it is updated before drawing.
        // placeMarkerAtCurrentZoom also clears the map and starts a new geocode for this point.
        selectedLocation = latLng;
        map.clear();
        placeMarkerAtCurrentZoom(latLng);

    }

    @Override
    public void onMapReady(GoogleMap extensionMap) {
        if (extensionMap != null) {
            map = extensionMap;

            map.setOnMapClickListener(this);

            map.getUiSettings().setZoomControlsEnabled(false);
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            // setupMap clears the map and moves the camera to the country default first, so a
            // stored point marked on the next lines animates from there.
            setupMap();
            // A device location that arrived before the map is marked now.
            if (selectedLocation != null) {
                placeMarkerAtCurrentZoom(selectedLocation);
            }
        }
    }

    private void setupMap() {
        if (map != null) {
            map.clear();
            // The country comes from the saved preference, then from the app default. If neither
            // exists, the country picker is launched instead of moving the camera.
            Long adCountryId = AppPreferences.getInstance().getCountryId();
            if (adCountryId == null) {
                final Integer defCount = AppDefaults.defaultCountryId;
                if (defCount != null) {
                    adCountryId = (long) defCount;
                }
            }
            if (adCountryId != null) {
                final GPS defPos = Country.getDefaultPosition(adCountryId);
                final LatLng latLng = new LatLng(defPos.getLat(), defPos.getLon());
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, defPos.getZoom()));
            } else {
                LaunchUtilsBase.launchSelectCountryActivity(this);
            }
        } else {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.ad_add_select_map);
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Keeps the user's zoom when they are already close in, otherwise zooms to 15. A camera at
     * 12.4 goes to 15, and one at 17.6 goes to (int) 17. Returns silently until the map exists.
     */
    private void placeMarkerAtCurrentZoom(LatLng latLng) {
        if (map == null) {
            return;
        }
        float currentZoom = map.getCameraPosition().zoom;
        if (currentZoom > 15) {
            placeMarker(latLng, (int) currentZoom);
        } else {
            placeMarker(latLng, 15);
        }
    }

    private void placeMarker(LatLng latLng, int zoom) {
        if (map != null && latLng != null) {
            // Clearing first leaves at most one marker on the map at any time.
            map.clear();

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_no_alpha));
            map.addMarker(markerOptions);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));

            // A Location is built only to carry the coordinates to GeocodeTask. The provider
            // string is just a label.
            Location location = new Location("newLocation");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            reverseGeocode(location);
        }
    }

    private void reverseGeocode(Location location) {
        // Without a Geocoder the address stays empty. onPostExecute never runs, so the address
        // panel is not slid in.
        if (!Geocoder.isPresent()) {
            address = "";
            return;
        }
        // A new task is started for every marker placement. Each task that finishes overwrites the
        // shown address and the address field.
        GeocodeTask task = new GeocodeTask(this);
        task.execute(location);
    }

    @Override
    public void permissionGranted(String permission) {
        // Nothing happens when location services are turned off, even with the permission granted.
        if (GenericUtils.checkLocationEnabled(this)) {
            CompletableFuture<Void> future = LocationUtils.getMyLocation().thenAccept(new PickLocationConsumer(this));
            awaitLocation(future);
        }
    }

    private void awaitLocation(CompletableFuture<Void> future) {
        // The progress dialog is hidden by the whenComplete handler, which reaches
        // onFutureComplete through handleFutureCompletion. The handler runs whether the lookup
        // succeeds or fails.
        showProgressDialog(true);
        future.whenComplete(new PickLocationErrorConsumer(this));
    }

    // Invoked by the completion callback of the location future.
    public static void handleFutureCompletion(ChatAddPickLocationMapActivity activity, Object o, Throwable err) {
        activity.onFutureComplete(o, err);
    }

    /**
     * The result and the error are ignored. Completion only hides the dialog, because a successful
     * fix is handled by onLocationReceived.
     */
    private void onFutureComplete(Object o, Throwable err) {
        hideProgressDialog();
    }

    /**
     * Stores the device point as the selection and marks it. If the map is not ready,
     * placeMarkerAtCurrentZoom returns early and onMapReady marks the stored point later.
     */
    public void onLocationReceived(Location location) {
        dismissProgressDialog();
        selectedLocation = new LatLng(location.getLatitude(), location.getLongitude());
        placeMarkerAtCurrentZoom(selectedLocation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu is inflated. Returning true still lets the options menu be displayed, though it
        // is empty.
        return true;
    }

    private void onMyLocationClick(View view) {
        setPermissionCheck(R.string.TR_PERMISSION_LOCATION_RATIONALE, R.string.TR_PERMISSION_LOCATION, R.drawable.no_ubicacion, 2);
        checkPermission();
    }

    private void onOkClick(View view) {
        // The zoom is clamped to at least 15 and, unlike in placeMarker, is kept as a float. A
        // zoom of 12.3 is sent as 15.0 and 16.5 as 16.5.
        float zoom = map.getCameraPosition().zoom;

        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_INTENT_ADD_LOCATION", selectedLocation);
        intent.putExtra("EXTRA_KEY_INTENT_ADD_LOCATION_ZOOM", zoom > 15 ? zoom : 15);
        // An empty address (failed lookup or no Geocoder) is replaced with a generic label, so the
        // receiver always gets text.
        if (address.isEmpty()) {
            address = "Ubicación";
        }
        intent.putExtra("EXTRA_KEY_INTENT_ADD_LOCATION_ADDRESS", address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * An inner, non-static class, so onPostExecute can write the enclosing activity's views and
     * address field. Only the lookup runs off the UI thread.
     */
    class GeocodeTask extends AsyncTask<Location, Void, String> {
        final Context context;

        GeocodeTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Location... locations) {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());

            Location location = locations[0];
            List<Address> addresses = null;

            try {
                // Asks for one result at most, and only its first address line is used. Any
                // failure or empty result yields an empty string.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                ioException.printStackTrace();
                return "";
            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
                illegalArgumentException.printStackTrace();
                return "";
            }

            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0).getAddressLine(0);
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread. The panel is animated in only while it is GONE, so later
            // lookups just replace its text.
            addressText.setText(s);
            address = s;
            if (addressLayout.getVisibility() == View.GONE) {
                AnimationUtilsE24.showBottom(ChatAddPickLocationMapActivity.this, addressLayout, slideListener);
            }
        }
    }
}
