/*
 * Shows a list of report reasons and returns the one the user picks to the caller. onCreate builds
 * the list and shows a loading dialog. Each onResume fills the list from every ReportReason
 * constant as key/label pairs and then closes the dialog. Tapping a row writes the pair into the
 * activity's own intent under KEY and VALUE, sets result code 1 and finishes.
 */
package com.renvarix.encuentra24.ads.report;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cl.evveria.R;

import app.reason.ui.ReasonAdapter;

import com.renvarix.encuentra24.activities.Encuentra24BaseActivity;
import com.renvarix.encuentra24.model.Tuple;

import java.util.ArrayList;
import java.util.List;

import resources.ResourceStrings;

import ads.report.ReportReason;

public class ReasonsActivity extends Encuentra24BaseActivity {

    private ListView reasonListView;
    private ReasonAdapter reasonsAdapter;

    private void closeLoader() {
        dismissProgressDialog();
    }

    private void initListView() {
        reasonListView = findViewById(R.id.listview_select_reason);
        reasonListView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                onReasonSelected(parent, view, position, id);
        });
    }

    /**
     * Does nothing while no adapter is attached. If the tapped position has no item, the activity
     * finishes without setting a result, so the caller receives the default cancelled result.
     */
    private void onReasonSelected(AdapterView<?> parent, View view, int position, long id) {
        if (reasonsAdapter!=null) {
            Tuple<String,String> reason = reasonsAdapter.getItem(position);
            if (reason!=null) {
                // The launching intent is reused as the result data, so any extras it arrived with
                // also go back to the caller.
                getIntent().putExtra("KEY", reason.getX());
                getIntent().putExtra("VALUE", reason.getY());

                setResult(1, getIntent());
            }
            finish();
        }
    }

    private void loadReasons() {
        System.out.println("Refresh data");
        // Reuses the adapter already on the list, so later resumes refill the same adapter instead
        // of replacing it. The cast assumes only a ReasonAdapter is ever set on this list.
        reasonsAdapter = (ReasonAdapter) reasonListView.getAdapter();
        if (reasonsAdapter==null) {
            reasonsAdapter = new ReasonAdapter(this);
            reasonListView.setAdapter(reasonsAdapter);
        }



        // Rebuilt on every resume, in enum declaration order.
        List<Tuple<String,String>> reasons = new ArrayList<>();

        for(ReportReason r : ReportReason.values()) {
                reasons.add( new Tuple<String,String>(r.getKey(), r.getStringValue()));
        }

        reasonsAdapter.setItems(reasons);
        reasonsAdapter.refresh();
        reasonsAdapter.notifyDataSetChanged();
        closeLoader();
    }


    private void showLoader() {
        showProgressDialogWithMessage(null, ResourceStrings.getString(R.string.TR_CARGANDO));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reasons);
        super.setupBackActionBar();

        initListView();
        showLoader();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadReasons();
    }



}
