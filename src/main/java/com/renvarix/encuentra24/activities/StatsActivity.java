/*
 * Builds a price-statistics screen with two modes, chosen by the stat-type intent extra. In "car"
 * mode a field set is fetched and shown as filter views with make and model pickers. In
 * "realestate" mode a region tree is fetched, a location card is added, and picking a region loads
 * a category field. Every request goes through NetworkService with this activity as the
 * ResponseCallback, and onCallObtained routes each result by request tag to a handler on the UI
 * thread. Picker results come back through onActivityResult, and a search posts the fields so
 * drawGraph can plot the returned series and fill the min, max, average and amplitude texts.
 */
package com.renvarix.encuentra24.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.api.stats.ChartStatsResponse;
import app.api.stats.StatFieldsResponse;
import app.api.stats.StatFieldsetParser;
import app.api.stats.StatGraphGetRequest;
import app.api.stats.StatGraphPostRequest;
import app.api.stats.StatsPostService;

import cl.evveria.R;

import app.dialog.NetworkConnectionDialog;

import app.fieldvalues.FieldSetParser;
import app.fieldvalues.PossibleValuesResponse;
import app.fieldvalues.StatModelRequest;

import app.parser.TreeDropDownParser;
import app.parser.TreeResult;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import form.StatFieldView;

import requests.RealEstateStatsRequest;

import categories.RegionCategoryRequest;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.ChartStatsValue;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.PossibleValues;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.model.StatField;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.StaticResources;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

/**
 * Implements the network callback and both StatFieldView listener interfaces, so services and
 * field views report back to this one instance.
 */
public class StatsActivity extends BaseDeepLinkActivity implements ResponseCallback, StatFieldView.FieldActionListener, StatFieldView.ValidityListener {
    /**
     * Read once from the intent. setupToolbar tests for "car" and initViews tests for
     * "realestate", so any other value gets the car loading path together with the real-estate
     * title.
     */
    private String statType;
    /**
     * Holds the field views that validation, the stats post and dropdown results iterate over. In
     * the car path populateFields rebuilds it; in the real-estate path only the category field is
     * added, and the location card stays outside this list.
     */
    private ArrayList<StatFieldView> fieldViews;
    private LinearLayout fieldsContainer;
    private TextView locationText;
    /**
     * True once a region was picked; onLocationButtonClick uses it to choose between clearing the
     * choice and reopening the picker.
     */
    private boolean locationSelected;
    /**
     * Key or value of the last chosen make, sent with the lookup in loadCategories.
     */
    private String selectedMake;
    /**
     * Category field of the real-estate path, created on the first category response and reused
     * afterwards. Null means no valid category list exists, which onSearchClick rejects.
     */
    private StatFieldView modelFieldView;
    private TextView minValueText;
    private TextView maxValueText;
    private TextView avgValueText;
    private TextView ampValueText;
    private TextView minDateText;
    private TextView maxDateText;
    private LineChart chart;
    /**
     * These outlive each draw, but drawGraph reseeds them from the first value of every series.
     */
    private double minPrice, maxPrice, amplitude = 0;
    /**
     * Root of the region tree from the region response, handed to the region picker each time it
     * opens.
     */
    private Node regionNode;
    /**
     * Region chosen in the picker. It is null before a choice and after the location is cleared,
     * and it is required by loadRegionCategories and by the real-estate search.
     */
    private Region region;

