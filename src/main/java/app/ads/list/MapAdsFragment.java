/*
 * Shows the classified ads of one filter as markers on a Google map, with a horizontal strip of ad
 * cards below it, and keeps the two in step. When the map is ready, the camera is placed from the
 * filter's coordinates, from a region's position in a cached region tree, or at the country
 * default. Each camera stop may then request the ads inside the visible bounds. Replies arrive
 * through ResponseCallback, are moved onto the main thread and are dispatched by request name in
 * onServiceResult, where only the newest map request is applied. Marker titles carry card
 * positions, so a marker tap scrolls the strip, and scrolling the strip enlarges the first fully
 * visible card and highlights its marker.
 */
package app.ads.list;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mapads.AdListParser;
import mapads.AdListResponse;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.bridge.AppPreferences;
import app.dialog.NetworkConnectionDialog;
import app.listing.AdMapAdapter;
import app.parser.AdParser;
import app.parser.AdResult;
import app.parser.TreeDropDownParser;
import app.parser.TreeResult;

import app.analytics.Analytics;

import cl.evveria.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdMap;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.Filter;
import com.renvarix.encuentra24.model.GPS;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LocationUtils;
import com.renvarix.encuentra24.utils.PermissionCheckFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import java9.util.concurrent.CompletableFuture;

import requests.RealEstateStatsRequest;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import util2.DimensionUtils;
import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

import app.ads.list2.AdListRequest;

public class MapAdsFragment extends PermissionCheckFragment implements OnMapReadyCallback, ResponseCallback, GoogleMap.OnCameraIdleListener, AdMapAdapter.OnAdMapClickListener {

    /**
     * Host activity, set in onAttach; used for the toolbar, filter screen and location actions.
     */
    private MapAdsHost lsn;
    private GoogleMap googleMap;
    private FrameLayout fl;
    /**
     * While true, updateMarkers may fit the camera to the markers; onCameraIdle and applyFilter
     * set it to false before requesting.
     */
    private boolean log = true;
    /**
     * Gates camera-idle reloads. It becomes true when no region needs resolving, or once the
     * region tree reply has arrived, whether it succeeded or failed.
     */
    private boolean isR = false;
    private Node regionTree;
    private Handler handler;
    /**
     * Kept apart from handler so updateMarkers can cancel only the pending delayed marker drops.
     */
    private Handler markerHandler;
    private Filter filter;
    private long lastRequestTime = 0;
    /**
     * Ads first seen in the latest map reply; their markers drop in with a bounce.
     */
    private List shownAds;
    /**
     * Ads of the latest reply; after the merge in onServiceResult, only those not already
     * displayed remain here.
     */
    private List loadedAds;
    /**
     * Request ids of map requests whose replies may still be applied; cleared before each new
     * request so older replies are ignored.
     */
    private List pendingRequests;
    /**
     * Total count reported by the server for the area, compared with the size of loadedAds before
     * fitting the camera.
     */
    private int totalAds;
    /**
     * Region filter value, a comma-separated slug list until the region reply narrows it to one
     * slug; moveCameraToNode then replaces it with the slug of the region the camera moved to.
     */
    private String alr;
    private FrameLayout toolbar;
    private AdMapAdapter adapter;
    /**
     * Card view currently scaled up by highlightFirstVisible; reset to null by refreshAdapter.
     */
    private View actualView;
    private AdMap actualMap;
    private RecyclerView recyclerView;
    private LinearLayoutManager llm;
    /**
     * Number of ads in the current list whose markers are placed or skipped; when it reaches the
     * list size, the strip scrolls to its start and highlights.
     */
    private int count;

    /**
     * Bounds at the previous request, written as a side effect of getNorthEastGps and
     * getSouthWestGps. Because it starts as a zero-size box at (0,0), the first camera-idle check
     * compares against a distance of zero.
     */
    private LatLngBounds mapView = new LatLngBounds(new LatLng(0, 0), new LatLng(0, 0));

