/*
 * Binds R.layout.dialog_confirm_admin_logout, a LinearLayout root holding two MaterialButtons,
 * into one object with a field per button. Either inflate overload inflates the layout and passes
 * the root to bind, which finds btnCancelAdminLogout, then btnConfirmAdminLogout, and throws a
 * NullPointerException naming the first one it cannot find; a returned binding therefore always
 * holds both buttons.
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

public final class DialogConfirmAdminLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelAdminLogout;

  @NonNull
  public final MaterialButton btnConfirmAdminLogout;

  /**
   * Private; bind calls it only after both lookups returned non-null buttons.
   */
  private DialogConfirmAdminLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelAdminLogout,
      @NonNull MaterialButton btnConfirmAdminLogout) {
    this.rootView = rootView;
    this.btnCancelAdminLogout = btnCancelAdminLogout;
    this.btnConfirmAdminLogout = btnConfirmAdminLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAdminLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAdminLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's LayoutParams; attaching happens below so bind receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_confirm_admin_logout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAdminLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and falls to the error path; since cancel is looked up first,
    // a layout lacking both buttons reports btnCancelAdminLogout.
    missingId: {
      id = R.id.btnCancelAdminLogout;
      MaterialButton btnCancelAdminLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAdminLogout == null) {
        break missingId;
      }

      id = R.id.btnConfirmAdminLogout;
      MaterialButton btnConfirmAdminLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAdminLogout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new DialogConfirmAdminLogoutBinding((LinearLayout) rootView, btnCancelAdminLogout,
          btnConfirmAdminLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