    /**
     * Leaves statType null when the extra is absent. setupToolbar and initViews call
     * statType.equals, so callers must always supply the extra.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("EXTRA_KEY_INTENT_STAT_TYPE")) {
            this.statType = extras.getString("EXTRA_KEY_INTENT_STAT_TYPE");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);
        // Runs before setupToolbar and initViews because both branch on statType; the layout is
        // set first so their findViewById calls resolve.
        readIntentExtras();
        setupToolbar();
        initViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Car mode reveals a toolbar image and keeps the default title instead of setting the
        // real-estate title.
        if (statType.equals("car")) {
            toolbar.findViewById(R.id.iv_toolbar_blue_book).setVisibility(View.VISIBLE);
        } else {
            getSupportActionBar().setTitle(ResourceStrings.get(R.string.TR_ESTADISTICAS_BIENES_RAICES));
        }
    }

    /**
     * Binds the result texts, resets them, and then starts the first load for the mode, so a
     * network call already starts during onCreate.
     */
    private void initViews() {
        fieldViews = new ArrayList<>();
        fieldsContainer = findViewById(R.id.ll_fields_content);
        Button searchBtn = findViewById(R.id.btn_search_stats);
        if (statType.equals("car"))
            searchBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.autos_new)));
        searchBtn.setText(ResourceStrings.get(R.string.TR_CALCULAR));
        searchBtn.setOnClickListener(this::onSearchClick);
        ((TextView) findViewById(R.id.tv_stat_results)).setText(ResourceStrings.get(R.string.TR_RESULTADOS_BUSQUEDA));
        ((TextView) findViewById(R.id.tv_stat_min_label)).setText(ResourceStrings.get(R.string.TR_PRECIO_MINIMO));
        ((TextView) findViewById(R.id.tv_stat_max_label)).setText(ResourceStrings.get(R.string.TR_PRECIO_MAXIMO));
        ((TextView) findViewById(R.id.tv_stat_avg_label)).setText(ResourceStrings.get(R.string.TR_PRECIO_PROMEDIO));
        ((TextView) findViewById(R.id.tv_stat_amp_label)).setText(ResourceStrings.get(R.string.TR_PRECIO_AMPLITUD));
        minValueText = findViewById(R.id.tv_stat_min_value);
        maxValueText = findViewById(R.id.tv_stat_max_value);
        avgValueText = findViewById(R.id.tv_stat_avg_value);
        ampValueText = findViewById(R.id.tv_stat_amp_value);
        minDateText = findViewById(R.id.tv_stat_min_date);
        maxDateText = findViewById(R.id.tv_stat_max_date);
        // The average and amplitude cards get a fixed label because those values cover the whole
        // series rather than the date of one point.
        TextView avgDateText = findViewById(R.id.tv_stat_avg_date);
        TextView ampDateText = findViewById(R.id.tv_stat_amp_date);
        avgDateText.setText(ResourceStrings.get(R.string.TR_TODOS_VALORES));
        ampDateText.setText(ResourceStrings.get(R.string.TR_TODOS_VALORES));
        chart = findViewById(R.id.chart);
        // Runs before the load so that placeholders show while the request is pending.
        clearStats();
        if (!statType.equals("realestate"))
            loadCarStats();
        else
            loadRealEstateStats();
    }

    /**
     * Restores the placeholder state used before any search and after failed or empty ones. Each
     * price reads "$ -", both date labels use the TR_STAT_DATE template with "-", and the emptied
     * chart shows its no-data text.
     */
    private void clearStats() {
        minValueText.setText("$ -");
        maxValueText.setText("$ -");
        avgValueText.setText("$ -");
        ampValueText.setText("$ -");
        minDateText.setText(String.format(ResourceStrings.get(R.string.TR_STAT_DATE), "-"));
        maxDateText.setText(String.format(ResourceStrings.get(R.string.TR_STAT_DATE), "-"));
        chart.clear();
        chart.setNoDataText(ResourceStrings.get(R.string.TR_NO_HAY_DATOS_ESTADISTICAS));
        chart.setNoDataTextColor(ContextCompat.getColor(this, R.color.chats_selected));
    }

    /**
     * Fetches the stat field set for statType behind a progress dialog. When offline it shows a
     * connection dialog instead, whose retry button calls this method again and so rechecks
     * connectivity.
     */
    private void loadCarStats() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            NetworkService modelsService = new NetworkService(new StatFieldsetParser());
            // Same cache lifetime as loadCategories and loadRegionCategories; the region tree in
            // loadRealEstateStats keeps its entry twelve times longer.
            modelsService.setCacheTtl(7200000L);
            modelsService.execute(new StatGraphGetRequest(statType), this);
        } else {
            NetworkConnectionDialog connectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            connectionDialog.setReconnectListener(v -> retryCarStats(connectionDialog, v));
            connectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Loads the region tree parsed with the region mapper; handleRegionResponse then adds the
     * location card.
     */
    private void loadRealEstateStats() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            TreeDropDownParser parser = new TreeDropDownParser(TreeDropDownParser.regionMapper);
            NetworkService modelsService = new NetworkService(parser);
            modelsService.setCacheTtl(86400000L);
            modelsService.execute(new RealEstateStatsRequest(), this);
        } else {
            NetworkConnectionDialog connectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            connectionDialog.setReconnectListener(v -> retryRealEstateStats(connectionDialog, v));
            connectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Sends the current field views and region for statType. No cache TTL is set here, unlike the
     * lookups, and region can be null in car mode.
     */
    private void postStatsGraph() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            NetworkService modelsService = new NetworkService(new StatsPostService());
            modelsService.execute(new StatGraphPostRequest(statType, fieldViews, region), this);
        } else {
            NetworkConnectionDialog connectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            connectionDialog.setReconnectListener(v -> retryStatsPost(connectionDialog, v));
            connectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Requests the options that depend on selectedMake; onActivityResult calls it right after a
     * make is chosen.
     */
    private void loadCategories() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            NetworkService catService = new NetworkService(new FieldSetParser());
            catService.setCacheTtl(7200000L);
            catService.execute(new StatModelRequest(selectedMake), this);
        } else {
            NetworkConnectionDialog connectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            connectionDialog.setReconnectListener(v -> retryCategoryLoad(connectionDialog, v));
            connectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Dereferences region, so it runs only from the region branch of onActivityResult after region
     * has been assigned.
     */
    private void loadRegionCategories() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            NetworkService catService = new NetworkService(new FieldSetParser());
            catService.setCacheTtl(7200000L);
            catService.execute(new RegionCategoryRequest(region.getSlug()), this);
        } else {
            NetworkConnectionDialog connectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            connectionDialog.setReconnectListener(v -> retryRegionCategories(connectionDialog, v));
            connectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Each retry helper closes the connection dialog first and then re-enters its loader, which
     * opens a new dialog if the device is still offline.
     */
    private void retryCarStats(NetworkConnectionDialog dialog, View view) {
        dialog.dismiss();
        loadCarStats();
    }

    private void retryStatsPost(NetworkConnectionDialog dialog, View view) {
        dialog.dismiss();
        postStatsGraph();
    }

    private void retryRealEstateStats(NetworkConnectionDialog dialog, View view) {
        dialog.dismiss();
        loadRealEstateStats();
    }

    private void retryCategoryLoad(NetworkConnectionDialog dialog, View view) {
        dialog.dismiss();
        loadCategories();
    }

    private void retryRegionCategories(NetworkConnectionDialog dialog, View view) {
        dialog.dismiss();
        loadRegionCategories();
    }

    /**
     * Failure here uses the finishing error dialog because the screen has no fields to offer
     * without this response.
     */
    private void handleCarGraphResponse(ApiResponse response) {
        dismissProgressDialog();
        // Both checks are needed: an ok response of another type falls through to the error
        // branch.
        if (response.isOk() && response instanceof StatFieldsResponse) {
            populateFields(((StatFieldsResponse) response).getFields());
        } else if (!isFinishing()) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * On failure it also clears old results, which no longer match the selection.
     */
    private void handleModelResponse(ApiResponse response) {
        dismissProgressDialog();
        if (response.isOk() && response instanceof PossibleValuesResponse) {
            updateModelFields(((PossibleValuesResponse) response).getValues());
        } else if (!isFinishing()) {
            clearStats();
            DialogUtils.showErrorDialog(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * An empty series gets a "no results" toast rather than an error. This check also keeps
     * drawGraph from dividing the sum by zero values.
     */
    private void handleStatsPostResponse(ApiResponse response) {
        dismissProgressDialog();
        if (response.isOk() && response instanceof ChartStatsResponse) {
            if (!((ChartStatsResponse) response).getValues().isEmpty())
                showGraphResult((ChartStatsResponse) response);
            else {
                Toast.makeText(this, ResourceStrings.get(R.string.TR_ESTADISTICAS_SIN_RESULTADO), Toast.LENGTH_LONG).show();
                clearStats();
            }
        } else if (!isFinishing()) {
            clearStats();
            DialogUtils.showErrorDialog(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * An ok response that is not a TreeResult only dismisses the progress dialog, so no location
     * card appears and no error is shown.
     */
    private void handleRegionResponse(ApiResponse response) {
        dismissProgressDialog();
        if (response.isOk()) {
            if (response instanceof TreeResult) {
                regionNode = ((TreeResult) response).getNode();
                addLocationField();
            }
        } else if (!isFinishing()) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * On failure the stale category field is dropped from both the container and fieldViews. The
     * next search then fails the modelFieldView check and asks for a valid location.
     */
    private void handleCategoryResponse(ApiResponse response) {
        dismissProgressDialog();
        if (response.isOk() && response instanceof PossibleValuesResponse) {
            showCategoryField(((PossibleValuesResponse) response).getValues());
        } else if (!isFinishing()) {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_ESTADISTICAS_SIN_RESULTADO), Toast.LENGTH_LONG).show();
            if (modelFieldView != null) {
                // Index 1 is taken to be the category field's view, which follows the location
                // card at index 0.
                fieldsContainer.removeViewAt(1);
                fieldViews.remove(modelFieldView);
                modelFieldView = null;
            }
            clearStats();
        }
    }

    /**
     * Uses the service's own message when it has text and the generic retrieval error otherwise;
     * both paths use the finishing dialog.
     */
    private void showServiceError(ServiceError error) {
        dismissProgressDialog();
        if (error != null && !StringUtils.isEmpty(error.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    @Override
    public void onCallObtained(final String requestTag, final ApiResponse response) {
        // Every handler updates views, so each one is posted with runOnUiThread; tags not listed
        // here are ignored.
        if ("STAT_GRAPH_GET".equals(requestTag)) {
            runOnUiThread(() -> handleCarGraphResponse(response));
        } else if ("STAT_MODEL_GET".equals(requestTag)) {
            runOnUiThread(() -> handleModelResponse(response));
        } else if ("STAT_GRAPH_POST".equals(requestTag)) {
            runOnUiThread(() -> handleStatsPostResponse(response));
        } else if ("SERVICE_GET_AD_REGION".equals(requestTag)) {
            runOnUiThread(() -> handleRegionResponse(response));
        } else if ("STAT_CAT_GET".equals(requestTag)) {
            runOnUiThread(() -> handleCategoryResponse(response));
        }
    }

    /**
     * Rebuilds the form from scratch and drops any earlier views. In car mode each field is mapped
     * through StatFieldFunction with a shared colour iterator, and the results go to
     * StatsResultConsumer; other modes create plain views with this activity as their action
     * listener.
     */
    private void populateFields(ArrayList<StatField> fields) {
        fieldViews.clear();
        fieldsContainer.removeAllViews();
        if (statType.equals("car")) {
            // The first range field gets the primary colour, every following one the car colour
            Iterator<Integer> colorIterator = Stream.concat(Stream.of(R.color.primary), Stream.generate(StatsActivity::getCarColorRes))
                    .map(getResources()::getColor).iterator();
            // Stream.generate is endless, but the iterator is lazy, so a colour is resolved only
            // when createFieldView asks for one.
            StreamSupport.stream(fields)
                    .map(new StatFieldFunction(this, colorIterator))
                    .forEach(new StatsResultConsumer(this));
        } else if (fields.size() > 0) {
            for (StatField field : fields) {
                StatFieldView fieldView = new StatFieldView(fieldsContainer, field);
                fieldView.setActionListener(this);
                fieldViews.add(fieldView);
            }
        }
    }

    /**
     * Only type-1 fields take a colour. With types 0, 1, 0, 1 the second field gets the primary
     * colour and the fourth the car colour; the other types use the plain constructor and leave
     * the iterator untouched.
     */
    private StatFieldView createFieldView(Iterator<Integer> iterator, StatField field) {
        if (field.getType() == 1) {
            return new StatFieldView(fieldsContainer, field, iterator.next());
        } else return new StatFieldView(fieldsContainer, field);
    }

    /**
     * The first call builds and registers the category field. Later calls reuse it, replace its
     * options and clear any set value, so a choice from the old list cannot remain.
     */
    private void showCategoryField(ArrayList<PossibleValues> categories) {
        if (modelFieldView == null) {
            StatField field = new StatField("category", ResourceStrings.get(R.string.TR_CATEGORIA), 0, true);
            field.setPossibleValues(categories);
            modelFieldView = new StatFieldView(fieldsContainer, field);
            fieldViews.add(modelFieldView);
        } else {
            modelFieldView.updatePossibleValues(categories);
            modelFieldView.clearIfSet();
        }
    }

    /**
     * Does what the non-car branch of populateFields does inline: sets this activity as listener
     * and registers the view.
     */
    private void addFieldView(StatFieldView fieldView) {
        fieldView.setActionListener(this);
        fieldViews.add(fieldView);
    }

    /**
     * These static bridges let helper objects that hold only the activity reach the private
     * createFieldView and addFieldView.
     */
    static StatFieldView createFieldViewForIterator(StatsActivity activity, Iterator<Integer> iterator, StatField field) {
        return activity.createFieldView(iterator, field);
    }

    static void addFieldViewFromActivity(StatsActivity activity, StatFieldView fieldView) {
        activity.addFieldView(fieldView);
    }

    /**
     * Supplier for Stream.generate in populateFields; it returns the resource id, which the stream
     * then maps to a colour.
     */
    private static Integer getCarColorRes() {
        return R.color.autos_new;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates no menu items; returning true still lets the options menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Makes the toolbar's up arrow behave like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onValueCleared(StatField field) {
        // Clearing the make empties the model options so that no model of the previous make stays
        // selectable; clearing any other field does nothing.
        if ("make".equals(field.getField())) updateModelFields(new ArrayList<>());
    }

    /**
     * Replaces the options of every field view named "model"; the list may be empty, as
     * onValueCleared passes.
     */
    private void updateModelFields(ArrayList<PossibleValues> modelValues) {
        for (StatFieldView fieldView : fieldViews) {
            if ("model".equals(fieldView.getFieldName()))
                fieldView.updatePossibleValues(modelValues);
        }
    }

    /**
     * drawGraph posts this, so the scroll runs after the current layout work that includes the
     * newly set chart data.
     */
    private static void scrollToBottom(ScrollView scrollView) {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private void showGraphResult(ChartStatsResponse response) {
        drawGraph(response.getValues());
    }

    /**
     * Styles the chart, computes the summary numbers and plots one entry per value, using the list
     * index as x. For values 100, 80 and 120, the first sets min and max to 100, then 80 lowers
     * min and 120 raises max. That gives an amplitude of 40, an average of 300 / 3 = 100, and
     * entries (0,100), (1,80), (2,120).
     */
    private void drawGraph(final List values) {
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setPinchZoom(true);
        chart.getDescription().setEnabled(false);
        chart.setClipToPadding(true);
        chart.animateXY(1000,1000);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(5, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String dateLabel;
                // Labels can be requested for any x position, so positions below 0 or past the
                // last value yield an empty label; 1.7 truncates to index 1.
                if (value >= 0 && values.size() > (int) value) {
                    dateLabel = formatMonthLabel(((ChartStatsValue) values.get((int) value)).getDate());
                } else {
                    dateLabel = "";
                }
                return dateLabel;
            }
        });

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawZeroLine(false);
        yAxis.setSpaceBottom(0f);
        yAxis.setGranularity(1f);
        yAxis.setLabelCount(6);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        double sumValues = 0;
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            ChartStatsValue statsValue = (ChartStatsValue) values.get(i);
            // Seeding from the first value discards the numbers from an earlier search, because
            // the price fields outlive each call.
            if (i == 0) {
                minPrice = statsValue.getValue();
                maxPrice = statsValue.getValue();
                // The date texts receive the raw date string of the extreme value, not the
                // TR_STAT_DATE template that clearStats uses.
                minDateText.setText(statsValue.getDate());
                maxDateText.setText(statsValue.getDate());
            }

            // The strict comparisons keep the earlier date when a price repeats.
            if (statsValue.getValue() > maxPrice) {
                maxPrice = statsValue.getValue();
                maxDateText.setText(statsValue.getDate());
            }

            if (statsValue.getValue() < minPrice) {
                minPrice = statsValue.getValue();
                minDateText.setText(statsValue.getDate());
            }
            // Recomputed on every pass, so after the loop it holds the final maximum minus the
            // final minimum.
            amplitude = maxPrice - minPrice;
            sumValues += statsValue.getValue();
            entries.add( new Entry(i, statsValue.getValue()));
        }
        // All four prices share the number format StaticResources returns for "CLP".
        NumberFormat currencyFormat = StaticResources.getInstance().getPriceFormat("CLP");
        minValueText.setText(String.format("$ %s", currencyFormat.format(minPrice)));
        maxValueText.setText(String.format("$ %s", currencyFormat.format(maxPrice)));
        avgValueText.setText(String.format("$ %s", currencyFormat.format(sumValues / values.size())));
        ampValueText.setText(String.format("$ %s", currencyFormat.format(amplitude)));

        // Point labels show values with no decimal places.
        ValueFormatter valueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat format = new DecimalFormat("#");
                return format.format(value);
            }
        };

        // The legend label depends on the mode: the car price string for "car", the construction
        // price string otherwise.
        LineDataSet dataSet = new LineDataSet(entries, statType.equals("car") ? ResourceStrings.get(R.string.TR_PRECIO_DEL_AUTO) : ResourceStrings.get(R.string.TR_PRECIO_DE_LA_CONSTRUCCION));
        dataSet.setColor(ContextCompat.getColor(this, R.color.chats_selected));
        dataSet.setCircleColor(ContextCompat.getColor(this, R.color.chats_selected));
        dataSet.setCircleRadius(2.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setLineWidth(1.5f);
        dataSet.setValueFormatter(valueFormatter);
        dataSet.setValueTextSize(9f);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(ContextCompat.getColor(this, R.color.chats_selected));

        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        chart.invalidate();
        ScrollView scrollView = findViewById(R.id.scroll_view);
        scrollView.post(() -> scrollToBottom(scrollView));
    }

    /**
     * Handles two picker results. A dropdown result is applied to every field view whose name
     * equals the returned field, and a "make" choice also stores selectedMake and loads its
     * dependent options. A region result stores the Region taken from the node, shows its name,
     * marks the location as selected and loads its categories.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == LaunchUtilsBase.RC_DROPDOWN_OPTIONS_ACTIVITY) {
            if (resultCode == RESULT_OK && intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("EXTRA_KEY_INTENT_DROPDOWN_ITEM")) {
                    StatField field = extras.getParcelable("EXTRA_KEY_INTENT_STAT_FIELD");
                    // The item's runtime type decides which argument of applyChoice receives it,
                    // and the other argument is null. For a make, PossibleValues contributes its
                    // key and AdFieldChoice its value.
                    if (extras.get("EXTRA_KEY_INTENT_DROPDOWN_ITEM") instanceof PossibleValues) {
                        PossibleValues value = extras.getParcelable("EXTRA_KEY_INTENT_DROPDOWN_ITEM");
                        if (field != null && value != null) {
                            for (StatFieldView fieldView : fieldViews) {
                                if (field.getField().equals(fieldView.getFieldName())) {
                                    fieldView.applyChoice(value, null);
                                    if (field.getField().equals("make")) {
                                        selectedMake = value.getKey();
                                        loadCategories();
                                    }
                                }
                            }
                        }
                    } else if (extras.get("EXTRA_KEY_INTENT_DROPDOWN_ITEM") instanceof AdFieldChoice) {
                        AdFieldChoice value = extras.getParcelable("EXTRA_KEY_INTENT_DROPDOWN_ITEM");
                        if (field != null && value != null) {
                            for (StatFieldView fieldView : fieldViews) {
                                if (field.getField().equals(fieldView.getFieldName())) {
                                    fieldView.applyChoice(null, value);
                                    if (field.getField().equals("make")) {
                                        selectedMake = value.getValue();
                                        loadCategories();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == LaunchUtilsBase.RC_ADD_AD_REGION) {
            if (resultCode == RESULT_OK && intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("EXTRA_KEY_INTENT_NODE")) {
                    Node node = (Node) extras.getSerializable("EXTRA_KEY_INTENT_NODE");
                    // A node without data is ignored, so picking such a node changes nothing.
                    if (node != null && node.getData() != null) {
                        region = (Region) node.getData();
                        locationText.setText(GenericUtils.fromHtml(region.getName()));
                        locationText.setError(null);
                        locationSelected = true;
                        ((ImageButton) fieldsContainer.getChildAt(0).findViewById(R.id.btn_retore_go)).setImageResource(2131231409);
                        // Runs only after region is assigned above, which loadRegionCategories
                        // needs.
                        loadRegionCategories();
                    }
                }
            }
        }
        // The superclass call runs for every request code, after this activity's own handling.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Parses "yyyy/MM" and reformats it as "d MMM" in the default locale. The source has no day,
     * so the day shown is always 1. On a ParseException the stack trace is printed and null is
     * returned.
     */
    private String formatMonthLabel(String monthLabel) {
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy/MM");
        SimpleDateFormat destFormat = new SimpleDateFormat("d MMM");
        String formattedMonth = null;
        try {
            formattedMonth = destFormat.format(sourceFormat.parse(monthLabel));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedMonth;
    }

    /**
     * Inflates the location card and appends it to the container. onActivityResult and
     * handleCategoryResponse expect it at index 0. Tapping the card opens the region picker, and
     * the side button either clears the choice or opens the picker.
     */
    private void addLocationField() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View fieldView = inflater.inflate(R.layout.layout_item_drop_down, fieldsContainer, false);
        CardView cardView = fieldView.findViewById(R.id.card_view_layout);
        cardView.setOnClickListener(this::openRegionDropdown);
        TextView label = fieldView.findViewById(R.id.tv_label);
        label.setText(ResourceStrings.get(R.string.TR_UBICACION));
        locationText = fieldView.findViewById(R.id.tv_value_selected);
        locationText.setText(ResourceStrings.get(R.string.TR_DEFINIR_UBICACION));
        locationText.setVisibility(View.VISIBLE);
        ImageButton deleteButton = fieldView.findViewById(R.id.btn_retore_go);
        deleteButton.setOnClickListener(v -> onLocationButtonClick(deleteButton, v));
        fieldsContainer.addView(fieldView);
    }

    private void openRegionDropdown(View view) {
        LaunchUtilsBase.launchRegionDropdownActivity(this, regionNode);
    }

    /**
     * Toggles on locationSelected. Clearing resets the text and icon and nulls region but leaves
     * the category field in place; with nothing selected it opens the picker instead.
     */
    private void onLocationButtonClick(ImageButton deleteButton, View view) {
        if (locationSelected) {
            locationText.setText(ResourceStrings.get(R.string.TR_DEFINIR_UBICACION));
            deleteButton.setImageResource(2131231015);
            locationSelected = false;
            region = null;
        } else {
            LaunchUtilsBase.launchRegionDropdownActivity(this, regionNode);
        }
    }

    /**
     * Field validation runs first so field errors are shown. In real-estate mode a missing region,
     * or else a missing category field, replaces the result and marks the location text. The post
     * happens only when the final result is null or empty.
     */
    private void onSearchClick(View view) {
        String result = validateFieldValues();
        if (statType.equals("realestate") && region == null) {
            result = String.format(ResourceStrings.getTemplate(R.string.TR_ERROR_FIELD_REQUIRED_PLACEHOLDER), ResourceStrings.get(R.string.TR_UBICACION));
            locationText.setError(result);
            locationText.requestFocus();
        } else if (statType.equals("realestate") && modelFieldView == null) {
            result = ResourceStrings.get(R.string.TR_SELECCIONE_UBICACION_VALIDA);
            locationText.setError(result);
            locationText.requestFocus();
        }
        if (StringUtils.isEmpty(result)) {
            postStatsGraph();
        }
    }

    /**
     * Stops at the first field with a non-empty error and returns it, so later fields are neither
     * validated nor marked. A field that returns an empty string is still shown that error but
     * does not stop the loop.
     */
    private String validateFieldValues() {
        for (StatFieldView fieldView : fieldViews) {
            String error = fieldView.validate();
            if (error != null) {
                fieldView.showError(error);
            }
            if (!StringUtils.isEmpty(error))
                return error;
        }
        return null;
    }

    @Override
    public void onValidityChanged(boolean valid) {

    }

    @Override
    public void onError(ServiceError error) {
        // Posted to the UI thread like the results, because showServiceError dismisses the
        // progress dialog and opens an error dialog.
        runOnUiThread(() -> showServiceError(error));
    }
}
