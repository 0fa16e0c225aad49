/*
 * Shows a searchable list of options for one field passed in the launching intent and returns the
 * user's choice as an activity result. readIntentExtras picks the field, its option list (flat
 * values, subdata, models or the children of a region tree) and any preselection;
 * setupRecyclerView then hands these to the DropdownAdapter, so onCreate must run them in that
 * order. Typing rebuilds matchingResults through filterOptions, and isSearching drives the menu's
 * clear action. Tapping an item returns it at once through onItemSelected, and expanding a tree
 * node drills into its children while currentNode tracks the level. Back or confirm calls
 * returnSelection, which writes selected slugs or values back into the field and finishes with
 * RESULT_OK.
 */
package com.renvarix.encuentra24.ads.list.filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import cl.evveria.R;

import app.functions.SearchFilterNameFunction;

import app.filters.ListCopyFunction;
import app.filters.PossibleValueKeyFunction;

import app.ui.dropdown.DropdownAdapter;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.FilterField;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.PossibleValues;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.model.SearchField;
import com.renvarix.encuentra24.model.SearchFilter;
import com.renvarix.encuentra24.model.StatField;
import com.renvarix.encuentra24.model.SubdataValues;
import com.renvarix.encuentra24.utils.GenericUtils;

import app.bridge.AppPreferences;

import resources.ResourceStrings;

import java9.util.function.Predicate;

import app.filters.DropdownOptionFunction;
import app.filters.DropdownOptionPredicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

public class DropdownOptionsActivity extends BaseDeepLinkActivity implements DropdownAdapter.OnNodeActionListener {

    /**
     * Used in the search hint and the confirm button text; setupSearchBox calls toLowerCase on it,
     * so it must be set before then.
     */
    private String label;
    /**
     * Unfiltered source list; depending on the extra it holds PossibleValues, SubdataValues,
     * AdFieldChoice or Node items, and filterOptions always searches this full list.
     */
    private List items;
    private FilterField filterField;
    private SearchField searchField;
    private AdField adField;
    private EditText searchInput;
    /**
     * True while the search box has text; onCreateOptionsMenu reads it to decide whether to show
     * the clear item.
     */
    private boolean isSearching;

    private DropdownAdapter dropdownAdapter;
    /**
     * Copy of items that is shown while the search box is empty and is the adapter's initial list.
     */
    private List filteredItems;

    private boolean isMultiselect;
    /**
     * When true the list shows models for the search field's current value, and multiselect
     * results go to the linked value instead of the value.
     */
    private boolean isModel;

    private StatField statField;
    /**
     * Tree node whose children are on screen; it stays null until the user expands an item, so
     * back press returns the selection straight away.
     */
    private Node currentNode;
    private FrameLayout regionHeaderLayout;
    private TextView regionPathView;
    // Filtered Items
    private final ArrayList matchingResults = new ArrayList();
    // Set previous nodes than user selected
    private Set selectedNodes;

