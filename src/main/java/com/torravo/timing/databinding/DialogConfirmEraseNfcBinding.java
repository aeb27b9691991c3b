/*
 * Binds R.layout.dialog_confirm_erase_nfc, a LinearLayout root with two MaterialButtons, exposing
 * each button as a final field. Both inflate overloads inflate the layout and hand the root to
 * bind, which looks up btnCancelEraseCard, then btnConfirmEraseCard, and only builds the object
 * once both are found. Otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;

public final class DialogConfirmEraseNfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelEraseCard;

  @NonNull
  public final MaterialButton btnConfirmEraseCard;

  /**
   * Reachable only from bind, which has already checked both buttons for null.
   */
  private DialogConfirmEraseNfcBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelEraseCard, @NonNull MaterialButton btnConfirmEraseCard) {
    this.rootView = rootView;
    this.btnCancelEraseCard = btnCancelEraseCard;
    this.btnConfirmEraseCard = btnConfirmEraseCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmEraseNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmEraseNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent is used just for LayoutParams, keeping the
    // returned View the inflated root that bind expects.
    View root = inflater.inflate(R.layout.dialog_confirm_erase_nfc, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmEraseNfcBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break here jumps past the return to the throw; with cancel checked first, a layout missing
    // both buttons names btnCancelEraseCard.
    missingId: {
      id = R.id.btnCancelEraseCard;
      MaterialButton btnCancelEraseCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEraseCard == null) {
        break missingId;
      }

      id = R.id.btnConfirmEraseCard;
      MaterialButton btnConfirmEraseCard = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEraseCard == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new DialogConfirmEraseNfcBinding((LinearLayout) rootView, btnCancelEraseCard,
          btnConfirmEraseCard);
    }
    // Converts the int id into its package:id/entry name so the exception text points at the XML
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
