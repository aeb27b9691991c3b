/*
 * Holds typed references to the ConstraintLayout root of R.layout.activity_rider and nineteen
 * views inside it, so callers reach widgets through fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which looks each view up by id in field order and only then calls
 * the private constructor. An instance therefore exists only when every lookup succeeded. A
 * missing view aborts binding with a NullPointerException naming the first absent id. The object
 * keeps no state beyond these final references, and getRoot returns the same root on every call.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRiderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers needing the layout type need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bottomNavContainer;

  @NonNull
  public final MaterialButton btnNextPage;

  @NonNull
  public final MaterialButton btnPrevPage;

  @NonNull
  public final MaterialButton btnSearchRider;

  @NonNull
  public final TextInputEditText etSearchRider;

  @NonNull
  public final MaterialCardView layoutEmptyState;

  @NonNull
  public final LinearLayout layoutTableContainer;

  @NonNull
  public final LinearLayout navAkun;

  @NonNull
  public final LinearLayout navBeranda;

  @NonNull
  public final LinearLayout navLaporan;

  @NonNull
  public final LinearLayout navRider;

  @NonNull
  public final LinearLayout paginationContainer;

  @NonNull
  public final ScrollView scrollViewContent;

  @NonNull
  public final Spinner spinnerEvent;

  @NonNull
  public final Spinner spinnerKelas;

  @NonNull
  public final TableLayout tableRider;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvShowingInfo;

  @NonNull
  public final TextView tvTotalRiderBadge;

  /**
   * Private, so bind is the only caller; it assigns without checks because bind has already
   * rejected every null lookup before reaching here.
   */
  private ActivityRiderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bottomNavContainer, @NonNull MaterialButton btnNextPage,
      @NonNull MaterialButton btnPrevPage, @NonNull MaterialButton btnSearchRider,
      @NonNull TextInputEditText etSearchRider, @NonNull MaterialCardView layoutEmptyState,
      @NonNull LinearLayout layoutTableContainer, @NonNull LinearLayout navAkun,
      @NonNull LinearLayout navBeranda, @NonNull LinearLayout navLaporan,
      @NonNull LinearLayout navRider, @NonNull LinearLayout paginationContainer,
      @NonNull ScrollView scrollViewContent, @NonNull Spinner spinnerEvent,
      @NonNull Spinner spinnerKelas, @NonNull TableLayout tableRider,
      @NonNull TextView tvPageNumber, @NonNull TextView tvShowingInfo,
      @NonNull TextView tvTotalRiderBadge) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
    this.btnSearchRider = btnSearchRider;
    this.etSearchRider = etSearchRider;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutTableContainer = layoutTableContainer;
    this.navAkun = navAkun;
    this.navBeranda = navBeranda;
    this.navLaporan = navLaporan;
    this.navRider = navRider;
    this.paginationContainer = paginationContainer;
    this.scrollViewContent = scrollViewContent;
    this.spinnerEvent = spinnerEvent;
    this.spinnerKelas = spinnerKelas;
    this.tableRider = tableRider;
    this.tvPageNumber = tvPageNumber;
    this.tvShowingInfo = tvShowingInfo;
    this.tvTotalRiderBadge = tvTotalRiderBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML have no parent to turn
    // them into LayoutParams; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so a non-null parent only supplies
    // LayoutParams here, and the returned View stays the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_rider, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, landing on the error path below; the block
    // cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.bottomNavContainer;
      // The result is cast to the declared field type on assignment, so a view with the right id
      // but a different class throws ClassCastException here instead of breaking out.
      MaterialCardView bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      // Lookups run in field order, so only the first missing view is reported: if btnNextPage and
      // tvPageNumber are both absent, the break happens with id still R.id.btnNextPage and the
      // message names only that one.
      id = R.id.btnNextPage;
      MaterialButton btnNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.btnPrevPage;
      MaterialButton btnPrevPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevPage == null) {
        break missingId;
      }

      id = R.id.btnSearchRider;
      MaterialButton btnSearchRider = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchRider == null) {
        break missingId;
      }

      id = R.id.etSearchRider;
      TextInputEditText etSearchRider = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRider == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      MaterialCardView layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layoutTableContainer;
      LinearLayout layoutTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableContainer == null) {
        break missingId;
      }

      id = R.id.navAkun;
      LinearLayout navAkun = ViewBindings.findChildViewById(rootView, id);
      if (navAkun == null) {
        break missingId;
      }

      id = R.id.navBeranda;
      LinearLayout navBeranda = ViewBindings.findChildViewById(rootView, id);
      if (navBeranda == null) {
        break missingId;
      }

      id = R.id.navLaporan;
      LinearLayout navLaporan = ViewBindings.findChildViewById(rootView, id);
      if (navLaporan == null) {
        break missingId;
      }

      id = R.id.navRider;
      LinearLayout navRider = ViewBindings.findChildViewById(rootView, id);
      if (navRider == null) {
        break missingId;
      }

      id = R.id.paginationContainer;
      LinearLayout paginationContainer = ViewBindings.findChildViewById(rootView, id);
      if (paginationContainer == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      ScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.spinnerEvent;
      Spinner spinnerEvent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEvent == null) {
        break missingId;
      }

      id = R.id.spinnerKelas;
      Spinner spinnerKelas = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKelas == null) {
        break missingId;
      }

      id = R.id.tableRider;
      TableLayout tableRider = ViewBindings.findChildViewById(rootView, id);
      if (tableRider == null) {
        break missingId;
      }

      id = R.id.tvPageNumber;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tvShowingInfo;
      TextView tvShowingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowingInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalRiderBadge;
      TextView tvTotalRiderBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRiderBadge == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException even after all nineteen lookups succeeded.
      return new ActivityRiderBinding((ConstraintLayout) rootView, bottomNavContainer, btnNextPage,
          btnPrevPage, btnSearchRider, etSearchRider, layoutEmptyState, layoutTableContainer,
          navAkun, navBeranda, navLaporan, navRider, paginationContainer, scrollViewContent,
          spinnerEvent, spinnerKelas, tableRider, tvPageNumber, tvShowingInfo, tvTotalRiderBadge);
    }
    // getResourceName turns the int id back into its full resource name, of the form
    // package:id/entry, so the message shows the XML id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
