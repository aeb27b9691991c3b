/*
 * Holds typed references to the views of the fragment_rider layout, so callers reach the search
 * box, the two spinners, the table, the paging controls and the two state cards without looking
 * each one up again. inflate builds the view tree from R.layout.fragment_rider and hands its root
 * to bind. bind looks up every required child by id and throws, naming the first one it cannot
 * find. The only way to create an instance is through bind, so every field holds a non-null view
 * once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentRiderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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
  public final MaterialCardView layoutNoNfcUidState;

  @NonNull
  public final LinearLayout layoutTableContainer;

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
   * Private so that bind is the only caller, and bind has already checked that each view is
   * present; the fields are set once here and never reassigned.
   */
  private FragmentRiderBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNextPage,
      @NonNull MaterialButton btnPrevPage, @NonNull MaterialButton btnSearchRider,
      @NonNull TextInputEditText etSearchRider, @NonNull MaterialCardView layoutEmptyState,
      @NonNull MaterialCardView layoutNoNfcUidState, @NonNull LinearLayout layoutTableContainer,
      @NonNull LinearLayout paginationContainer, @NonNull ScrollView scrollViewContent,
      @NonNull Spinner spinnerEvent, @NonNull Spinner spinnerKelas, @NonNull TableLayout tableRider,
      @NonNull TextView tvPageNumber, @NonNull TextView tvShowingInfo,
      @NonNull TextView tvTotalRiderBadge) {
    this.rootView = rootView;
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
    this.btnSearchRider = btnSearchRider;
    this.etSearchRider = etSearchRider;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutNoNfcUidState = layoutNoNfcUidState;
    this.layoutTableContainer = layoutTableContainer;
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
  public ScrollView getRoot() {
    // Returns the top ScrollView, which is the view to place on screen for this layout.
    return rootView;
  }

  @NonNull
  public static FragmentRiderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from the
    // parent, and attaching by hand below adds the root exactly once. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child missing from the inflated layout makes this call throw instead of
    // returning a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentRiderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is reassigned before each one. For example, if
      // btnNextPage is found but btnPrevPage is not, the break leaves id equal to R.id.btnPrevPage
      // and the exception names that view.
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

      id = R.id.layoutNoNfcUidState;
      MaterialCardView layoutNoNfcUidState = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNfcUidState == null) {
        break missingId;
      }

      id = R.id.layoutTableContainer;
      LinearLayout layoutTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableContainer == null) {
        break missingId;
      }

      id = R.id.paginationContainer;
      LinearLayout paginationContainer = ViewBindings.findChildViewById(rootView, id);
      if (paginationContainer == null) {
        break missingId;
      }

      // The root is itself the scroll view, so it is cast rather than looked up. A root that is
      // not a ScrollView throws ClassCastException here, before the remaining lookups run.
      ScrollView scrollViewContent = (ScrollView) rootView;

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

      // Reached only when all fourteen lookups succeeded; the cast root fills both the root slot
      // and the scrollViewContent slot.
      return new FragmentRiderBinding(scrollViewContent, btnNextPage, btnPrevPage,
          btnSearchRider, etSearchRider, layoutEmptyState, layoutNoNfcUidState, layoutTableContainer,
          paginationContainer, scrollViewContent, spinnerEvent, spinnerKelas, tableRider,
          tvPageNumber, tvShowingInfo, tvTotalRiderBadge);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // message is readable, and the method throws rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
