/*
 * Wires a NavigationFragment to the views of its inflated layout, using ButterKnife's Unbinder
 * contract. The constructor looks each id up under source, stores 11 views on the fragment's
 * fields and attaches debouncing click listeners to 12 views, each forwarding to one fragment
 * method. It keeps its own references to those 12 clickable views so that unbind() can later
 * detach every listener. Construct once per inflated view and call unbind() at most once, since a
 * second call throws.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.views.RoundedImageView;

public class NavigationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect that bindings
   * were already cleared.
   */
  private NavigationFragment target;

  /**
   * This field and the eleven like it below exist only so unbind() can reach the clickable views
   * after the fragment's own fields are nulled; the four menu option views are also stored on the
   * fragment.
   */
  private View viewInsertAd;

  private View viewDraft;

  private View viewAdListing;

  private View viewAccount;

  private View viewMessagingCenter;

  private View viewSignIn;

  private View viewCustomerService;

  private View viewPlaystore;

  private View viewFacebook;

  private View viewInstagram;

  private View viewYoutube;

  private View viewLinkedin;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // is only used to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.menu_add_ad, "field 'optionInsertAd' and method 'clickOptionInsertAdd'");
    // Casts the same view just found, so the fragment field and viewInsertAd point to one object;
    // a view of another type makes castView throw.
    target.optionInsertAd = Utils.castView(view, R.id.menu_add_ad, "field 'optionInsertAd'", ViewGroup.class);
    viewInsertAd = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind() removes it. DebouncingOnClickListener drops clicks that arrive in quick succession,
    // so doClick runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOptionInsertAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_draft, "field 'optionDraft' and method 'clickDraft'");
    target.optionDraft = Utils.castView(view, R.id.menu_draft, "field 'optionDraft'", ViewGroup.class);
    viewDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDraft();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_show_ads, "field 'optionAdListing' and method 'clickOptionAdListing'");
    target.optionAdListing = Utils.castView(view, R.id.menu_show_ads, "field 'optionAdListing'", ViewGroup.class);
    viewAdListing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOptionAdListing();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_account, "field 'optionAccount' and method 'clickOptionAccount'");
    target.optionAccount = Utils.castView(view, R.id.menu_account, "field 'optionAccount'", ViewGroup.class);
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOptionAccount();
      }
    });
    // These seven views get fields but no listener; findRequiredViewAsType does the lookup and the
    // cast in one call and throws on a missing id or wrong type.
    target.lblVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'lblVersion'", TextView.class);
    target.userSectionFlipper = Utils.findRequiredViewAsType(source, R.id.user_section_flipper, "field 'userSectionFlipper'", ViewFlipper.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'email'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'name'", TextView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", RoundedImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scrolled_container, "field 'scroll'", ScrollView.class);
    target.generalItems = Utils.findRequiredViewAsType(source, R.id.general_menu_items_container, "field 'generalItems'", ViewGroup.class);
    // From here on the views only get click handlers and are not stored on the fragment, which is
    // why the description names just the method.
    view = Utils.findRequiredView(source, R.id.menu_messaging_center, "method 'clickMessagingCenter'");
    viewMessagingCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMessagingCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_section_login_button, "method 'clickSignIn'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_customer_service, "method 'clickCustomerService'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCustomerService();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_social_playstore, "method 'sendToPlaystore'");
    viewPlaystore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendToPlaystore();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_social_facebook, "method 'sendToFacebook'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendToFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_social_instagram, "method 'sendInstagram'");
    viewInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_social_youtube, "method 'sendYoutube'");
    viewYoutube = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendYoutube();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_social_linkedin, "method 'sendLinkedin'");
    viewLinkedin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendLinkedin();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the fragment's fields are
    // released.
    NavigationFragment target = this.target;
    // Makes unbind() fail fast on a second call instead of calling setOnClickListener on the
    // listener-view fields, which the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fragment's view fields lets the old view tree be collected while the fragment
    // itself lives on; code that reads these fields after unbind() sees null.
    target.optionInsertAd = null;
    target.optionDraft = null;
    target.optionAdListing = null;
    target.optionAccount = null;
    target.lblVersion = null;
    target.userSectionFlipper = null;
    target.email = null;
    target.name = null;
    target.profilePicture = null;
    target.scroll = null;
    target.generalItems = null;

    // Removing each listener breaks the view-to-fragment link created by the captured target;
    // clearing the local field afterwards drops the binding's own reference to the view.
    viewInsertAd.setOnClickListener(null);
    viewInsertAd = null;
    viewDraft.setOnClickListener(null);
    viewDraft = null;
    viewAdListing.setOnClickListener(null);
    viewAdListing = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewMessagingCenter.setOnClickListener(null);
    viewMessagingCenter = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewPlaystore.setOnClickListener(null);
    viewPlaystore = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewInstagram.setOnClickListener(null);
    viewInstagram = null;
    viewYoutube.setOnClickListener(null);
    viewYoutube = null;
    viewLinkedin.setOnClickListener(null);
    viewLinkedin = null;
  }
}
