/*
 * Binds R.layout.dialog_input_start_no, a LinearLayout root holding three MaterialButtons, one
 * TextInputEditText, two nested LinearLayouts and three TextViews, into one object with a final
 * field per view. Both inflate overloads inflate the layout and pass the root to bind, which looks
 * the nine views up in field order. It builds the object only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogInputStartNoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout so callers can use the root without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBackToSearch;

  @NonNull
  public final MaterialButton btnCheckRider;

  @NonNull
  public final MaterialButton btnConfirmTiming;

  @NonNull
  public final TextInputEditText etDialogStartNo;

  @NonNull
  public final LinearLayout layoutStepInput;

  @NonNull
  public final LinearLayout layoutStepResult;

  @NonNull
  public final TextView tvResultRegId;

  @NonNull
  public final TextView tvResultRiderName;

  @NonNull
  public final TextView tvResultStartNo;

  /**
   * Private, so only bind creates instances, and it does so only after all nine lookups returned
   * non-null views.
   */
  private DialogInputStartNoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBackToSearch, @NonNull MaterialButton btnCheckRider,
      @NonNull MaterialButton btnConfirmTiming, @NonNull TextInputEditText etDialogStartNo,
      @NonNull LinearLayout layoutStepInput, @NonNull LinearLayout layoutStepResult,
      @NonNull TextView tvResultRegId, @NonNull TextView tvResultRiderName,
      @NonNull TextView tvResultStartNo) {
    this.rootView = rootView;
    this.btnBackToSearch = btnBackToSearch;
    this.btnCheckRider = btnCheckRider;
    this.btnConfirmTiming = btnConfirmTiming;
    this.etDialogStartNo = etDialogStartNo;
    this.layoutStepInput = layoutStepInput;
    this.layoutStepResult = layoutStepResult;
    this.tvResultRegId = tvResultRegId;
    this.tvResultRiderName = tvResultRiderName;
    this.tvResultStartNo = tvResultStartNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputStartNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's XML layout attributes produce no LayoutParams;
    // the three-argument form avoids that when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputStartNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root; a non-null parent
    // just supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_input_start_no, parent, false);
    // Setting attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputStartNoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the throw with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.btnBackToSearch;
      MaterialButton btnBackToSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToSearch == null) {
        break missingId;
      }

      id = R.id.btnCheckRider;
      MaterialButton btnCheckRider = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckRider == null) {
        break missingId;
      }

      id = R.id.btnConfirmTiming;
      MaterialButton btnConfirmTiming = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTiming == null) {
        break missingId;
      }

      id = R.id.etDialogStartNo;
      // Assignment casts the found view to TextInputEditText, so an id on a view of another class
      // throws ClassCastException here instead of breaking.
      TextInputEditText etDialogStartNo = ViewBindings.findChildViewById(rootView, id);
      if (etDialogStartNo == null) {
        break missingId;
      }

      id = R.id.layoutStepInput;
      // Lookups stop at the first gap: if layoutStepInput and tvResultStartNo are both missing, id
      // is R.id.layoutStepInput at the break and only that name is reported.
      LinearLayout layoutStepInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepInput == null) {
        break missingId;
      }

      id = R.id.layoutStepResult;
      LinearLayout layoutStepResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepResult == null) {
        break missingId;
      }

      id = R.id.tvResultRegId;
      TextView tvResultRegId = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRegId == null) {
        break missingId;
      }

      id = R.id.tvResultRiderName;
      TextView tvResultRiderName = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRiderName == null) {
        break missingId;
      }

      id = R.id.tvResultStartNo;
      TextView tvResultStartNo = ViewBindings.findChildViewById(rootView, id);
      if (tvResultStartNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout, even
      // after all nine lookups succeeded.
      return new DialogInputStartNoBinding((LinearLayout) rootView, btnBackToSearch, btnCheckRider,
          btnConfirmTiming, etDialogStartNo, layoutStepInput, layoutStepResult, tvResultRegId,
          tvResultRiderName, tvResultStartNo);
    }
    // getResourceName converts the int id back to its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
