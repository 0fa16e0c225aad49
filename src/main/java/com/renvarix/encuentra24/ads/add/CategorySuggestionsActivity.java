/*
 * Lets the user type a phrase and returns a chosen category suggestion to the calling activity.
 * Each text change stores the text in query and restarts a 600 ms delay on the handler. When the
 * delay runs out, searchRunnable sends a suggestion request. The reply comes back through
 * onCallObtained or onError, which switch to the UI thread before filling the list or showing a
 * dialog. The searching flag tracks whether the field holds text and decides whether a menu is
 * built. Tapping a suggestion finishes the activity with the keyword in the result intent.
 */
package com.renvarix.encuentra24.ads.add;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.adapters.SuggestionAdapter;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import java9.util.Optional;

import app.categories.CategorySuggestParser;
import app.categories.CategorySuggestRequest;
import app.categories.CategorySuggestResponse;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import errors.ServiceError;

import resources.ResourceStrings;

import util2.StringUtils;

public class CategorySuggestionsActivity extends BaseDeepLinkActivity
        implements ResponseCallback, SuggestionAdapter.SuggestionListener {

    /**
     * Key under which a caller passes the starting search text; if the extra is missing, the field
     * starts empty.
     */
    public static String SEARCH_TEXT_EXTRA = "ARG_SEARCH_TEXT";

    /**
     * Created while the activity is built on the main thread, so searchRunnable also runs there;
     * it is reposted on each keystroke to debounce typing.
     */
    private final Handler handler = new Handler();
    private SuggestionAdapter adapter;
    /**
     * List handed to the adapter at setup; handleResponse clears it before passing the new
     * categories to setSuggestions.
     */
    private List suggestions;
    private RecyclerView suggestionsList;
    private EditText searchInput;
    /**
     * Flipped only when the field goes from empty to non-empty or back, so invalidateOptionsMenu
     * runs once per change rather than once per keystroke.
     */
    private boolean searching;
    /**
     * Latest field text, written by the watcher and read by both the delayed request and
     * handleResponse.
     */
    private String query;

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Only successful responses are handled; a response that is not ok changes nothing on screen.
     */
    private void handleResponse(ApiResponse aAdResponse, String aResponseUrl) {
        if (aAdResponse.isOk()) {
            switch (aResponseUrl) {
                case "POST_CATEGORY_SUGGESTIONS":
                    // A reply that arrives after the field was emptied is dropped, so the list
                    // stays hidden; for example, typing "ca" and then deleting both letters leaves
                    // the list GONE even if the reply comes later.
                    if (query.length() > 0) {
                        suggestionsList.setVisibility(View.VISIBLE);
                        suggestions.clear();
                        adapter.setSuggestions(((CategorySuggestResponse)aAdResponse).getCategories());
                    }
                    break;
                default:
                    // Other request keys go to the base activity's handler, not to this class's
                    // override, which would only hop to the UI thread again.
                    super.onCallObtained(aResponseUrl, aAdResponse);
                    break;
            }
        }
    }

    private void showError(ServiceError aError) {
        // Uses a generic resource message when there is no error or its message is null or empty.
        if (aError == null || StringUtils.isNullOrEmpty(aError.getMessage())) {
            DialogUtils.showErrorDialog(this,
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        } else {
            DialogUtils.showErrorDialog(this,
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    aError.getMessage());
        }
    }

    private boolean onSearchKey(View aView, int aKeyCode, KeyEvent aKeyEvent) {

        boolean result = false;

        // Consumes only an Enter key-down while text is present, and only hides the keyboard;
        // every other key returns false so the EditText handles it normally.
        if ((aKeyEvent.getAction() == KeyEvent.ACTION_DOWN) && (aKeyCode == KeyEvent.KEYCODE_ENTER)
                && (!StringUtils.isNullOrEmpty(searchInput.getText().toString()))) {
            hideKeyboard();
            result = true;
        }
        return result;
    }

    /**
     * Sends the keyword back with RESULT_OK and hides the keyboard before finishing.
     */
    private void returnResult(String keyword) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_INTENT_KEYWORD", keyword);
        setResult(RESULT_OK, intent);
        hideKeyboard();
        finish();
    }

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again when the runnable runs, because clearing the field does not remove an
            // already posted run.
            if (query.length() > 0) {
                CategorySuggestRequest aAdRequest = new CategorySuggestRequest();
                // A new service and parser is used for each request; this activity is the
                // callback.
                NetworkService aService = new NetworkService(new CategorySuggestParser());
                aAdRequest.setKeyword(query);
                aService.execute(aAdRequest, CategorySuggestionsActivity.this);
            }
        }
    };

    /** INITIALIZATION STUFF */

    private void setupSearchField() {

        Toolbar mToolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(mToolbar);
        // home-as-up icon resource
        getSupportActionBar().setHomeAsUpIndicator(2131231385);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        searchInput = findViewById(R.id.et_search_suggestions);
        searchInput.setHint(ResourceStrings.getString(R.string.TR_ENCONTRAR_CATEGORIA));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                query = charSequence.toString();
                if (query.length() > 0) {
                    if (!searching) {
                        searching = true;
                        invalidateOptionsMenu();
                    }
                    // Removing the pending run before reposting restarts the delay, so a burst of
                    // keystrokes sends one request 600 ms after the last one; three letters typed
                    // 200 ms apart produce a single request for all three.
                    handler.removeCallbacks(searchRunnable);
                    handler.postDelayed(searchRunnable, 600);
                } else {
                    if (searching) {
                        searching = false;
                        invalidateOptionsMenu();
                    }
                    // Emptying the field clears the adapter and hides the list immediately,
                    // without waiting for a network reply.
                    adapter.clearSuggestions();
                    suggestionsList.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        searchInput.setOnKeyListener((aView, aKeyCode, aObject) -> onSearchKey(aView, aKeyCode, aObject));
        // Setting the text last means any starting phrase passes through the watcher and schedules
        // its first request without the user typing.
        searchInput.setText(Optional.ofNullable(getIntent().getStringExtra(SEARCH_TEXT_EXTRA)).orElse(""));
    }

    private void setupRecyclerView() {
        suggestions = new ArrayList();
        suggestionsList = findViewById(R.id.recycler_search_suggestions);
        suggestionsList.setVisibility(View.GONE);
        // The adapter shares the suggestions list and reports taps back to onSuggestionPicked.
        adapter = new SuggestionAdapter(this, suggestions, this);
        suggestionsList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        suggestionsList.setLayoutManager(manager);
    }

    /** LISTENER METHODS */

    @Override
    public void onSuggestionPicked(String suggestion) {
        returnResult(suggestion);
    }

    @Override
    public void onCallObtained(String responseUrl, ApiResponse response) {
        // The network callback may arrive off the main thread, so all view work is moved onto the
        // UI thread.
        this.runOnUiThread(() -> {
            handleResponse(response, responseUrl);
        });
    }

    /** ACTIVITY METHODS */

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_search_suggestions);
        setupRecyclerView();
        // Must come after setupRecyclerView, because setting the starting text can fire the
        // watcher, which uses the adapter and the list.
        setupSearchField();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu aMenu) {
        // The menu is inflated only while searching; the save item is hidden and the close item is
        // retitled, so clearing the field is the only action offered.
        if (searching) {
            getMenuInflater().inflate(R.menu.menu_dropdown_multi, aMenu);
            MenuItem saveItem = aMenu.findItem(R.id.menu_action_save);
            saveItem.setVisible(false);
            MenuItem cancelItem = aMenu.findItem(R.id.menu_action_close);
            cancelItem.setTitle(ResourceStrings.getString(R.string.TR_ELIMINAR));
            saveItem.setTitle(ResourceStrings.getString(R.string.TR_GUARDAR));
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending request so the runnable does not fire after the activity is gone.
        handler.removeCallbacks(searchRunnable);
        super.onDestroy();
        hideKeyboard();
    }

    @Override
    public void onError(ServiceError aError) {
        this.runOnUiThread(() -> {
            showError(aError);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item ) {
        switch ( item.getItemId() ) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_action_close:
                // Setting the text to empty goes through the watcher, which resets searching,
                // clears the list and rebuilds the menu.
                searchInput.setText("");
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }
}