    /**
     * Ads present both in the previous display and in the latest reply; their markers are re-added
     * at once without animation.
     */
    private final List ad = new ArrayList<>();
    /**
     * -1 means no card is highlighted, so the next highlight always applies.
     */
    private int actualPosition = -1;


    /**
     * Callbacks the host activity must provide; onAttach throws when the context does not
     * implement it.
     */
    public interface MapAdsHost {
        void openFilter();

        void setToolbarVisible(boolean visible);

        void openMyLocation();
    }

    /**
     * Slides the toolbar in from, or out to, the top with the AnimationUtilsE24 helpers, passing
     * no listener.
     */
    public void setToolbarShown(boolean shown) {
        if (shown) {
            AnimationUtilsE24.showTop(getActivity(), toolbar, null);
        } else {
            AnimationUtilsE24.hideTop(getActivity(), toolbar, null);
        }
    }

    /**
     * Turns off the map's my-location layer; does nothing before the map is ready.
     */
    public void disableMyLocation() {
        if (googleMap != null && googleMap.isMyLocationEnabled()) {
            googleMap.setMyLocationEnabled(false);
        }
    }

    /**
     * Configures PermissionCheckFragment with the location rationale, label and icon, then starts
     * the check; permissionGranted runs if access is given.
     */
    public void requestLocationPermission() {
        super.setPermissionCheck(R.string.TR_PERMISSION_LOCATION_RATIONALE, R.string.TR_PERMISSION_LOCATION, R.drawable.ic_location, 2);
        checkPermission();
    }





