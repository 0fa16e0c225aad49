/*
 * Lets the user pick a point on a Google map, either as an exact marker or as an approximate zone
 * that follows the camera centre, and returns it with a region and an address line to the caller.
 * The map fragment loads asynchronously, and onMapReady chooses the start position from the ad
 * being edited, a stored location, the intent extras or a country default. Taps, the my-location
 * button and camera moves update the location field and start a device reverse geocode that fills
 * the address panel. The OK or back action sends the point to a network geocode service, whose
 * region feeds validation and then the result intent or stored preferences.
 */
package com.renvarix.encuentra24.ads.add;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads.callbacks.CategorySlugFunction;
import app.ads.callbacks.ErrorHandlerBiConsumer;
import app.ads.callbacks.LocationConsumer;

import app.analytics.Analytics;
import app.analytics.AnalyticsParams;

import tracking.EventTracker;

import app.dialog.NetworkConnectionDialog;

import app.parser.AdResult;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import cl.evveria.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.ApplicationLookupFunction;
import com.renvarix.encuentra24.activities.CategoryParentFunction;
import com.renvarix.encuentra24.activities.CategoryNameFunction;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.GPS;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LocationUtils;
import com.renvarix.encuentra24.utils.PermissionCheck;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;

import errors.ServiceError;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;

import requests.GeocodeParser;
import requests.GeocodeRequest;
import requests.GeocodeResponse;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import util2.DimensionUtils;
import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

/**
 * Activity para el mapa de location donde se marca la ubicación escogida por el usuario.
 */