    private FrameLayout filterButtonLayout;
    /**
     * Plain string values picked in multiselect mode; preselected in readIntentExtras, given to
     * the adapter in setupRecyclerView and read again in returnSelection.
     */
    private final List selectedValues = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dropdown_options);
        regionHeaderLayout = findViewById(R.id.region_header_layout);
        regionPathView = findViewById(R.id.tv_region_path);
        // Country name is the default header path, shown whenever the tree is at its top level.
        regionPathView.setText(AppPreferences.getInstance().getCurrentCountry().getName());

        // Must run after the header views are found because it toggles their visibility, and
        // before the two setup calls, which need label, filteredItems, selectedNodes and
        // selectedValues.
        readIntentExtras();
        setupSearchBox();
        setupRecyclerView();
    }



    private void readIntentExtras() {

        // Keys are checked in the order filter, search, ad and stat field, and only the first one
        // present is used; with no extras every field stays null.
        Bundle extras = getIntent().getExtras();
        if ( extras != null ) {

            // A missing key reads as false, giving single selection.
            this.isMultiselect = extras.getBoolean("EXTRA_KEY_INTENT_MULTISELECTION");

            if ( extras.containsKey("EXTRA_KEY_INTENT_FILTER_FIELD")) {
                this.filterField = extras.getParcelable("EXTRA_KEY_INTENT_FILTER_FIELD");
                if ( this.filterField != null ) {
                    this.label = this.filterField.getLabel();
                    this.items = this.filterField.getPossibleValues();
                    regionHeaderLayout.setVisibility(View.GONE);
                    // Flat possible values take priority; the region tree, and its header, are
                    // used only when possible values are null.
                    if ( this.items == null &&
                            this.filterField.getTreeDropdown() != null ) {
                        regionHeaderLayout.setVisibility(View.VISIBLE);
                        this.items = this.filterField.getTreeDropdown().getChildren();
                    }
                    this.filteredItems = new ArrayList<>(this.items);
                }
            } else if ( extras.containsKey("EXTRA_KEY_INTENT_SEARCH_FIELD")) {
                this.searchField = extras.getParcelable("EXTRA_KEY_INTENT_SEARCH_FIELD");
                this.isModel = extras.getBoolean("EXTRA_KEY_INTENT_ISMODEL");
                if ( this.searchField != null ) {
                    this.label = this.searchField.getLabel();
                    this.items = this.searchField.getPossibleValues();
                    // In model mode the models for the current value replace the possible values,
                    // and the label is fixed to "modelo".
                    if ( this.isModel) {
                        this.items = this.searchField.getModels(this.searchField.getValue());
                        this.label = "modelo";

                    } else if ( this.searchField.getSubdataValues() != null &&
                            this.searchField.getSubdataValues().size() != 0 ) {
                        this.items = this.searchField.getSubdataValues();
                    }
                    regionHeaderLayout.setVisibility(View.GONE);
                    // For search fields the tree is used only when items exist but are empty.
                    // Example: value "a,b" splits into two slugs, each looked up in the tree and
                    // added to selectedNodes, so the adapter starts with both marked.
                    if ( this.items != null &&
                            this.items.size() == 0 &&
                            this.searchField.getTreeDropdown() != null ) {
                        regionHeaderLayout.setVisibility(View.VISIBLE);
                        this.items = this.searchField.getTreeDropdown().getChildren();
                        if( this.searchField.getValue() != null ){
                            this.selectedNodes = new HashSet<>();
                            String[] selectedArray = this.searchField.getValue().split(",");
                            for( String filterValue: selectedArray ){
                                this.selectedNodes.add(Node.findChildWithSlug(
                                        this.searchField.getTreeDropdown(),
                                        filterValue));
                            }
                        }
                    } else if ( this.isModel && isMultiselect &&
                            this.searchField.getLinkedValue() != null) {

                        String[] selectedArray = searchField.getLinkedValue().split(",");
                        Collections.addAll(this.selectedValues, selectedArray);

                    } else if ( !this.isModel && this.isMultiselect &&
                            this.searchField.getValue() != null ) {
                        Collections.addAll(this.selectedValues,
                                StreamSupport.stream(searchField.getValuesToShowOnFilter())
                                        .map(new SearchFilterNameFunction())
                                        .toArray(String[]::new));
                    }
                    // Null items become an empty list here, so the adapter always gets a list for
                    // search fields.
                    this.filteredItems = (List) Optional.ofNullable(this.items)
                            .map(new ListCopyFunction())
                            .orElseGet( ArrayList::new);
                }
            } else if ( extras.containsKey("EXTRA_KEY_INTENT_AD_FIELD")) {
                regionHeaderLayout.setVisibility(View.GONE);
                this.adField = extras.getParcelable("EXTRA_KEY_INTENT_AD_FIELD");
                if ( this.adField != null ) {
                    this.label = this.adField.getLabel();
                    this.items = this.adField.getChoices();
                    this.filteredItems = new ArrayList<>(this.items);
                }
            } else if ( extras.containsKey("EXTRA_KEY_INTENT_STAT_FIELD")) {
                regionHeaderLayout.setVisibility(View.GONE);
                this.statField = extras.getParcelable("EXTRA_KEY_INTENT_STAT_FIELD");
                if ( this.statField != null ) {
                    this.label = this.statField.getLabel();
                    // Possible values win over choices; if both are null, items and filteredItems
                    // stay null.
                    if (this.statField.getPossibleValues() != null) {
                        this.items = this.statField.getPossibleValues();
                    } else if (this.statField.getChoices() != null) {
                        this.items = this.statField.getChoices();
                    }
                    if (this.items != null) {
                        this.filteredItems = new ArrayList<>(this.items);
                    }
                }
            }
        }
    }

    private void setupSearchBox() {

        Toolbar mToolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(2131231385);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.searchInput = findViewById(R.id.search_dropdown);
        // Example: label "Marca" gives a hint of the TR_BUSCAR text followed by " marca".
        this.searchInput.setHint(ResourceStrings.getString(R.string.TR_BUSCAR) + " " + this.label.toLowerCase());

        this.searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Only the first character flips isSearching and rebuilds the menu so the clear
                // item appears; later keystrokes just filter again.
                if (s.length() > 0) {
                    if ( !isSearching ) {
                        isSearching = true;
                        invalidateOptionsMenu();
                    }

                    filterOptions(s.toString());
                } else {
                    if ( isSearching ) {
                        isSearching = false;
                        invalidateOptionsMenu();
                    }
                    dropdownAdapter.setItems(filteredItems, false);
                    if ( searchField != null
                            && searchField.getTreeDropdown() != null ) {
                        regionPathView.setText(AppPreferences.getInstance().getCurrentCountry().getName());
                        regionHeaderLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Matching is a case-insensitive substring test after stripping diacritics from both sides.
     * Example: query "Panamá" becomes "panama" and matches an option "<b>PANAMA</b>" once its HTML
     * is removed and it is lowercased.
     */
    private void filterOptions(String value){

        // Sanitize accents.
        String sanitizedSearChAders = GenericUtils.stripDiacritics(value);

        // Cleared on each call so results from the previous keystroke do not pile up.
        matchingResults.clear();
        // Items of any other type are ignored; an empty query adds every item of the four known
        // types.
        for ( Object item: this.items ) {

            if (item instanceof PossibleValues) {
                PossibleValues option = (PossibleValues) item;

                // PossibleValues and AdFieldChoice match on their value, SubdataValues on their
                // key.
                String cleanedOption =  GenericUtils.stripDiacritics(GenericUtils.fromHtml(option.getValue()).toString());
                if ( sanitizedSearChAders.isEmpty() ||
                        cleanedOption.toLowerCase().contains(sanitizedSearChAders.toLowerCase())) {
                    //Add it if matches filter or if filter is empty
                    matchingResults.add(option);
                }
            }
            else if (item instanceof SubdataValues) {
                SubdataValues subData = (SubdataValues) item;

                String cleanedSubData =  GenericUtils.stripDiacritics(GenericUtils.fromHtml(subData.getKey()).toString());
                if ( sanitizedSearChAders.isEmpty() ||
                        cleanedSubData.toLowerCase().contains(sanitizedSearChAders.toLowerCase())) {
                    //Add it if matches filter or if filter is empty
                    matchingResults.add(subData);
                }
            }
            else if (item instanceof AdFieldChoice) {
                AdFieldChoice adChoice = (AdFieldChoice) item;

                String cleanedChoice =  GenericUtils.stripDiacritics(GenericUtils.fromHtml(adChoice.getValue()).toString());
                if ( sanitizedSearChAders.isEmpty() ||
                        cleanedChoice.toLowerCase().contains(sanitizedSearChAders.toLowerCase())) {
                    //Add it if matches filter or if filter is empty
                    matchingResults.add(adChoice);
                }
            }
            else if (item instanceof Node) {
                Node node = (Node) item;

                // Top-level nodes match on their full path, without HTML removal; then every
                // descendant is searched by region name, so deep matches show up in the same flat
                // list.
                String cleanedNode =  GenericUtils.stripDiacritics(node.getPath());
                if ( sanitizedSearChAders.isEmpty() ||
                        cleanedNode.toLowerCase().contains(sanitizedSearChAders.toLowerCase())) {
                    //Add it if matches filter or if filter is empty
                    matchingResults.add(node);
                }

                collectMatchingNodes(node, sanitizedSearChAders);

            }
        }

        // The header is hidden because results mix nodes from different levels, so no single path
        // applies.
        dropdownAdapter.setItems(matchingResults, true);
        regionHeaderLayout.setVisibility(View.GONE);
    }


    /**
     * Depth-first over all descendants; each child's data is cast to Region, so tree data must be
     * Region. A parent and its child that both match are both added, parent first.
     */
    private void collectMatchingNodes( Node node, String stringFilter ){
        if (!node.isLeaf()) {
            for ( Node child: (List<Node>) node.getChildren() ){

                String cleanedNode =  GenericUtils.stripDiacritics(GenericUtils.fromHtml(((Region) child.getData()).getName()).toString());
                if ( stringFilter.isEmpty() ||
                        cleanedNode.toLowerCase().contains(stringFilter.toLowerCase())) {
                    //Add it if matches filter or if filter is empty
                    matchingResults.add(child);
                }
                collectMatchingNodes(child, stringFilter);
            }
        }
    }


    private void setupRecyclerView() {
        RecyclerView mRecyclerView = findViewById(R.id.recycler_dropdown_options);

        // selectedNodes is null unless a tree field arrived with a value; the activity itself
        // receives selection and expand callbacks.
        this.dropdownAdapter = new DropdownAdapter(this,
                    this.filteredItems,
                    this.selectedNodes,
                    this,
                    this.isMultiselect,
                    this.selectedValues);

        mRecyclerView.setAdapter(this.dropdownAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        this.filterButtonLayout = findViewById(R.id.filter_btn_layout);

        Button btnfilter = findViewById(R.id.btn_filter);

        // Example: label "Marca" gives the TR_GUARDAR text, a space and "Marca"; unlike the hint,
        // the label is not lowercased here.
        btnfilter.setText(String.format("%s %s",ResourceStrings.getString(R.string.TR_GUARDAR),this.label));
        btnfilter.setOnClickListener(this::onConfirmClick);
    }


    /**
     * Returns to activity that launches the activity intent
     */
    @Override
    public void onItemSelected(int nodeKey) {

        // Prepare data intent
        Intent data = new Intent();
        // nodeKey is a position in the adapter's current list, which may be search results or a
        // subtree; any item that is not a PossibleValues or AdFieldChoice is sent as a Node.
        if ( this.dropdownAdapter.getItem(nodeKey) instanceof PossibleValues) {
            data.putExtra("EXTRA_KEY_INTENT_DROPDOWN_ITEM",
                    (PossibleValues) this.dropdownAdapter.getItem(nodeKey));
        } else if ( this.dropdownAdapter.getItem(nodeKey) instanceof AdFieldChoice) {
            data.putExtra("EXTRA_KEY_INTENT_DROPDOWN_ITEM",
                    (AdFieldChoice) this.dropdownAdapter.getItem(nodeKey));
        } else {
            data.putExtra("EXTRA_KEY_INTENT_DROPDOWN_ITEM",
                    (Node) this.dropdownAdapter.getItem(nodeKey));
        }

        // The received field goes back with the item so the caller knows which field it belongs
        // to; the order matches readIntentExtras.
        if ( this.filterField != null ) {
            data.putExtra("EXTRA_KEY_INTENT_FILTER_FIELD", (Parcelable) this.filterField);
        } else  if ( this.searchField != null ) {
            data.putExtra("EXTRA_KEY_INTENT_SEARCH_FIELD", this.searchField);
        } else if ( this.adField != null ) {
            data.putExtra("EXTRA_KEY_INTENT_AD_FIELD", this.adField);
        } else if ( this.statField != null ) {
            data.putExtra("EXTRA_KEY_INTENT_STAT_FIELD", this.statField);
        }

        setResult(Activity.RESULT_OK, data);
        // The keyboard is closed before finish so it does not stay up over the calling screen.
        hideKeyboard();
        finish();
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onItemExpand(int nodeKey) {

        // Drilling in replaces whatever list is shown, search results included, with the node's
        // children.
        this.currentNode = (Node) this.dropdownAdapter.getItem(nodeKey);
        if ( this.currentNode != null ) {
            this.dropdownAdapter.setItems(this.currentNode.getChildList(), false);
            this.regionPathView.setText(this.currentNode.getPath());
            regionHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {

        hideKeyboard();
        // Each press moves up one tree level; at the root, or when no node was ever expanded, the
        // current selection is returned, so back also confirms.
        if ( this.currentNode != null ) {
            if (!this.currentNode.isRoot()) {
                this.currentNode = this.currentNode.getParent();
                this.dropdownAdapter.setItems(this.currentNode.getChildList(), false);

                // Top-level nodes have an empty path, so the country name is shown instead.
                if ( ! this.currentNode.getPath().isEmpty() ) {
                    this.regionPathView.setText(this.currentNode.getPath());
                } else {
                    this.regionPathView.setText(AppPreferences.getInstance().getCurrentCountry().getName());
                }
            } else {
                returnSelection();
            }
        }
        else {
            returnSelection();
        }
    }

    private void onConfirmClick(View view ) {
        returnSelection();
    }

    /**
     * Two result modes: tree nodes selected in the adapter, or, without them, multiselect string
     * values.
     */
    private void returnSelection() {

        Intent data = new Intent();
        StringBuilder names = new StringBuilder();
        StringBuilder slugs = new StringBuilder();
        ArrayList<SearchFilter> searchFilters = new ArrayList<>();

        // Each selected node becomes a SearchFilter with its slug, trimmed name, the parent's slug
        // when the parent has data, and the search field's name when there is one.
        if ( this.dropdownAdapter.getSelectedNodes().size() > 0) {
            for( Node node: (Set<Node>)this.dropdownAdapter.getSelectedNodes() ) {
                SearchFilter filterOption = new SearchFilter();
                filterOption.setSlug(((Region)node.getData()).getSlug());
                filterOption.setName(((Region)node.getData()).getName().trim());
                if ( node.getParent() != null && node.getParent().getData() != null ) {
                    filterOption.setParentSlug(((Region)node.getParent().getData()).getSlug());
                }
                if ( this.searchField != null ) {
                    filterOption.setField(this.searchField.getField());
                }
                searchFilters.add(filterOption);
                names.append(((Region)node.getData()).getName().trim());
                names.append(", ");

                slugs.append(((Region)node.getData()).getSlug());
                slugs.append(",");
            }
            // Strips the trailing separators. Example: nodes "Norte" and "Sur" build "Norte, Sur,
            // " and "norte,sur,", which become "Norte, Sur" and "norte,sur"; the loop ran at least
            // once, so the lengths are never too short.
            names = new StringBuilder(names.substring(0, names.length() - 2));
            slugs = new StringBuilder(slugs.substring(0, slugs.length() - 1));
            data.putExtra("EXTRA_KEY_INTENT_NODES_NAMES", names.toString());
        } else {
            // Without tree nodes the names extra is null; the multiselect branch below may
            // overwrite it.
            data.putExtra("EXTRA_KEY_INTENT_ISMODEL", this.isModel );
            data.putExtra("EXTRA_KEY_INTENT_NODES_NAMES", (String) null);
        }

        if ( this.filterField != null ) {
            // The filter field's value changes only when nodes were selected; otherwise it goes
            // back unchanged.
            if ( slugs.length() > 0 ) {
                this.filterField.setValue(slugs.toString());
            }

            data.putExtra("EXTRA_KEY_INTENT_FILTER_FIELD", (Parcelable)this.filterField);
        } else  if ( this.searchField != null ) {

            if ( slugs.length() > 0 ) {
                this.searchField.setValue(slugs.toString());
                this.searchField.setValuesToShowOnFilter(searchFilters);
            } else if ( this.isMultiselect && this.selectedValues != null && this.selectedValues.size() > 0) {

                for ( String selected : (List<String>) this.selectedValues) {
                    searchFilters.add(new SearchFilter(
                            findLabelForValue(selected),
                            selected,
                            null,
                            this.isModel ? this.searchField.getLinked() : this.searchField.getField()
                    ));
                }
                // In model mode the raw values become the linked value; otherwise each value is
                // mapped through DropdownOptionFunction before being joined into the field's
                // value.
                if ( this.isModel ) {
                    this.searchField.setLinkedValuesToShowOnFilter(searchFilters);
                    this.searchField.setLinkedValue(GenericUtils.fromListToCommaString(this.selectedValues));
                    data.putExtra("EXTRA_KEY_INTENT_ISMODEL", this.isModel);
                } else {
                    this.searchField.setValuesToShowOnFilter(searchFilters);
                    this.searchField.setValue(
                            GenericUtils.fromListToCommaString(
                                    StreamSupport.stream((List<String>) this.selectedValues)
                                            .map(new DropdownOptionFunction(this))
                                            .toList()));

                }
                // Display names are the raw selected values joined with comma and space.
                data.putExtra("EXTRA_KEY_INTENT_NODES_NAMES",
                        GenericUtils.fromListToCommaSpaceString(this.selectedValues));
            }

            data.putExtra("EXTRA_KEY_INTENT_SEARCH_FIELD", this.searchField);
        }

        setResult(Activity.RESULT_OK, data);
        hideKeyboard();
        finish();
    }


    /**
     * Static entry to the private lookup for code that holds a reference to this activity.
     */
    public static String lookupLabel(DropdownOptionsActivity activity, String value) {
        return activity.findLabelForValue(value);
    }

    private String findLabelForValue(String value) {
        // Returns the mapped key of the first possible value whose value equals the given string,
        // or the string itself when none matches, e.g. "x" with no match gives "x".
        return (String) StreamSupport.stream(this.searchField.getPossibleValues())
                .filter(wrapPredicate(Predicate.isEqual(value)))
                .findFirst()
                .map(new PossibleValueKeyFunction())
                .orElse(value);
    }

    /**
     * Adapts a predicate on option values to a predicate on possible values.
     */
    private java9.util.function.Predicate<PossibleValues> wrapPredicate( java9.util.function.Predicate predicate ) {
        return new DropdownOptionPredicate(predicate);
    }

    /**
     * Tests the predicate against the option's value string, so Predicate.isEqual(value) compares
     * getValue to value.
     */
    public static boolean matchesPredicate( java9.util.function.Predicate predicate, PossibleValues value ) {
        return predicate.test(value.getValue());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Animate the displaying of the confirm button.
        if ( this.isMultiselect ) {
            // Runs on creation and after every invalidateOptionsMenu, so in multiselect mode the
            // button slides up again each time searching starts or stops.
            Animation bottomUp = AnimationUtils.loadAnimation(this,
                    R.anim.bottom_up);

            filterButtonLayout.startAnimation(bottomUp);
            filterButtonLayout.setVisibility(View.VISIBLE);
        }

        // The clear item exists only while the search box has text.
        if ( isSearching ) {
            getMenuInflater().inflate(R.menu.menu_close_search, menu);

            MenuItem mItem = menu.findItem(R.id.menu_action_close);
            mItem.setTitle(ResourceStrings.getString(R.string.TR_ELIMINAR));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves like back: it steps up a tree level or returns the
            // selection.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_action_close:
                // Emptying the text fires onTextChanged, which restores the full list and removes
                // the clear item.
                this.searchInput.setText("");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
