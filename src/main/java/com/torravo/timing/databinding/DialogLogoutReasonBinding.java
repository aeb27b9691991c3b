/*
 * Holds typed references to the views of the dialog_logout_reason layout: a LinearLayout root, a
 * MaterialButton, a TextInputEditText, a Spinner and a TextInputLayout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogLogoutReasonBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmFinalLogout;

  @NonNull
  public final TextInputEditText etOtherReasonDetails;

  @NonNull
  public final Spinner spinnerLogoutReason;

  @NonNull
  public final TextInputLayout tilOtherReason;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * has been found.
   */
  private DialogLogoutReasonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirmFinalLogout, @NonNull TextInputEditText etOtherReasonDetails,
      @NonNull Spinner spinnerLogoutReason, @NonNull TextInputLayout tilOtherReason) {
    this.rootView = rootView;
    this.btnConfirmFinalLogout = btnConfirmFinalLogout;
    this.etOtherReasonDetails = etOtherReasonDetails;
    this.spinnerLogoutReason = spinnerLogoutReason;
    this.tilOtherReason = tilOtherReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the
    // layout's own root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_logout_reason, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that came
      // back null.
      id = R.id.btnConfirmFinalLogout;
      MaterialButton btnConfirmFinalLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmFinalLogout == null) {
        break missingId;
      }

      id = R.id.etOtherReasonDetails;
      TextInputEditText etOtherReasonDetails = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReasonDetails == null) {
        break missingId;
      }

      id = R.id.spinnerLogoutReason;
      Spinner spinnerLogoutReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLogoutReason == null) {
        break missingId;
      }

      id = R.id.tilOtherReason;
      TextInputLayout tilOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (tilOtherReason == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all four children are found; a root of another
      // type throws ClassCastException here.
      return new DialogLogoutReasonBinding((LinearLayout) rootView, btnConfirmFinalLogout,
          etOtherReasonDetails, spinnerLogoutReason, tilOtherReason);
    }
    // Example: if spinnerLogoutReason is absent, the first two lookups pass and id is left at
    // R.id.spinnerLogoutReason. Its full resource name is then appended to the message, and
    // tilOtherReason is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
