/*
 * Binds ManagementAdExtraActionsFragment's annotated fields to views in the given layout and
 * routes the two button clicks to its handler methods. The constructor does the binding, and
 * unbind undoes it once by clearing the fields and detaching the listeners.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class ManagementAdExtraActionsFragment_ViewBinding implements Unbinder {
  private ManagementAdExtraActionsFragment target;

  private View viewBack;

  private View viewGoToAdList;

  public ManagementAdExtraActionsFragment_ViewBinding(ManagementAdExtraActionsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.management_ad_extra_action_back, "field 'btnBack' and method 'clickBack'");
    target.btnBack = Utils.castView(view, R.id.management_ad_extra_action_back, "field 'btnBack'", AppCompatButton.class);
    // Kept so unbind can detach the click listener from this view.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.management_ad_extra_action_goto_ad_list, "field 'btnGoToAdList' and method 'clickGoToAdList'");
    target.btnGoToAdList = Utils.castView(view, R.id.management_ad_extra_action_goto_ad_list, "field 'btnGoToAdList'", AppCompatButton.class);
    viewGoToAdList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoToAdList();
      }
    });
    target.alertPack = Utils.findRequiredView(source, R.id.layout_alert_pack, "field 'alertPack'");
  }

  @Override
  public void unbind() {
    ManagementAdExtraActionsFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its Unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnGoToAdList = null;
    target.alertPack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoToAdList.setOnClickListener(null);
    viewGoToAdList = null;
  }
}
