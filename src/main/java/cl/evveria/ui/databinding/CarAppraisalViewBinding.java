// Written by hand in the form the view binding compiler gives for layout/car_appraisal_view.xml (a <merge> root).
package cl.evveria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cl.evveria.ui.R;
import cl.evveria.ui.widget.button.YapoRadioButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class CarAppraisalViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final YapoRadioButton carAppraisalButtonAvg;

  @NonNull
  public final RadioGroup carAppraisalButtonGroup;

  @NonNull
  public final YapoRadioButton carAppraisalButtonMax;

  @NonNull
  public final YapoRadioButton carAppraisalButtonMin;

  @NonNull
  public final TextView carAppraisalModelLabel;

  private CarAppraisalViewBinding(@NonNull View rootView,
      @NonNull YapoRadioButton carAppraisalButtonAvg, @NonNull RadioGroup carAppraisalButtonGroup,
      @NonNull YapoRadioButton carAppraisalButtonMax, @NonNull YapoRadioButton carAppraisalButtonMin,
      @NonNull TextView carAppraisalModelLabel) {
    this.rootView = rootView;
    this.carAppraisalButtonAvg = carAppraisalButtonAvg;
    this.carAppraisalButtonGroup = carAppraisalButtonGroup;
    this.carAppraisalButtonMax = carAppraisalButtonMax;
    this.carAppraisalButtonMin = carAppraisalButtonMin;
    this.carAppraisalModelLabel = carAppraisalModelLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout needs a parent, so the views are always attached to it; there is no attach
   * flag.
   */
  @NonNull
  public static CarAppraisalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is caught here before inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflated with the parent as root, the merge children are added to parent, which is then
    // bound.
    inflater.inflate(R.layout.car_appraisal_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CarAppraisalViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the first missing view. The
    // checks run in this order: avg, group, max, min, label.
    missingId: {
      id = R.id.car_appraisal_button_avg;
      // findChildViewById searches within rootView's children, not rootView itself.
      YapoRadioButton carAppraisalButtonAvg = ViewBindings.findChildViewById(rootView, id);
      if (carAppraisalButtonAvg == null) {
        break missingId;
      }

      id = R.id.car_appraisal_button_group;
      RadioGroup carAppraisalButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (carAppraisalButtonGroup == null) {
        break missingId;
      }

      id = R.id.car_appraisal_button_max;
      YapoRadioButton carAppraisalButtonMax = ViewBindings.findChildViewById(rootView, id);
      if (carAppraisalButtonMax == null) {
        break missingId;
      }

      id = R.id.car_appraisal_button_min;
      YapoRadioButton carAppraisalButtonMin = ViewBindings.findChildViewById(rootView, id);
      if (carAppraisalButtonMin == null) {
        break missingId;
      }

      id = R.id.car_appraisal_model_label;
      TextView carAppraisalModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (carAppraisalModelLabel == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new CarAppraisalViewBinding(rootView, carAppraisalButtonAvg, carAppraisalButtonGroup,
          carAppraisalButtonMax, carAppraisalButtonMin, carAppraisalModelLabel);
    }
    // getResourceName gives the full package:type/name form; for example, a missing group yields a
    // message ending in :id/car_appraisal_button_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
