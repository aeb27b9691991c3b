/*
 * Binds the eleven required views of the activity_panitia_home layout to final fields. The inflate
 * overloads produce the view tree and hand it to bind. bind resolves the ids one after another,
 * leaves its labeled block at the first null, and throws with that id's resource name; otherwise
 * it casts the root to ConstraintLayout and builds the instance.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View Binding untuk layout activity_panitia_home.xml
 */
public final class ActivityPanitiaHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required: bind throws if R.id.bottomNavContainer is absent, so this field is always set.
   */
  @NonNull
  public final MaterialCardView bottomNavContainer;

  /**
   * One of three ImageView fields whose names pair by suffix with a TextView and a LinearLayout.
   * bind looks up all nine separately and requires each one.
   */
  @NonNull
  public final ImageView ivNavAkun;

  @NonNull
  public final ImageView ivNavBeranda;

  @NonNull
  public final ImageView ivNavLaporan;

  /**
   * Required nav item, looked up by R.id.navPanitiaAkun. The three nav LinearLayout parameters sit
   * next to each other in the constructor, so their order must match bind's call.
   */
  @NonNull
  public final LinearLayout navPanitiaAkun;

  @NonNull
  public final LinearLayout navPanitiaBeranda;

  @NonNull
  public final LinearLayout navPanitiaLaporan;

  /**
   * Required like every other field, so bind fails if the layout lacks
   * R.id.panitiaFragmentContainer.
   */
  @NonNull
  public final FrameLayout panitiaFragmentContainer;

  @NonNull
  public final TextView tvNavAkun;

  @NonNull
  public final TextView tvNavBeranda;

  @NonNull
  public final TextView tvNavLaporan;

  /**
   * Reached only through bind. Adjacent parameters of the same type, such as the three ImageView
   * and three TextView parameters, would compile if swapped, so the call in bind must keep this
   * exact order.
   */
  private ActivityPanitiaHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bottomNavContainer, @NonNull ImageView ivNavAkun,
      @NonNull ImageView ivNavBeranda, @NonNull ImageView ivNavLaporan,
      @NonNull LinearLayout navPanitiaAkun, @NonNull LinearLayout navPanitiaBeranda,
      @NonNull LinearLayout navPanitiaLaporan, @NonNull FrameLayout panitiaFragmentContainer,
      @NonNull TextView tvNavAkun, @NonNull TextView tvNavBeranda, @NonNull TextView tvNavLaporan) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.ivNavAkun = ivNavAkun;
    this.ivNavBeranda = ivNavBeranda;
    this.ivNavLaporan = ivNavLaporan;
    this.navPanitiaAkun = navPanitiaAkun;
    this.navPanitiaBeranda = navPanitiaBeranda;
    this.navPanitiaLaporan = navPanitiaLaporan;
    this.panitiaFragmentContainer = panitiaFragmentContainer;
    this.tvNavAkun = tvNavAkun;
    this.tvNavBeranda = tvNavBeranda;
    this.tvNavLaporan = tvNavLaporan;
  }

  /**
   * Returns the ConstraintLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanitiaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanitiaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's own root rather than the parent;
    // parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_panitia_home, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView. The view is
    // attached before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanitiaHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Exiting this block early skips the return and leads to the throw; a complete run never
    // reaches the code after it.
    missingId: {
      // The lookup order decides the error: with both ivNavAkun and tvNavLaporan missing, only
      // ivNavAkun is reported.
      id = R.id.bottomNavContainer;
      MaterialCardView bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.ivNavAkun;
      ImageView ivNavAkun = ViewBindings.findChildViewById(rootView, id);
      if (ivNavAkun == null) {
        break missingId;
      }

      id = R.id.ivNavBeranda;
      ImageView ivNavBeranda = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBeranda == null) {
        break missingId;
      }

      id = R.id.ivNavLaporan;
      ImageView ivNavLaporan = ViewBindings.findChildViewById(rootView, id);
      if (ivNavLaporan == null) {
        break missingId;
      }

      id = R.id.navPanitiaAkun;
      LinearLayout navPanitiaAkun = ViewBindings.findChildViewById(rootView, id);
      if (navPanitiaAkun == null) {
        break missingId;
      }

      id = R.id.navPanitiaBeranda;
      LinearLayout navPanitiaBeranda = ViewBindings.findChildViewById(rootView, id);
      if (navPanitiaBeranda == null) {
        break missingId;
      }

      id = R.id.navPanitiaLaporan;
      LinearLayout navPanitiaLaporan = ViewBindings.findChildViewById(rootView, id);
      if (navPanitiaLaporan == null) {
        break missingId;
      }

      id = R.id.panitiaFragmentContainer;
      FrameLayout panitiaFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (panitiaFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvNavAkun;
      TextView tvNavAkun = ViewBindings.findChildViewById(rootView, id);
      if (tvNavAkun == null) {
        break missingId;
      }

      id = R.id.tvNavBeranda;
      TextView tvNavBeranda = ViewBindings.findChildViewById(rootView, id);
      if (tvNavBeranda == null) {
        break missingId;
      }

      id = R.id.tvNavLaporan;
      TextView tvNavLaporan = ViewBindings.findChildViewById(rootView, id);
      if (tvNavLaporan == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. A root that is not a ConstraintLayout fails
      // at the cast.
      return new ActivityPanitiaHomeBinding((ConstraintLayout) rootView, bottomNavContainer,
          ivNavAkun, ivNavBeranda, ivNavLaporan, navPanitiaAkun, navPanitiaBeranda,
          navPanitiaLaporan, panitiaFragmentContainer, tvNavAkun, tvNavBeranda, tvNavLaporan);
    }
    // Example: without panitiaFragmentContainer the message ends in
    // "com.torravo.timing:id/panitiaFragmentContainer".
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are skipped once one fails, so the message names exactly one missing id even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
