/*
 * Lets the user pick a region from a tree of nodes, either by drilling down level by level or by
 * typing a search. readIntentNode uses the children of the passed node as the top level, and a
 * copy of them restores the list after a search. Tapping a parent shows its children and stores it
 * in selectedNode. Tapping a leaf returns that leaf at once. Back walks selectedNode up the tree.
 * The searching and navigated flags decide in onCreateOptionsMenu whether the clear item, the save
 * item and the bottom save button appear. Saving returns selectedNode under the same key the node
 * arrived on.
 */
package com.renvarix.encuentra24.ads.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.adapters.RegionDropdownAdapter;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.utils.GenericUtils;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;

import app.analytics.AnalyticsParams;
import tracking.EventTracker;

import app.bridge.AppPreferences;

import resources.ResourceStrings;

public class RegionDropdownActivity extends BaseDeepLinkActivity
        implements RegionDropdownAdapter.NodeClickListener {

    /**
     * Parent node the user last opened, and what saving returns; it stays null until a parent is
     * tapped.
     */
    private Node selectedNode;
    /**
     * Top-level nodes from the intent, which filterNodes walks; originalNodes is the separate copy
     * shown when a search is cleared.
     */
    private List sourceNodes;
    private List originalNodes;
    /**
     * Result buffer reused by filterNodes, cleared on each call and handed to the adapter.
     */
    private final ArrayList filteredNodes = new ArrayList();
    private EditText searchInput;
    private FrameLayout buttonLayout;
    private FrameLayout headerLayout;
    private RegionDropdownAdapter adapter;
    private boolean searching;
    private TextView pathText;
    /**
     * Set when any parent is opened and never set back to false here.
     */
    private boolean navigated;

    /**
     * Matching is a lowercase substring test on text passed through stripDiacritics. For example,
     * the query "San" matches the path "Santa Ana" because both lowercase to "san". An empty query
     * keeps every node.
     */
    private void filterNodes(String query) {
        String queryWithoutAccent = GenericUtils.stripDiacritics(query);
        filteredNodes.clear();
        for (Node node : (List<Node>)sourceNodes) {
            String name = GenericUtils.stripDiacritics(node.getPath());
            if ((queryWithoutAccent.isEmpty()) ||
                    (name.toLowerCase().contains(queryWithoutAccent.toLowerCase()))) {
                filteredNodes.add(node);
            }
            // Descendants are searched whether or not their top-level node matched, so the results
            // mix nodes from several levels.
            collectMatches(node, queryWithoutAccent);
        }
        // Search results are passed with true, while browsing and clearing pass false; the header
        // is hidden because the results span levels.
        adapter.setNodes(filteredNodes, true);
        headerLayout.setVisibility(View.GONE);
    }

    private void readIntentNode() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key or a null node finishes the activity.
            if (extras.containsKey("EXTRA_KEY_INTENT_NODE")) {
                Node aNode = (Node) extras.getSerializable("EXTRA_KEY_INTENT_NODE");
                headerLayout.setVisibility(View.VISIBLE);
                if (aNode != null) {
                    sourceNodes = aNode.getChildren();
                    // Copied so that the list restored on clear is a separate object from
                    // sourceNodes.
                    originalNodes = new ArrayList(sourceNodes);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Walks every descendant depth first and adds each child before its own children. Children are
     * matched on their Region name after HTML decoding, not on their path. Every child's data must
     * be a Region, or the cast throws ClassCastException.
     */
    private void collectMatches(Node aNode, String aQuery) {
        if (!aNode.isLeaf()) {
            for (Node child : ((List<Node>) aNode.getChildren())) {
                Region region = (Region)child.getData();
                String regionText = GenericUtils.stripDiacritics(GenericUtils.fromHtml(region.getName()).toString());
                if ((aQuery.isEmpty()) ||
                        (regionText.toLowerCase().contains(aQuery.toLowerCase()))) {
                    filteredNodes.add(child);
                }
                collectMatches(child, aQuery);
            }
        }
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void onSaveClicked(View aView) {
        saveSelection();
    }

    /**
     * Returns selectedNode, which is null if no parent was opened; the keyboard is hidden before
     * finishing.
     */
    private void saveSelection() {
        Intent result = new Intent();
        result.putExtra("EXTRA_KEY_INTENT_NODE", selectedNode);
        setResult(RESULT_OK, result);
        hideKeyboard();
        finish();
    }

    /** INITIALIZATION STUFF */

    private void setupSearchField() {

        Toolbar mToolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(mToolbar);
        // home-as-up icon resource
        getSupportActionBar().setHomeAsUpIndicator(2131231385);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        searchInput = findViewById(R.id.search_dropdown);
        searchInput.setHint(ResourceStrings.getString(R.string.TR_BUSCAR)+" "+ResourceStrings.getString(R.string.TR_UBICACION));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    if (!searching) {
                        searching = true;
                        invalidateOptionsMenu();
                    }
                    // Filtering runs on every keystroke with no delay, working over the in-memory
                    // tree.
                    filterNodes(charSequence.toString());
                } else {
                    if (searching) {
                        searching = false;
                        invalidateOptionsMenu();
                    }
                    // Clearing the field restores the top level and puts the country name in the
                    // header; selectedNode is left as it was.
                    adapter.setNodes(originalNodes, false);
                    pathText.setText(AppPreferences.getInstance().getCurrentCountry().getName());
                    headerLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void setupRecyclerView() {
        RecyclerView recycler = findViewById(R.id.recycler_dropdown_options);
        // Starts on originalNodes, so this step depends on readIntentNode having run. It also sets
        // buttonLayout, which onCreateOptionsMenu uses.
        adapter = new RegionDropdownAdapter(originalNodes, this);
        recycler.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        buttonLayout = findViewById(R.id.filter_btn_layout);
        Button allButton = findViewById(R.id.btn_filter);
        allButton.setText(String.format("%s %s", ResourceStrings.getString(R.string.TR_GUARDAR), ResourceStrings.getString(R.string.TR_UBICACION)));
        allButton.setOnClickListener((aView) -> onSaveClicked(aView));
    }

    /** LISTENER METHODS */

    @Override
    public void onNodeLeafClick(int position) {
        Intent result = new Intent();
        Node aNode = adapter.getNode(position);
        // A null node still finishes the activity, but no result is set.
        if (aNode != null) {
            result.putExtra("EXTRA_KEY_INTENT_NODE", aNode);
            setResult(RESULT_OK, result);
        }
        hideKeyboard();
        finish();
    }

    @Override
    public void onNodeParentClick(int position) {
        // Marks that a parent was opened, which lets the menu show the save item and the bottom
        // button.
        navigated = true;
        invalidateOptionsMenu();
        selectedNode = adapter.getNode(position);
        if (selectedNode != null) {
            adapter.setNodes(selectedNode.getChildList(), false);
            pathText.setText(selectedNode.getPath());
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /** ACTIVITY METHODS */

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // Back steps up one level at a time until the selected node is the root, then leaves the
        // screen. With nothing opened, it leaves at once. A parent with an empty path shows the
        // country name instead.
        if (selectedNode != null) {
            if (selectedNode.isRoot()) {
                super.onBackPressed();
            } else {
                selectedNode = selectedNode.getParent();
                adapter.setNodes(selectedNode.getChildList(), false);
                if (!selectedNode.getPath().isEmpty()) {
                    pathText.setText(selectedNode.getPath());
                } else {
                    pathText.setText(AppPreferences.getInstance().getCurrentCountry().getName());
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_dropdown_options);
        // The header views are looked up before readIntentNode, which makes the header visible.
        headerLayout = findViewById(R.id.region_header_layout);
        pathText = findViewById(R.id.tv_region_path);
        pathText.setText(AppPreferences.getInstance().getCurrentCountry().getName());
        readIntentNode();
        setupSearchField();
        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu aMenu) {
        getMenuInflater().inflate(R.menu.menu_region_dropdown, aMenu);
        MenuItem cancelItem = aMenu.findItem(R.id.menu_action_close);
        cancelItem.setTitle(ResourceStrings.getString(R.string.TR_ELIMINAR));
        MenuItem saveItem = aMenu.findItem(R.id.menu_action_save);
        saveItem.setTitle(ResourceStrings.getString(R.string.TR_GUARDAR));
        // The clear item appears only while the field holds text.
        if (!searching) {
            cancelItem.setVisible(false);
        }
        // The save item and the bottom button stay hidden until a parent has been opened, and also
        // while searching; the button replays the bottom_down animation each time this branch
        // runs.
        if ((!navigated) || (searching)) {
            Animation bottomDown   = AnimationUtils.loadAnimation( this,R.anim.bottom_down );
            buttonLayout.startAnimation(bottomDown);
            buttonLayout.setVisibility(View.GONE);
            saveItem.setVisible(false);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item ) {
        switch ( item.getItemId() ) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_action_close:
                searchInput.setText("");
                return true;
            case R.id.menu_action_save:
                saveSelection();
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen is reported to both trackers on every resume, not just the first.
        Analytics.getInstance().trackScreen("AD_PUBLISH_LOCATION_LIST");
        EventTracker.trackScreen(this, "AD_PUBLISH_LOCATION_LIST", AnalyticsParams.of("PAGE_TYPE", "OTHER"));
    }
}