public class AdAddPickLocationMapActivity extends PermissionCheck
        implements
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        ResponseCallback,
        OnMapReadyCallback
{
    /**
     * Non-null only when the screen was opened with an "AD" extra; it switches the screen into
     * edit mode for start position, back behaviour, result extras and analytics.
     */
    private Ad ad;

    /**
     * Set when the launching intent carries EXTRA_KEY_INTENT_ADD_PHOTO_LIST_NEW_AD; the result is
     * then also written to AppPreferences.
     */
    private boolean fromPhotoList;
    private FloatingActionButton myLocationButton;
    private FloatingActionButton okButton;
    private LinearLayout addressContainer;

    /**
     * Last reverse-geocoded address line, prefixed through TR_CERCA_DE while the approximate zone
     * is shown; it is the empty string when no Geocoder is present or the lookup fails.
     */
    private String address;
    private TextView addressView;

    private SwitchCompat approxZoneSwitch;
    private View approxZoneView;
    /**
     * Built in setupMapViews and passed to showBottom whenever the address panel appears, so the
     * my-location button moves up and the OK button shows.
     */
    private Animation.AnimationListener slideListener;

    private GoogleMap map;
    /**
     * Picked point; readIntentExtras starts it at (0,0), which onMapReady and onBackPressed treat
     * as no point chosen.
     */
    private LatLng location;
    private Region region;
    /**
     * Region tree from EXTRA_KEY_INTENT_NODE, used to find the edited ad's region by slug and
     * handed to the region dropdown.
     */
    private Node rootNode;

    /**
     * Dropdown path from the caller, returned unchanged with the region when not editing and not
     * coming from the photo list.
     */
    private String dropdownPath;

    /* ******************************************** Methods ******************************************** */

    /**
     * Consulta la dirección del punto y se la pasa al Servicio de Geocodificación
     */
    private void fetchAddress()
    {
        // The geocode answer arrives in onCallObtained under "POST_GEOCODE", or in onError, both
        // off the UI thread.
        if (NetworkUtils.isConnected(this))
        {
            showProgressDialog(false);
            NetworkService service = new NetworkService(new GeocodeParser());
            // Dereferences location, so it relies on location being set; readIntentExtras sets
            // (0,0) before any call can reach this point.
            service.execute(new GeocodeRequest(location.latitude, location.longitude), this);
        }
        else
        {
            // Offline: the dialog's retry button dismisses it and calls this method again, looping
            // until a connection exists.
            dismissProgressDialog();
            NetworkConnectionDialog newFragment = NetworkConnectionDialog.newInstance(
                    ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            newFragment.setReconnectListener(view -> onRetryClicked(newFragment, view));
            // Skipped once savedInstanceStateDone is set, so no fragment transaction is committed
            // after the activity state was saved.
            if (!savedInstanceStateDone)
                newFragment.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    private void moveToDefaultPosition()
    {
        // With no map yet, the else branch requests it and onMapReady comes back here through the
        // region or default branch.
        if (map != null)
        {
            map.clear();
            Long country = AppPreferences.getInstance().getCountryId();
            // Falls back to AppDefaults when no country is stored; if both are null, the user is
            // sent to pick a country instead.
            if (country == null && AppDefaults.defaultCountryId != null)
                country = (long) AppDefaults.defaultCountryId;
            if (country != null)
            {
                GPS defaultPosition = Country.getDefaultPosition(country);
                LatLng latLng = new LatLng(defaultPosition.getLat(), defaultPosition.getLon());
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultPosition.getZoom()));
            }
            else
                LaunchUtilsBase.launchSelectCountryActivity(this);
        }
        else
        {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.ad_add_select_map);
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Setea el resultado y cierra la activity
     */
    private void finishWithResult()
    {
        // Edit mode returns the ad with its new location; otherwise the extras depend on where the
        // screen was opened from.
        if (ad != null)
            finishEditing();
        else
        {
            Intent resultIntent = new Intent();
            // Regular flow: location and region are each optional, and the dropdown path is sent
            // only together with a region.
            if (!fromPhotoList)
            {
                if (location != null)
                    resultIntent.putExtra("EXTRA_KEY_INTENT_ADD_AD_LOCATION", location);
                if (region != null)
                {
                    resultIntent.putExtra("EXTRA_KEY_INTENT_DROPDOWN_REGION", (Parcelable) region);
                    resultIntent.putExtra("EXTRA_KEY_INTENT_ADD_DROPDOWN_PATH", dropdownPath);
                }
            }
            else
            {

                // Photo-list flow stores the selection, so a later visit to onMapReady restarts
                // from getAddLocation.
                AppPreferences.getInstance().setAddLocation(location);
                AppPreferences.getInstance().setAddRegion(region);
                AppPreferences.getInstance().setAddAddress(address);
                resultIntent.putExtra("EXTRA_KEY_INTENT_ADD_AD_REGION", (Parcelable) region);
                resultIntent.putExtra("EXTRA_KEY_INTENT_ADD_AD_LOCATION", location);
                resultIntent.putExtra("EXTRA_KEY_INTENT_ADD_LOCATION_ADDRESS", address);
            }

            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    private void finishEditing()
    {
        // Tracks the edit event with the ad id, then returns region, location, address and the
        // same ad object under "AD".
        if (ad != null)
        {
            EventTracker.getInstance().trackEvent("EDIT",
                    "EDIT_LOCATION",
                    StringUtils.valueOf(ad.getId()));

            Intent resultIntent = new Intent();

            resultIntent.putExtra("EXTRA_KEY_INTENT_ADD_AD_REGION", (Parcelable) region);
            resultIntent.putExtra("EXTRA_KEY_INTENT_ADD_AD_LOCATION", location);
            resultIntent.putExtra("EXTRA_KEY_INTENT_ADD_LOCATION_ADDRESS", address);
            resultIntent.putExtra("AD", ad);

            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Coloca el marcador en la ubicación dada
     *
     * @param location ubicación
     */
    private void placeMarker(LatLng location)
    {
        // Uses the region's own map zoom when it is positive, otherwise 15; a region with zoom 0
        // and a null region both give 15.
        int zoom = region != null && region.getMapZoom() > 0 ? region.getMapZoom() :
                15;
        placeMarkerWithZoom(location, zoom);
    }

    private void placeMarkerWithZoom(LatLng location, int zoom)
    {
        if (map != null && location != null)
        {
            // Clears earlier markers so only one is ever shown, then centres the camera on it at
            // the given zoom.
            map.clear();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(location);
            // Marker icon drawable
            markerOptions.icon(BitmapDescriptorFactory.fromResource(2131231645));
            map.addMarker(markerOptions);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoom));
        }
    }

    private void setupMapViews()
    {
        approxZoneSwitch = findViewById(R.id.switch_approx_zone);
        // The switch shows or hides the approximate-zone overlay; with it on, the point follows
        // the camera instead of taps.
        approxZoneSwitch.setOnCheckedChangeListener(this::onApproxZoneToggled);

        TextView tvApproxZone = findViewById(R.id.tv_approx_zone);
        tvApproxZone.setText(ResourceStrings.get(R.string.TR_CREAR_ZONA_APROXIMADA));
        approxZoneView = findViewById(R.id.view_approx_zone);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.ad_add_select_map);
        mapFragment.getMapAsync(this);

        myLocationButton = findViewById(R.id.fab_my_location);
        myLocationButton.setOnClickListener(this::requestLocationPermission);

        okButton = findViewById(R.id.fab_location_ok);
        okButton.setOnClickListener(this::onOkClicked);

        addressContainer = findViewById(R.id.ll_location_address);
        TextView addressTitle = findViewById(R.id.tv_location);
        addressTitle.setText(ResourceStrings.get(R.string.TR_UBICACION));

        addressView = findViewById(R.id.tv_location_address);

        // Runs when the address panel slides in: its start moves the my-location button up by
        // 105dp over 150ms, and its end shows the OK button.
        slideListener = new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensionUtils.toPixels(AdAddPickLocationMapActivity.this, 105));
                translateAnimation.setDuration(150);
                translateAnimation.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        // The translation is cleared and replaced by a real bottom margin of 121dp
                        // so the button stays put and its touch area moves with it.
                        myLocationButton.clearAnimation();
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) myLocationButton.getLayoutParams();
                        layoutParams.bottomMargin = DimensionUtils.toPixels(AdAddPickLocationMapActivity.this, 121);
                        myLocationButton.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }
                });
                myLocationButton.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                okButton.show();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        };
    }

    private void setupToolbar()
    {
        Toolbar myToolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CollapsingToolbarLayout toolbarLayout = findViewById(R.id.collapsing_toolbar);
        toolbarLayout.setTitle(ResourceStrings.get(R.string.TR_DONDE_SE_UBICA_SU_BIEN));

        EditText etSearchToolbar = findViewById(R.id.et_search_toolbar);
        etSearchToolbar.setHint(ResourceStrings.get(R.string.TR_BUSCAR_UBICACION));
        etSearchToolbar.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.white_trans_54), PorterDuff.Mode.SRC_IN);
        etSearchToolbar.setOnClickListener(this::onSearchClicked);

        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            // Captured on the first callback only and reused, as the later offsets are measured
            // against it.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // verticalOffset runs from 0 when expanded to -scrollRange when collapsed; with a
                // range of 300px the map's bottom padding goes from 300 to 0, keeping the map's
                // centre in the part not covered.
                if (scrollRange == -1)
                    scrollRange = appBarLayout.getTotalScrollRange();

                if (map != null)
                    map.setPadding(0, 0, 0, scrollRange + verticalOffset);
            }
        });
    }

    private void applyRegion(Region selectedRegion)
    {
        region = selectedRegion;
        // A region is applied only if it has a position and a positive zoom; any other region, or
        // null, gives the country default.
        if (region != null && region.getPosition() != null && region.getMapZoom() > 0)
        {
            // If the map is not ready the camera is left alone, and onMapReady later applies the
            // stored region.
            if (map != null)
            {
                map.clear();

                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(region.getPosition(), region.getMapZoom());
                map.animateCamera(cameraUpdate);
            }
        }
        else
        {
            moveToDefaultPosition();
        }
    }

    /**
     * Blocks the UI with a progress dialog until the future completes; ErrorHandlerBiConsumer gets
     * this activity for the completion step.
     */
    private void showProgressUntil(CompletableFuture future)
    {
        showProgressDialog(true);
        future.whenComplete(new ErrorHandlerBiConsumer(this));
    }

    /* ******************************************** Overrides ******************************************** */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results for request code 1004 carry the chosen Node under EXTRA_KEY_INTENT_NODE; other
        // codes go to the superclass.
        if (requestCode == 1004)
        {
            if (resultCode == RESULT_OK && data != null)
            {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("EXTRA_KEY_INTENT_NODE"))
                {
                    Node selectedRegion = (Node) extras.getSerializable("EXTRA_KEY_INTENT_NODE");
                    if (selectedRegion != null && selectedRegion.getData() != null)
                    {
                        // Turning the switch on first runs onApproxZoneToggled, which clears the
                        // map; applyRegion then moves the camera, and onCameraIdle sets location
                        // to the region centre.
                        approxZoneSwitch.setChecked(true);
                        region = (Region) selectedRegion.getData();
                        applyRegion(region);
                    }
                }
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Edit mode, or no point chosen yet, leaves normally; otherwise back submits the point
        // through the geocode request rather than dropping it.
        if (ad != null || location == null || (location.latitude == 0 && location.longitude == 0))
            super.onBackPressed();
        else
            fetchAddress();
    }

    @Override
    public void onCallObtained(final String serviceId, final ApiResponse response)
    {
        // Both answers are handled on the UI thread because they show dialogs and may finish the
        // activity.
        if ("SERVICE_EDIT_AD".equals(serviceId))
        {
            runOnUiThread(() ->
                    AdAddPickLocationMapActivity.this.handleEditAdResponse(response));
        }
        else if ("POST_GEOCODE".equals(serviceId))
        {
            runOnUiThread(() -> AdAddPickLocationMapActivity.this.handleGeocodeResponse(response));
        }
    }

    @Override
    public void onCameraIdle()
    {
        if (map != null)
        {
            // Only in approximate-zone mode does moving the camera change the point; in marker
            // mode the point changes through taps.
            if (approxZoneView.getVisibility() == View.VISIBLE)
                updateLocationFromCamera();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_add_select_map);

        // Extras are read before the views are set up, so ad, region and location are known when
        // onMapReady runs.
        readIntentExtras();

        setupToolbar();
        setupMapViews();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onError(final ServiceError error)
    {
        // Any service error shows a dialog that finishes the activity once it is dismissed.
        runOnUiThread(() -> AdAddPickLocationMapActivity.this.showLocationError(error));
    }

    @Override
    public void onMapClick(LatLng point)
    {
        // Taps are ignored while the approximate zone is shown, as the camera centre then defines
        // the point.
        if (approxZoneView.getVisibility() != View.VISIBLE)
        {

            // Edit entry with an ad at (0,0) and a region with a non-zero position: the marker and
            // address use the region centre, and the location field stays (0,0).
            if (ad != null && region != null && region.getPosition().latitude != 0 && region.getPosition().longitude != 0
                    && point.latitude == 0 && point.longitude == 0) // Paso por aqui solamente al entrar a esta activity a traves de la edicion de la ad
            {
                placeMarker(region.getPosition());

                Location location = new Location("newLocation");
                location.setLatitude(region.getPosition().latitude);
                location.setLongitude(region.getPosition().longitude);
                reverseGeocode(location);
            }
            else
            {
                // Regular tap: the point becomes the location, gets a marker and starts a reverse
                // geocode for the address panel.
                this.location = point;
                map.clear();
                placeMarker(point);

                Location location = new Location("newLocation");
                location.setLatitude(point.latitude);
                location.setLongitude(point.longitude);
                reverseGeocode(location);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        if (googleMap != null)
        {
            // Stored before the listeners and the start position are set, since the methods called
            // below check map for null.
            map = googleMap;

            // Setup the map functions
            map.setOnMapClickListener(this);
            map.setOnCameraIdleListener(this);

            //set map type
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            //disabled zoom controls
            map.getUiSettings().setZoomControlsEnabled(false);

            // Set the default padding on the map
            map.setPadding(0, 0, 0, DimensionUtils.toPixels(AdAddPickLocationMapActivity.this,
                    112));

            // Start priority: the edited ad's point, then a stored add location, then a non-zero
            // intent location, then the region, then the country default.
            if (ad != null)
                onMapClick(ad.getLatLng());
            else if (AppPreferences.getInstance().getAddLocation() != null)
                onMapClick(AppPreferences.getInstance().getAddLocation());
            else
            {
                if (location != null && location.latitude != 0 && location.longitude != 0)
                    placeMarker(location);
                else if (region != null)
                    applyRegion(region);
                else
                    moveToDefaultPosition();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle presses on the action bar items
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Category pair is built before tracking so both screen-view calls report the same screen
        // name and page type.
        Pair<String, String> categories = buildAnalyticsPair();
        EventTracker.getInstance().trackScreen("AD_PUBLISH_LOCATION_MAP");
        Analytics.dispatchScreenView(this, "AD_PUBLISH_LOCATION_MAP",
                AnalyticsParams.of("PAGE_TYPE", ad == null ? "PUBLISH" : "OTHER"), categories.first, categories.second);
    }

    @Override
    public void permissionGranted(String permission)
    {
        // Nothing happens when location services are off; otherwise the fix goes to a
        // LocationConsumer bound to this activity.
        if (GenericUtils.checkLocationEnabled(this))
            showProgressUntil(LocationUtils.getMyLocation().thenAccept(new LocationConsumer(this)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    private Pair<String, String> buildAnalyticsPair()
    {
        // Category from the ad's slug looked up in the application, or, with no ad or no match,
        // the category stored for the new ad.
        final Optional categories = Optional.ofNullable(ad)
                .map(new CategorySlugFunction())
                .map(new ApplicationLookupFunction(Encuentra24Application.getInstanceOrNull()))
                .or(AdAddPickLocationMapActivity::findStoredCategory);
        // Both lookups can come back empty, so either string in the returned pair may be null.
        final Optional parent = categories.map(new CategoryParentFunction())
                .map(new ApplicationLookupFunction(Encuentra24Application.getInstanceOrNull()))
                .map(new CategoryNameFunction());
        final Optional name = categories.map(new CategoryNameFunction());

        return Pair.create((String) parent.orElse(null), (String) name.orElse(null));
    }

    /**
     * Geocode the location,
     * then it will trigger the showAddress method to
     * show the address to the user.
     */
    private void reverseGeocode(Location location)
    {
        // Without a Geocoder the address is set to empty and the panel is left unchanged.
        if (!Geocoder.isPresent())
        {
            address = "";
            return;
        }

        GeocodeTask mTask = new GeocodeTask(this);
        // The array is passed as the varargs array itself, so doInBackground receives a real
        // Location[] and its cast succeeds.
        mTask.execute(new Location[]{location});
    }

    private void updateLocationFromCamera()
    {
        if (map != null)
        {
            // Camera target becomes the point, then its address is looked up for the panel.
            location = map.getCameraPosition().target;
            Location loc = new Location("newLocation");
            loc.setLatitude(map.getCameraPosition().target.latitude);
            loc.setLongitude(map.getCameraPosition().target.longitude);
            reverseGeocode(loc);
        }
    }

    private void readIntentExtras()
    {
        // (0,0) marks that no location was passed.
        location = new LatLng(0.0, 0.0);
        Bundle extras = getIntent().getExtras();
        // rootNode is read first because the edit branch below needs it to look up the ad's region
        // by slug.
        if (extras != null && extras.containsKey("EXTRA_KEY_INTENT_NODE"))
            rootNode = (Node) extras.getSerializable("EXTRA_KEY_INTENT_NODE");
        if (extras != null && extras.containsKey("AD"))
        {
            ad = getIntent().getParcelableExtra("AD");
            // A slug that is not in the tree leaves region null, and the region is then asked for
            // later.
            Node selectedRegionNode = Node.findChildWithSlug(rootNode, ad.getRegionSlug());
            if (selectedRegionNode != null)
                region = (Region) selectedRegionNode.getData();
        }
        else
        {
            // New-ad flow: region, dropdown path and location come from the extras; location keeps
            // (0,0) when its key is absent.
            region = getIntent().getParcelableExtra("EXTRA_KEY_INTENT_DROPDOWN_REGION");
            dropdownPath = getIntent().getStringExtra("EXTRA_KEY_INTENT_ADD_DROPDOWN_PATH");
            if (extras != null && extras.containsKey("EXTRA_KEY_INTENT_ADD_AD_LOCATION"))
                location = getIntent().getParcelableExtra("EXTRA_KEY_INTENT_ADD_AD_LOCATION");
        }
        if (extras != null && extras.containsKey("EXTRA_KEY_INTENT_ADD_PHOTO_LIST_NEW_AD"))
            fromPhotoList = true;
    }

    private void hideApproxZone()
    {
        // Steps run in order: fade the overlay, hide the OK button, then hide the address panel
        // and move the my-location button down.
        AnimationUtilsE24.fadeOut(this, approxZoneView, null);
        okButton.hide(new FloatingActionButton.OnVisibilityChangedListener()
        {

            @Override
            public void onHidden(FloatingActionButton fab)
            {
                super.onHidden(fab);
                AnimationUtilsE24.hideBottomGone(AdAddPickLocationMapActivity.this, addressContainer, null);
                // Moves the button down by the same 105dp the slide listener moved it up, and its
                // end sets a 16dp margin (121 - 105).
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, DimensionUtils.toPixels(AdAddPickLocationMapActivity.this, 105));
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        myLocationButton.clearAnimation();
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) myLocationButton.getLayoutParams();
                        layoutParams.bottomMargin = DimensionUtils.toPixels(AdAddPickLocationMapActivity.this, 16);
                        myLocationButton.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }
                });

                myLocationButton.startAnimation(translateAnimation);
            }
        });
    }

    private void hideKeyboard()
    {
        // Only when a view has focus
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from.
        if (view != null)
        {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fallback for the category lookup when there is no ad or no category could be resolved from
     * it.
     */
    private static Optional findStoredCategory()
    {
        return Optional.ofNullable(AppPreferences.getInstance().getAddCategory());
    }

    private void onRetryClicked(NetworkConnectionDialog newFragment, View view)
    {
        newFragment.dismiss();
        fetchAddress();
    }

    /**
     * Returns the edited ad taken from the AdResult response once the user confirms.
     */
    private void onEditDialogOk(ApiResponse response, DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("AD", ((AdResult) response).getAd());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A success shows a confirmation dialog whose button finishes with the edited ad; a failure
     * shows the response's message or a default one.
     */
    private void handleEditAdResponse(ApiResponse response)
    {
        dismissProgressDialog();
        if (response.isOk())
            DialogUtils.showErrorDialogWithPositiveButton(this,
                    null,
                    ResourceStrings.get(R.string.TR_ANUNCIO_EDITADO_CORRECTAMENTE),
                    (dialog, which) -> AdAddPickLocationMapActivity.this.onEditDialogOk(response, dialog, which));
        else
            DialogUtils.showErrorDialog(this,
                    null,
                    response.resolveMessage(ResourceStrings.get(R.string.TR_ERROR_UPDATING_AD)));
    }

    /**
     * A successful geocode replaces region with the server's region; after a failure a region
     * already known is kept, and without one the user must pick one.
     */
    private void handleGeocodeResponse(ApiResponse response)
    {
        dismissProgressDialog();
        if (response.isOk())
        {
            region = ((GeocodeResponse) response).getRegion();
            submitIfValid();
        }
        else if (region == null)
            LaunchUtilsBase.launchRegionDropdownActivity(this, rootNode);
        else
            submitIfValid();
    }

    private void showLocationError(final ServiceError error)
    {
        dismissProgressDialog();
        // Uses the error's own message when present, else a generic text; both dialogs finish the
        // activity.
        if (error != null && !StringUtils.isEmpty(error.getMessage()))
            DialogUtils.showErrorDialogWithActivityToFinish(this,
                    ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    error.getMessage());
        else
            DialogUtils.showErrorDialogWithActivityToFinish(this,
                    ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
    }

    private void onApproxZoneToggled(CompoundButton button, boolean checked)
    {
        // On: the overlay fades in, the address panel slides in if hidden, markers go, and the
        // point jumps to the camera centre.
        if (checked)
        {
            AnimationUtilsE24.fadeIn(this, approxZoneView, null);
            if (addressContainer.getVisibility() == View.GONE)
                AnimationUtilsE24.showBottom(this, addressContainer, slideListener);
            if (map != null)
            {
                map.clear();
                updateLocationFromCamera();
            }
        }
        else
        {
            hideApproxZone();
        }
    }

    private void requestLocationPermission(View view)
    {
        // Location permission icon drawable and request code
        super.setPermissionCheck(
                R.string.TR_PERMISSION_LOCATION_RATIONALE,
                R.string.TR_PERMISSION_LOCATION,
                2131231633,
                2);
        super.checkPermission();
    }

    private void onOkClicked(View view)
    {
        fetchAddress();
    }

    /**
     * The search field does not search as you type; a tap opens the region dropdown with the
     * region tree.
     */
    private void onSearchClicked(View view)
    {
        hideKeyboard();
        LaunchUtilsBase.launchRegionDropdownActivity(this, rootNode);
    }

    private void submitIfValid()
    {
        // A failed check has already sent the user to the region dropdown or shown a toast, so
        // nothing else happens here.
        if (validateInput())
            finishWithResult();
    }

    private boolean validateInput()
    {
        // True means the input passed; it turns false on the first failing check.
        boolean notValid = true;

        // With no region the user is sent to the dropdown, and the location check is skipped.
        if (region == null)
        {
            notValid = false;
            LaunchUtilsBase.launchRegionDropdownActivity(this, rootNode);
        }

        if (!notValid)
            return false;

        if (location == null)
        {
            notValid = false;
            Toast.makeText(AdAddPickLocationMapActivity.this,
                    ResourceStrings.get(R.string.TR_DEBE_DEFINIR_UBICACION),
                    Toast.LENGTH_LONG).show();
        }

        return notValid;
    }

    /**
     * Closes the progress dialog shown by showProgressUntil, whether the future completed or
     * failed.
     */
    private void onFutureDone(Object unusedItem, Throwable t)
    {
        hideProgressDialog();
    }

    /**
     * Marker mode treats the fix like a tap; zone mode only moves the camera, and onCameraIdle
     * then sets the point again from the camera centre.
     */
    public void onLocationReceived(final Location location)
    {
        dismissProgressDialog();
        this.location = new LatLng(location.getLatitude(), location.getLongitude());
        if (approxZoneView.getVisibility() != View.VISIBLE)
        {
            onMapClick(this.location);
        }
        else
            map.animateCamera(CameraUpdateFactory.newLatLng(this.location));
    }

    /**
     * Static entry point taking the activity, forwarding the result and throwable of a completed
     * future to onFutureDone.
     */
    public static void completeFuture(final AdAddPickLocationMapActivity activity, final Object unusedItem, final Throwable t)
    {
        activity.onFutureDone(unusedItem, t);
    }

    /**
     * Static accessors below give GeocodeTask and callers in this package access to the activity's
     * private fields.
     */
    static String getAddress(final AdAddPickLocationMapActivity activity)
    {
        return activity.address;
    }

    static Animation.AnimationListener getSlideListener(final AdAddPickLocationMapActivity activity)
    {
        return activity.slideListener;
    }

    static View getApproxZoneView(final AdAddPickLocationMapActivity activity)
    {
        return activity.approxZoneView;
    }

    static FloatingActionButton getOkButton(final AdAddPickLocationMapActivity activity)
    {
        return activity.okButton;
    }

    static FloatingActionButton getMyLocationButton(final AdAddPickLocationMapActivity activity)
    {
        return activity.myLocationButton;
    }

    static GoogleMap getMap(final AdAddPickLocationMapActivity activity)
    {
        return activity.map;
    }

    static LinearLayout getAddressContainer(final AdAddPickLocationMapActivity activity)
    {
        return activity.addressContainer;
    }

    static TextView getAddressView(final AdAddPickLocationMapActivity activity)
    {
        return activity.addressView;
    }

    static void setAddress(final AdAddPickLocationMapActivity activity, final String address)
    {
        activity.address = address;
    }

    /**
     * Reverse geocodes a single location off the UI thread with the platform Geocoder and shows
     * the first address line.
     */
    private class GeocodeTask extends AsyncTask
    {
        final Context context;

        GeocodeTask(final Context context)
        {
            this.context = context;
        }

        @Override
        protected Object doInBackground(final Object[] arr)
        {
            return geocodeInBackground((Location[]) arr);
        }

        private String geocodeInBackground(Location... locations)
        {
            // Uses the device locale, so the address line comes back in the user's language where
            // the geocoder supports it.
            final Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            final Location location = locations[0];
            List<Address> addresses = null;

            try
            {
                // Asks for at most one result; only the first line of that address is used.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
            catch (final IOException ioException)
            {
                ioException.printStackTrace();
                // Network or I/O failure yields an empty address instead of an error, and the
                // panel then shows empty text.
                return "";
            }
            catch (final IllegalArgumentException illegalArgumentException)
            {
                illegalArgumentException.printStackTrace();
                // Out-of-range latitude or longitude is handled the same way, giving an empty
                // string.
                return "";
            }
            return addresses != null && addresses.size() > 0 ? addresses.get(0).getAddressLine(0) : "";
        }

        @Override
        protected void onPostExecute(final Object location)
        {
            showAddress((String) location);
        }

        protected void showAddress(final String address)
        {
            // Zone mode stores and shows the address wrapped in TR_CERCA_DE; marker mode stores
            // and shows it unchanged.
            if (getApproxZoneView(AdAddPickLocationMapActivity.this).getVisibility() == View.VISIBLE)
            {
                AdAddPickLocationMapActivity.setAddress(AdAddPickLocationMapActivity.this, String.format(ResourceStrings.get(R.string.TR_CERCA_DE), address));
                getAddressView(AdAddPickLocationMapActivity.this).setText(getAddress(AdAddPickLocationMapActivity.this));
            }
            else
            {
                getAddressView(AdAddPickLocationMapActivity.this).setText(address);
                AdAddPickLocationMapActivity.setAddress(AdAddPickLocationMapActivity.this, address);
            }
            // Shows the panel only the first time, so the slide listener's button moves run once
            // per appearance.
            if (getAddressContainer(AdAddPickLocationMapActivity.this).getVisibility() == View.GONE)
                AnimationUtilsE24.showBottom(AdAddPickLocationMapActivity.this, getAddressContainer(AdAddPickLocationMapActivity.this), getSlideListener(AdAddPickLocationMapActivity.this));
        }
    }
}
