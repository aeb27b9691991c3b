/*
 * Binds R.layout.dialog_confirm_panitia_tap, a LinearLayout root holding two MaterialButtons and
 * eight TextViews, into one object with a final field per view. Both inflate overloads inflate the
 * layout and pass the root to bind, which looks up the ten views in field order. Only when all are
 * found does it call the private constructor, so callers never see a partly filled binding. The
 * first missing id stops the lookups and is reported by resource name in a NullPointerException.
 * The instance holds nothing beyond these references.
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

public final class DialogConfirmPanitiaTapBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrowed LinearLayout type, so callers can use it as a
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelTap;

  @NonNull
  public final MaterialButton btnConfirmTap;

  @NonNull
  public final TextView tvConfirmCheckpoint;

  @NonNull
  public final TextView tvConfirmClassName;

  @NonNull
  public final TextView tvConfirmKodeRider;

  @NonNull
  public final TextView tvConfirmMotor;

  @NonNull
  public final TextView tvConfirmRiderName;

  @NonNull
  public final TextView tvConfirmStartNo;

  @NonNull
  public final TextView tvConfirmTime;

  @NonNull
  public final TextView tvDialogNetworkStatus;

  /**
   * Private so that only bind constructs it, after every one of the ten lookups has returned a
   * non-null view.
   */
  private DialogConfirmPanitiaTapBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelTap, @NonNull MaterialButton btnConfirmTap,
      @NonNull TextView tvConfirmCheckpoint, @NonNull TextView tvConfirmClassName,
      @NonNull TextView tvConfirmKodeRider, @NonNull TextView tvConfirmMotor,
      @NonNull TextView tvConfirmRiderName, @NonNull TextView tvConfirmStartNo,
      @NonNull TextView tvConfirmTime, @NonNull TextView tvDialogNetworkStatus) {
    this.rootView = rootView;
    this.btnCancelTap = btnCancelTap;
    this.btnConfirmTap = btnConfirmTap;
    this.tvConfirmCheckpoint = tvConfirmCheckpoint;
    this.tvConfirmClassName = tvConfirmClassName;
    this.tvConfirmKodeRider = tvConfirmKodeRider;
    this.tvConfirmMotor = tvConfirmMotor;
    this.tvConfirmRiderName = tvConfirmRiderName;
    this.tvConfirmStartNo = tvConfirmStartNo;
    this.tvConfirmTime = tvConfirmTime;
    this.tvDialogNetworkStatus = tvDialogNetworkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPanitiaTapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout attributes are not turned into LayoutParams; prefer
    // the three-argument form when a container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPanitiaTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root; with a parent given, the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_confirm_panitia_tap, parent, false);
    // A true flag with a null parent throws NullPointerException at addView below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPanitiaTapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block before the return, so control reaches the throw with id holding
    // the lookup that failed.
    missingId: {
      id = R.id.btnCancelTap;
      MaterialButton btnCancelTap = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTap == null) {
        break missingId;
      }

      id = R.id.btnConfirmTap;
      MaterialButton btnConfirmTap = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTap == null) {
        break missingId;
      }

      // Order decides which id is reported: if tvConfirmMotor and tvConfirmTime are both absent,
      // the break at tvConfirmMotor leaves id as R.id.tvConfirmMotor, and tvConfirmTime is never
      // looked up.
      id = R.id.tvConfirmCheckpoint;
      // The found view is cast to TextView on assignment, so an id attached to a view of an
      // unrelated class throws ClassCastException here rather than breaking.
      TextView tvConfirmCheckpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCheckpoint == null) {
        break missingId;
      }

      id = R.id.tvConfirmClassName;
      TextView tvConfirmClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmClassName == null) {
        break missingId;
      }

      id = R.id.tvConfirmKodeRider;
      TextView tvConfirmKodeRider = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmKodeRider == null) {
        break missingId;
      }

      id = R.id.tvConfirmMotor;
      TextView tvConfirmMotor = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMotor == null) {
        break missingId;
      }

      id = R.id.tvConfirmRiderName;
      TextView tvConfirmRiderName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRiderName == null) {
        break missingId;
      }

      id = R.id.tvConfirmStartNo;
      TextView tvConfirmStartNo = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmStartNo == null) {
        break missingId;
      }

      id = R.id.tvConfirmTime;
      TextView tvConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTime == null) {
        break missingId;
      }

      id = R.id.tvDialogNetworkStatus;
      TextView tvDialogNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNetworkStatus == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other top element throws ClassCastException
      // after all lookups succeeded.
      return new DialogConfirmPanitiaTapBinding((LinearLayout) rootView, btnCancelTap, btnConfirmTap,
          tvConfirmCheckpoint, tvConfirmClassName, tvConfirmKodeRider, tvConfirmMotor,
          tvConfirmRiderName, tvConfirmStartNo, tvConfirmTime, tvDialogNetworkStatus);
    }
    // getResourceName maps the int id to its package:id/entry name so the message shows the XML
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