    /**
     * The cast error is rethrown with the context's description, so a wrong host fails at attach
     * time instead of at first use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            lsn = (MapAdsHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement callback");
        }
    }

    public MapAdsFragment() {
        // Required empty public constructor
    }

    /**
     * Both handlers are bound to the looper of the thread running onCreate, the main thread, so
     * work posted to them runs there. The filter is read back from the arguments written by
     * newInstance, and its category slug is logged as an analytics event.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        markerHandler = new Handler();
        loadedAds = new ArrayList();
        pendingRequests = new ArrayList();
        if (getArguments() != null) {
            filter = getArguments().getParcelable("filter");
        }
        Analytics.getInstance().logEvent("AD", "AD_MAP", StringUtils.sanitize(filter.getCategorySlug()));

    }

    /**
     * The map is only requested when a filter is present; without one, the host is told to hide
     * the toolbar. The two floating buttons delegate to the host, and the list button calls
     * setToolbarVisible(false) on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_map_ads, container, false);
        if (filter != null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        } else {
            lsn.setToolbarVisible(false);
        }
        fl = v.findViewById(R.id.layout_progress_gif);
        toolbar = v.findViewById(R.id.fl_toolbar);
        Button btn = v.findViewById(R.id.btn_show_map);
        btn.setText(ResourceStrings.getString(R.string.TR_LISTA));
        btn.setOnClickListener(view -> lsn.setToolbarVisible(false));
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (view, windowInsets) -> {
            return applyWindowInsets(view, windowInsets);
        });
        FloatingActionButton fab = v.findViewById(R.id.my_location_fab);
        fab.setOnClickListener(view -> onMyLocationClick(view));
        FloatingActionButton fab2 = v.findViewById(R.id.filter_fab);
        fab2.setOnClickListener(view -> onFilterClick(view));
        setupRecyclerView(v);
        setToolbarShown(true);
        return v;
    }

    /**
     * Sets up the card strip as a horizontal list. The right padding is the screen width minus
     * 230dp, leaving a 230dp-wide area at the left so even the last card can scroll into first
     * place. For example, on a 1080px screen where 230dp is 690px, the padding is 390px. Only
     * horizontal scroll movement re-runs highlightFirstVisible.
     */
    private void setupRecyclerView(View v) {
        DisplayMetrics displayMetrics = Encuentra24Application.getAppContext().getResources().getDisplayMetrics();
        recyclerView = v.findViewById(R.id.recycler_map_ads_list);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), displayMetrics.widthPixels - DimensionUtils.dpToPx(230), recyclerView.getPaddingBottom());
        recyclerView.setHasFixedSize(false);
        adapter = new AdMapAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0)
                    highlightFirstVisible();
            }
        });
    }

    /**
     * Pads the toolbar below the status bar and 8dp from the right edge, then consumes the insets
     * so they are not passed further down.
     */
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        view.setPadding(0, windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top, DimensionUtils.dpToPx(8), 0);
        return WindowInsetsCompat.CONSUMED;
    }

    private void onMyLocationClick(View view) {
        lsn.openMyLocation();
    }

    private void onFilterClick(View view) {
        lsn.openFilter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A region filter starts loading the region tree, whose reply later moves the camera; without
     * one, isR is set at once so the first camera stop requests ads. The initial camera uses the
     * filter's lat, lng and zoom strings when lat and lng exist, otherwise the country's default
     * position.
     */
    @Override
    public void onMapReady(GoogleMap extensionMap) {
        if (filter.getFilterValue("region") != null) {
            alr = filter.getFilterValue("region");
            loadData();
        } else {
            isR = true;
        }
        googleMap = extensionMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if (filter.getFilterValue("lat") != null && filter.getFilterValue("lng") != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(filter.getFilterValue("lat")), Double.parseDouble(filter.getFilterValue("lng"))), Float.parseFloat(filter.getFilterValue("zoom"))));
        } else {
            GPS gps = Country.getDefaultPosition(AppPreferences.getInstance3().getCountryId());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(gps.getLat(), gps.getLon()), gps.getZoom()));
        }
        googleMap.setOnMarkerClickListener(new MarkerClickAdapter(this));
        // Every camera stop goes to onCameraIdle, which decides whether to reload ads.
        googleMap.setOnCameraIdleListener(this);
        // Padding of 90dp at the top and 238dp at the bottom keeps the map's focus between the
        // toolbar and the card strip.
        googleMap.setPadding(0, DimensionUtils.dpToPx(90), 0, DimensionUtils.dpToPx(238));
    }

    /**
     * Shows the location dot but hides the built-in button, because the fragment's own my-location
     * button goes through the host. When location services are on, the overlay stays until the
     * location future completes, and a located result animates the camera there.
     */
    @Override
    public void permissionGranted() {
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            if (GenericUtils.checkLocationEnabled(getActivity())) {
                showProgressUntil(LocationUtils.getMyLocation().thenAccept(location -> moveToLocation((Location) location)));
            }
        }
    }

    /**
     * Hides the overlay first, then animates to the location at zoom level 14.
     */
    public void moveToLocation(Location location) {
        hideProgress();
        LatLng series = new LatLng(location.getLatitude(), location.getLongitude());
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(series, 14));
    }

    /**
     * Loads the region tree with a 24-hour cache TTL (86400000 ms); the reply comes back through
     * onCallObtained. When offline, a dialog offers a retry that dismisses it and calls loadData
     * again, as often as the user retries.
     */
    private void loadData() {
        if (NetworkUtils.isConnected(getActivity())) {
            showProgress();
            TreeDropDownParser parser = new TreeDropDownParser(TreeDropDownParser.regionMapper);
            NetworkService curService = new NetworkService(parser);
            curService.setCacheTtl(86400000L);
            curService.execute(new RealEstateStatsRequest(), this);
        } else {
            NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener(view -> onNoInternetRetry(dialog, view));
            dialog.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");

        }
    }

    private void onNoInternetRetry(NetworkConnectionDialog alert, View v) {
        alert.dismiss();
        loadData();
    }

    /**
     * Called by the network layer; posting to handler moves handling onto the main thread, so
     * onServiceResult can touch views.
     */
    @Override
    public void onCallObtained(String t, ApiResponse response) {
        handler.post(() -> onServiceResult(response, t));
    }

    /**
     * Shows the error dialog on the UI thread.
     */
    @Override
    public void onError(ServiceError error) {
        getActivity().runOnUiThread(() -> showError(error));
    }

    /**
     * Shows the overlay and registers ErrorConsumer with whenComplete, which fires for both normal
     * and exceptional completion.
     */
    private void showProgressUntil(CompletableFuture future) {
        showProgress();
        future.whenComplete(new ErrorConsumer(this));
    }

    /**
     * Static relay into the private onCompletion for code that holds only an owner reference.
     */
    static void forwardCompletion(MapAdsFragment owner, Object o, Throwable throwable) {
        owner.onCompletion(o, throwable);
    }

    /**
     * Marker titles hold the card index written in updateMarkers, so the strip scrolls to the
     * matching card when that index is in range. Returning true consumes the tap, so the map skips
     * its default camera move and info window.
     */
    static boolean handleMarkerClick(MapAdsFragment owner, Marker marker) {
        int pos = Integer.parseInt(marker.getTitle());
        if (pos < owner.adapter.getAds().size()) {
            owner.recyclerView.smoothScrollToPosition(pos);
        }
        return true;
    }

    /**
     * Hides the overlay whatever the value or error.
     */
    private void onCompletion(Object o, Throwable throwable) {
        hideProgress();
    }

    /**
     * Dispatches a successful reply by request name. On failure, only the region case acts,
     * setting isR so camera-idle reloads still start.
     */
    private void onServiceResult(ApiResponse response, String t) {
        if (response.isOk()) {
            switch (t) {
                case "SERVICE_GET_AD_REGION":

                    isR = true;
                    hideProgress();

                    if (response instanceof TreeResult) {
                        regionTree = ((TreeResult) response).getNode();

                        // With a region list, only the first slug is looked up; if several were
                        // selected, the camera targets that region's parent. For example, alr
                        // "a,b" becomes "a" and the camera goes to the parent of node a, while "a"
                        // alone goes to node a.
                        if (!alr.isEmpty()) {
                            String[] splited = alr.split(",");
                            alr = splited[0];
                            Node actual = Node.findChildWithSlug(regionTree, alr);
                            if (actual != null) {
                                moveCameraToNode(splited.length > 1 ? actual.getParent() : actual);
                            }
                        }
                    }

                    break;
                case "SERVICE_GET_MAP_ADS":

                    hideProgress();
                    // Only the reply to the latest pending request is applied; replies to
                    // superseded requests are dropped here.
                    if (pendingRequests.contains(response.getRequestId())) {
                        AdListResponse adListResponse = ((AdListResponse) response);
                        loadedAds = adListResponse.getAds();
                        loadMarkerImage(adListResponse);
                        // Merge trace: a previous display of {A,B,C} and a new reply of {B,C,D}
                        // leave ad = {B,C}, shownAds = {D} and loadedAds = {D}. On the first
                        // reply, ad stays empty and shownAds holds the whole reply. Matching
                        // relies on AdMap equality.
                        if (shownAds == null) {
                            shownAds = new ArrayList();
                        } else {
                            // keep ads that are still in the new result so their markers are not re-animated
                            shownAds.addAll(ad);
                            ad.clear();
                            shownAds.retainAll(loadedAds);
                            ad.addAll(shownAds);
                            loadedAds.removeAll(shownAds);
                        }
                        shownAds.clear();
                        shownAds.addAll(loadedAds);
                        totalAds = adListResponse.getTotal();
                        updateMarkers();
                    }

                    break;
                // Opens the detail screen for the ad fetched by onAdMapClick; a null ad only hides
                // the overlay.
                case "SERVICE_GET_ADS": {
                    hideProgress();
                    AdResult result = (AdResult) response;
                    Ad ad = result.getAd();
                    if (ad != null) {
                        LaunchUtilsBase.launchAdDetailActivity(getActivity(), ad, false, true);
                    }
                    break;
                }
            }
        } else {
            switch (t) {
                case "SERVICE_GET_AD_REGION":
                    isR = true;
                    break;
            }
        }
    }

    private void showProgress() {
        fl.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        fl.setVisibility(View.GONE);
    }

    /**
     * f is how far the northeast corner moved since the last request, and s is the distance from
     * the old northeast corner to the old center. For example, if the old corner lay 10 km from
     * its center, a reload needs a move of more than 5 km unless over 3 seconds have passed.
     */
    @Override
    public void onCameraIdle() {

        LatLng nn = googleMap.getProjection().getVisibleRegion().latLngBounds.northeast;
        float[] f = new float[1];
        Location.distanceBetween(mapView.northeast.latitude, mapView.northeast.longitude, nn.latitude, nn.longitude, f);

        float[] s = new float[1];
        Location.distanceBetween(mapView.northeast.latitude, mapView.northeast.longitude, mapView.getCenter().latitude, mapView.getCenter().longitude, s);

        // reload when enough time has passed or the map moved more than half of the previous area
        if (isR && (System.currentTimeMillis() - lastRequestTime > 3000 || f[0] > s[0] / 2)) {
            // Clearing first makes the new request the only one whose reply will be applied.
            pendingRequests.clear();
            log = false;
            // buildMapAdsUrl returns the request id, or an empty string when the map is not ready.
            pendingRequests.add(buildMapAdsUrl());
        }
    }

    /**
     * Builds and sends the map-ads GET for the visible bounds and stamps lastRequestTime after
     * sending. Filter values become a search parameter of key.value pairs joined by '|', skipping
     * region and values that are null or the text "null". For example, {price: "100", rooms: "2",
     * region: "x"} gives search=price.100|rooms.2, in map order.
     */
    private Object buildMapAdsUrl() {
        Object alrToCall = "";
        if (googleMap != null) {
            StringBuilder urlBuilder = new StringBuilder("https://www.classifieds.example/api.php/v1/list/map?countryid=" + AppPreferences.getInstance3().getCountryId() + "&categoryslug=" + Uri.encode(filter.getCategorySlug()));
            HashMap parameters = filter.getFilterValues();
            if (parameters != null && parameters.size() > 0) {
                urlBuilder.append("&search=");
                for (Map.Entry<String, String> entry : (Iterable<Map.Entry<String, String>>) parameters.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value != null && !value.equals("null")) {
                        if (!key.equals("region")) {
                            urlBuilder.append(key).append(".").append(Uri.encode(value)).append("|");
                        }
                    }
                }
                // Strips the trailing separator left by the last appended pair; if no pair was
                // appended, the parameter stays empty.
                if (urlBuilder.charAt(urlBuilder.length() - 1) == '|') {
                    urlBuilder.setLength(urlBuilder.length() - 1);
                }
            }
            // The northeast corner goes in llat/llng and the southwest corner in ulat/ulng; each
            // getter call also refreshes mapView, which onCameraIdle compares against next time.
            urlBuilder.append("&llat=").append(getNorthEastGps().getLat()).append("&llng=").append(getNorthEastGps().getLon()).append("&ulat=").append(getSouthWestGps().getLat()).append("&ulng=").append(getSouthWestGps().getLon());
            ApiRequest request = new ApiRequest();
            request.setName("SERVICE_GET_MAP_ADS");
            request.setMethod("GET");
            request.setUrl(urlBuilder.toString());
            request.setCacheEnabled(true);
            NetworkService curService = new NetworkService(new AdListParser());
            curService.execute(request, this);
            lastRequestTime = System.currentTimeMillis();
            alrToCall = request.getRequestId();
        }
        return alrToCall;
    }

    /**
     * Reads the current visible bounds into mapView and returns the northeast corner with zoom 0;
     * on any exception it logs and returns null.
     */
    private GPS getNorthEastGps() {
        try {
            mapView = googleMap.getProjection().getVisibleRegion().latLngBounds;
            return new GPS(mapView.northeast.latitude, mapView.northeast.longitude, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as getNorthEastGps, but returns the southwest corner.
     */
    private GPS getSouthWestGps() {
        try {
            mapView = googleMap.getProjection().getVisibleRegion().latLngBounds;
            return new GPS(mapView.southwest.latitude, mapView.southwest.longitude, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the filter in the arguments so it survives fragment re-creation; onCreate reads it
     * back under the same key.
     */
    public static MapAdsFragment newInstance(Filter filter) {
        MapAdsFragment fragment = new MapAdsFragment();
        Bundle args = new Bundle();
        args.putParcelable("filter", filter);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Rebuilds every marker from shownAds plus ad. Delayed drops are cancelled before the clear,
     * so a marker from an earlier reply cannot appear afterwards. refreshAdapter fills both the
     * cards and newList, so marker index i equals card position i. With no ads, the bottom padding
     * is removed, the strip hides and a toast is shown; otherwise the padding returns and the
     * strip appears if it was empty.
     */
    private void updateMarkers() {

        if (shownAds != null && googleMap != null) {

            markerHandler.removeCallbacksAndMessages(null);
            try {
                googleMap.clear();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            List newList = new ArrayList();
            if (shownAds.size() + ad.size() == 0) {
                googleMap.setPadding(0, DimensionUtils.dpToPx(90), 0, 0);
                // When cards are present, they slide out first and the list is emptied at the end
                // of the animation, so the toast and the empty adapter follow the hide.
                if (adapter.getItemCount() != 0) {
                    AnimationUtilsE24.hideBottom(getActivity(), recyclerView, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            //Do nothing on animation start
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            Toast.makeText(getActivity(), ResourceStrings.getString(R.string.TR_NO_SE_HAN_ENCONTRADO_ANUNCIOS_AREA), Toast.LENGTH_SHORT).show();
                            refreshAdapter(newList);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            //Do nothing on animation repeat
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), ResourceStrings.getString(R.string.TR_NO_SE_HAN_ENCONTRADO_ANUNCIOS_AREA), Toast.LENGTH_SHORT).show();
                    refreshAdapter(newList);
                }
            } else {
                googleMap.setPadding(0, DimensionUtils.dpToPx(90), 0, DimensionUtils.dpToPx(238));
                if (adapter.getItemCount() == 0) {
                    AnimationUtilsE24.showBottom(getActivity(), recyclerView, null);
                }
                refreshAdapter(newList);
            }

            count = 0;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Ads kept from the previous display are placed at once; new ones are posted with a
            // random delay of 0 to 1499 ms and bounce in through addMarker. Ads without
            // coordinates, or with a zero latitude or longitude, get no marker but still count, so
            // the final highlight still runs.
            for (int i = 0; i < newList.size(); i++) {
                AdMap map = (AdMap) newList.get(i);
                if (map.getLatLng() != null && map.getLat() != 0 && map.getLng() != 0) {
                    LatLng series = new LatLng(map.getLat(), map.getLng());
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(series);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(map.getAdOptionMap(false)));
                    markerOptions.flat(false);
                    // The title stores the list index that handleMarkerClick reads back.
                    markerOptions.title(String.valueOf(i));
                    if (!ad.contains(map)) {
                        // new markers drop in at a random delay
                        Random rand = new Random();
                        int n = rand.nextInt(1500);
                        markerHandler.postDelayed(() -> addMarker(markerOptions, builder, map, newList), n);
                    } else {
                        Marker marker = googleMap.addMarker(markerOptions);
                        builder.include(marker.getPosition());
                        map.setMarker(marker);
                        count++;
                        // When the last ad of the list is handled, the highlight is posted to run
                        // after layout and the strip returns to its first card.
                        if (count == newList.size()) {
                            recyclerView.post(this::highlightFirstVisible);
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                } else {
                    count++;
                    if (count == newList.size()) {
                        recyclerView.post(this::highlightFirstVisible);
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
            }

            // Fits the camera to the collected bounds with 20 scaled pixels of padding, only while
            // log is true and the reply covers all ads of the area or at least 150 of them.
            if (shownAds.size() > 0 && log && (loadedAds.size() == totalAds || loadedAds.size() >= 150)) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), DimensionUtils.scaledPixels(getActivity(), 20));
                googleMap.animateCamera(cameraUpdate);
            }
        }
    }

    /**
     * Replaces the cards with shownAds plus ad, sorted by AdMap's natural order and appended into
     * the caller's newList so marker indices match card positions. The highlight state is reset so
     * the next highlightFirstVisible call always applies.
     */
    private void refreshAdapter(List newList) {
        adapter.clearAds();
        newList.addAll(shownAds);
        newList.addAll(ad);
        Collections.sort(newList);
        adapter.addAds(newList);
        actualMap = null;
        actualView = null;
        actualPosition = -1;
    }

    /**
     * Runs from markerHandler after the random delay. It adds the marker, records it on the ad,
     * plays the drop animation and advances count just like the immediate path.
     */
    private void addMarker(MarkerOptions markerOptions, LatLngBounds.Builder builder, AdMap map, List newList) {
        Marker marker = googleMap.addMarker(markerOptions);
        builder.include(marker.getPosition());
        map.setMarker(marker);
        animateMarkerBounce(marker);
        count++;
        if (count == newList.size()) {
            recyclerView.post(this::highlightFirstVisible);
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Falls back to a generic message when the error or its message is empty; both paths use
     * DialogUtils.showErrorDialogWithActivityToFinish.
     */
    private void showError(ServiceError error) {
        if (error == null || StringUtils.isEmpty(error.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(getActivity(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(getActivity(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
        }
    }

    /**
     * Fetches the full ad by id with AdParser behind the overlay; the AdResult branch of
     * onServiceResult then opens the detail screen.
     */
    @Override
    public void onAdMapClick(AdMap ad) {
        showProgress();
        AdListRequest request = new AdListRequest();
        request.setId(ad.getId());
        request.setCacheEnabled(true);
        NetworkService curService = new NetworkService(new AdParser());
        curService.execute(request, this);
    }

    /**
     * Loads the reply's image through Glide only when a URL is present. It is scaled to 1x1, kept
     * out of the memory cache but stored in the disk cache at low priority, into a throwaway
     * ImageView, so it warms the disk cache without being displayed.
     */
    private void loadMarkerImage(AdListResponse set) {
        if (set.getImageUrl() != null && getActivity() != null & !set.getImageUrl().isEmpty()) {
            RequestOptions requestOptions = new RequestOptions().override(1, 1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.LOW);

            Glide.with(getActivity()).asBitmap().load(set.getImageUrl()).apply(requestOptions).into(new ImageView(getActivity()));
        }
    }

    /**
     * Works from the first completely visible card; -1 (no card qualifies) or the already
     * highlighted position skips the update. The new card scales up and the previous one scales
     * back down. The previous marker returns to its normal icon at z-index 0, and the new one gets
     * the highlighted icon at z-index 99 so it draws above overlapping markers.
     */
    public void highlightFirstVisible() {
        int firstVisiblePosition = llm.findFirstCompletelyVisibleItemPosition();
        if (actualPosition != firstVisiblePosition && firstVisiblePosition >= 0 && firstVisiblePosition < adapter.getAds().size()) {
            View v = llm.findViewByPosition(firstVisiblePosition);
            if (v != null) {
                animateScale(v, true);
                if (actualView != null) {
                    animateScale(actualView, false);
                }
            }
            AdMap map = (AdMap) adapter.getAds().get(firstVisiblePosition);
            if (actualMap != null && actualMap.getMarker() != null) {
                try {
                    actualMap.getMarker().setIcon(BitmapDescriptorFactory.fromResource(actualMap.getAdOptionMap(false)));
                    actualMap.getMarker().setZIndex(0F);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if (map.getMarker() != null) {
                try {
                    map.getMarker().setIcon(BitmapDescriptorFactory.fromResource(map.getAdOptionMap(true)));
                    map.getMarker().setZIndex(99F);
                    // actualMap only moves when the new ad has a marker; otherwise the old target
                    // keeps it until refreshAdapter resets it.
                    actualMap = map;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            actualPosition = firstVisiblePosition;
            actualView = v;
        }
    }

    /**
     * Scales by 5% around the card's bottom-center; fillAfter keeps the final scale until the
     * reverse animation runs.
     */
    private void animateScale(View v, boolean up) {
        ScaleAnimation scaleAnimation;
        if (up) {
            scaleAnimation = new ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        } else {
            scaleAnimation = new ScaleAnimation(1.05f, 1f, 1.05f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        }
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(300);
        v.startAnimation(scaleAnimation);
    }

    /**
     * Drops a marker from above. The anchor's vertical value starts at 9, placing the icon eight
     * heights above its point, and falls to 1 over 250 ms with fast-out-slow-in easing. Frames
     * repeat every 5 ms until v reaches 0 at the end of the duration.
     */
    private void animateMarkerBounce(Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final long duration = 250;

        final Interpolator interpolator = new FastOutSlowInInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = elapsed / (float) duration;
                float v = Math.max(1 - interpolator.getInterpolation(t), 0);
                marker.setAnchor(0.5f, 1.0f + 8 * v);

                if (v > 0.0) {
                    handler.postDelayed(this, 5);
                }
            }
        });
    }

    /**
     * Acts only when the search filter lists differ in size or content. It copies the filter,
     * clears pending requests so in-flight map replies are dropped, and then either resolves the
     * region or returns the camera to the country default. The following camera stop, through
     * onCameraIdle, issues the new request, and the overlay stays until a reply hides it.
     */
    public void applyFilter(Filter newFilter) {
        if (filter.getSearchFiltersList().size() != newFilter.getSearchFiltersList().size() || !filter.getSearchFiltersList().containsAll(newFilter.getSearchFiltersList())) {
            showProgress();
            filter = new Filter(newFilter);
            pendingRequests.clear();
            log = false;
            if (filter.getFilterValue("region") != null) {
                alr = filter.getFilterValue("region");
                loadData();
            } else {
                if (googleMap != null) {
                    GPS gps = Country.getDefaultPosition(AppPreferences.getInstance3().getCountryId());
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(gps.getLat(), gps.getLon()), gps.getZoom()));
                }
            }
        }
    }

    /**
     * Walks up the region tree until a region has a position and a positive zoom, then animates
     * there and saves its slug in alr. A region with no position or a zero zoom defers to its
     * parent. A node without region data, or a region with a position but a negative zoom, falls
     * back to a direct move to the country default.
     */
    private void moveCameraToNode(Node node) {
        Region actualRegion = (Region) node.getData();
        if (actualRegion != null && actualRegion.getPosition() != null && actualRegion.getMapZoom() > 0) {
            alr = actualRegion.getSlug();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(actualRegion.getPosition(), actualRegion.getMapZoom()));
        } else if (actualRegion != null && (actualRegion.getPosition() == null || actualRegion.getMapZoom() == 0)) {
            moveCameraToNode(node.getParent());
        } else {
            GPS gps = Country.getDefaultPosition(AppPreferences.getInstance3().getCountryId());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(gps.getLat(), gps.getLon()), gps.getZoom()));
        }
    }
}
