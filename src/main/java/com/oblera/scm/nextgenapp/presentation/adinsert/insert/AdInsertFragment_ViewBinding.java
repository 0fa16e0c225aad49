/*
 * Binds an AdInsertFragment to its layout: the constructor finds each required view under source,
 * stores it in a field of the fragment, and attaches handlers to the title, description, category,
 * location and submit views. For the title and description fields, clicks, focus changes and text
 * edits all call one fragment method each. Views that get listeners are also kept here so that
 * unbind can detach them. Unbind clears the fragment's view fields and the listeners, and a second
 * call throws.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cl.evveria.ui.feature.CarAppraisalView;

import com.google.android.material.textfield.TextInputEditText;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public class AdInsertFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; it is null afterwards, which is how unbind detects a repeated
   * call.
   */
  private AdInsertFragment target;

  /**
   * The title field, kept so unbind can clear its click and focus listeners and remove its
   * watcher.
   */
  private View view2131820766;

  /**
   * The exact watcher instance added to the title must be kept, because removeTextChangedListener
   * removes only that same object.
   */
  private TextWatcher view2131820766TextWatcher;

  private View view2131820768;

  /**
   * Watcher for the description field, kept for the same removal in unbind.
   */
  private TextWatcher view2131820778TextWatcher;

  private View view2131820773;

  private View view2131820778;

  private View view2131820782;

  public AdInsertFragment_ViewBinding(final AdInsertFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is absent or of the wrong type, and the quoted
    // text names the field in that error.
    target.imagesContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_insert_images, "field 'imagesContainer'", FrameLayout.class);
    target.filtersContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_insert_filters, "field 'filtersContainer'", FrameLayout.class);
    target.carAppraisalView = Utils.findRequiredViewAsType(source, R.id.ad_insert_field_car_appraisal, "field 'carAppraisalView'", CarAppraisalView.class);
    // The quoted text lists the field and the handlers bound to ad_title, for the error raised if
    // that view is missing.
    view = Utils.findRequiredView(source, R.id.ad_title, "field 'title', method 'clickTitle', method 'clickTitle', and method 'clickTitle'");
    target.title = Utils.castView(view, R.id.ad_title, "field 'title'", TextInputEditText.class);
    view2131820766 = view;
    // The debouncing listener collapses rapid repeat clicks before calling clickTitle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle();
      }
    });
    // The focus flag p1 is ignored, so clickTitle runs both when the title gains focus and when it
    // loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.clickTitle();
      }
    });
    // Only onTextChanged forwards to the fragment. Typing three characters calls clickTitle three
    // times, on top of any click or focus calls.
    view2131820766TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.clickTitle();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131820766TextWatcher);
    target.titleCounter = Utils.findRequiredViewAsType(source, R.id.title_text_counter, "field 'titleCounter'", TextView.class);
    target.titleMin = Utils.findRequiredViewAsType(source, R.id.minimum_text_message_title, "field 'titleMin'", TextView.class);
    target.titleError = Utils.findRequiredViewAsType(source, R.id.insert_ad_title_error, "field 'titleError'", ErrorView.class);
    view = Utils.findRequiredView(source, R.id.category, "field 'categoryBtn' and method 'clickCategoryButton'");
    target.categoryBtn = Utils.castView(view, R.id.category, "field 'categoryBtn'", AppCompatButton.class);
    view2131820768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategoryButton();
      }
    });
    target.categoryError = Utils.findRequiredViewAsType(source, R.id.insert_ad_category_error, "field 'categoryError'", ErrorView.class);
    target.categoryAdvice = Utils.findRequiredViewAsType(source, R.id.textViewLabel, "field 'categoryAdvice'", TextView.class);
    // Kept as a plain View with no cast, since only a generic view is required here.
    target.categoryAdviceLayout = Utils.findRequiredView(source, R.id.category_advice, "field 'categoryAdviceLayout'");
    view = Utils.findRequiredView(source, R.id.location, "field 'locationBtn' and method 'clickLocationButton'");
    target.locationBtn = Utils.castView(view, R.id.location, "field 'locationBtn'", AppCompatButton.class);
    view2131820773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocationButton();
      }
    });
    target.locationError = Utils.findRequiredViewAsType(source, R.id.insert_ad_location_error, "field 'locationError'", ErrorView.class);
    view = Utils.findRequiredView(source, R.id.ad_description, "field 'description', method 'clickDescription', method 'clickDescription', and method 'clickDescription'");
    target.description = Utils.castView(view, R.id.ad_description, "field 'description'", TextInputEditText.class);
    view2131820778 = view;
    // The description field is wired like the title: a click, either focus change or any text
    // change calls clickDescription.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDescription();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.clickDescription();
      }
    });
    // As with the title, only onTextChanged forwards; the other two callbacks do nothing.
    view2131820778TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.clickDescription();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131820778TextWatcher);
    target.descriptionCounter = Utils.findRequiredViewAsType(source, R.id.description_text_counter, "field 'descriptionCounter'", TextView.class);
    target.descriptionMin = Utils.findRequiredViewAsType(source, R.id.minimum_text_message_description, "field 'descriptionMin'", TextView.class);
    target.descriptionError = Utils.findRequiredViewAsType(source, R.id.insert_ad_description_error, "field 'descriptionError'", ErrorView.class);
    view = Utils.findRequiredView(source, R.id.submit_ad_button, "field 'submitBtn' and method 'clickSubmitButton'");
    target.submitBtn = Utils.castView(view, R.id.submit_ad_button, "field 'submitBtn'", AppCompatButton.class);
    view2131820782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitButton();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AdInsertFragment target = this.target;
    // A second unbind fails here instead of running the cleanup below on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as released before the fragment's fields are
    // reset.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the views of its layout.
    target.imagesContainer = null;
    target.filtersContainer = null;
    target.carAppraisalView = null;
    target.title = null;
    target.titleCounter = null;
    target.titleMin = null;
    target.titleError = null;
    target.categoryBtn = null;
    target.categoryError = null;
    target.categoryAdvice = null;
    target.categoryAdviceLayout = null;
    target.locationBtn = null;
    target.locationError = null;
    target.description = null;
    target.descriptionCounter = null;
    target.descriptionMin = null;
    target.descriptionError = null;
    target.submitBtn = null;
    target.scrollView = null;

    // The anonymous listeners capture the fragment, so they are detached to stop the views from
    // keeping it reachable.
    view2131820766.setOnClickListener(null);
    view2131820766.setOnFocusChangeListener(null);
    ((TextView) view2131820766).removeTextChangedListener(view2131820766TextWatcher);
    view2131820766TextWatcher = null;
    view2131820766 = null;
    // The category, location and submit buttons only had click listeners, so only those are
    // cleared.
    view2131820768.setOnClickListener(null);
    view2131820768 = null;
    view2131820773.setOnClickListener(null);
    view2131820773 = null;
    // The description view gets the same three-step cleanup as the title: click, focus, then its
    // watcher.
    view2131820778.setOnClickListener(null);
    view2131820778.setOnFocusChangeListener(null);
    ((TextView) view2131820778).removeTextChangedListener(view2131820778TextWatcher);
    view2131820778TextWatcher = null;
    view2131820778 = null;
    view2131820782.setOnClickListener(null);
    view2131820782 = null;
  }
}
