/*
 * Holds typed references to the views of the fragment_laporan layout: a ScrollView root plus two
 * MaterialButtons, four MaterialCardViews, two LinearLayouts, two Spinners, a TableLayout and five
 * TextViews. The inflate overloads build the view tree and pass its root to bind. bind finds the
 * 16 children by id in a fixed order and reuses the root itself as scrollViewContent. It either
 * builds the binding or throws, naming the first id it could not find.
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

public final class FragmentLaporanBinding implements ViewBinding {
  /**
   * Same object as the public scrollViewContent field; bind passes the cast root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNextPage;

  @NonNull
  public final MaterialButton btnPrevPage;

  @NonNull
  public final MaterialCardView cardTableLaporan;

  /**
   * Held as MaterialCardView, as are layoutEmptyState and layoutNoRidersState. Only
   * layoutContentContainer and paginationContainer are LinearLayouts.
   */
  @NonNull
  public final MaterialCardView layoutAllHasUidState;

  @NonNull
  public final LinearLayout layoutContentContainer;

  @NonNull
  public final MaterialCardView layoutEmptyState;

  @NonNull
  public final MaterialCardView layoutNoRidersState;

  @NonNull
  public final LinearLayout paginationContainer;

  @NonNull
  public final ScrollView scrollViewContent;

  @NonNull
  public final Spinner spinnerEvent;

  @NonNull
  public final Spinner spinnerKelas;

  /**
   * Held as TableLayout, so callers can add or remove rows through it without a cast.
   */
  @NonNull
  public final TableLayout tableLaporan;

  @NonNull
  public final TextView tvNoUidCount;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvShowingInfo;

  @NonNull
  public final TextView tvTitleDaftarNoUid;

  @NonNull
  public final TextView tvTotalRiderCount;

  /**
   * Parameters follow the field order, and bind's call passes scrollViewContent in two positions:
   * first and tenth.
   */
  private FragmentLaporanBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNextPage,
      @NonNull MaterialButton btnPrevPage, @NonNull MaterialCardView cardTableLaporan,
      @NonNull MaterialCardView layoutAllHasUidState,
      @NonNull LinearLayout layoutContentContainer, @NonNull MaterialCardView layoutEmptyState,
      @NonNull MaterialCardView layoutNoRidersState,
      @NonNull LinearLayout paginationContainer, @NonNull ScrollView scrollViewContent,
      @NonNull Spinner spinnerEvent, @NonNull Spinner spinnerKelas,
      @NonNull TableLayout tableLaporan, @NonNull TextView tvNoUidCount,
      @NonNull TextView tvPageNumber, @NonNull TextView tvShowingInfo,
      @NonNull TextView tvTitleDaftarNoUid, @NonNull TextView tvTotalRiderCount) {
    this.rootView = rootView;
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
    this.cardTableLaporan = cardTableLaporan;
    this.layoutAllHasUidState = layoutAllHasUidState;
    this.layoutContentContainer = layoutContentContainer;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutNoRidersState = layoutNoRidersState;
    this.paginationContainer = paginationContainer;
    this.scrollViewContent = scrollViewContent;
    this.spinnerEvent = spinnerEvent;
    this.spinnerKelas = spinnerKelas;
    this.tableLaporan = tableLaporan;
    this.tvNoUidCount = tvNoUidCount;
    this.tvPageNumber = tvPageNumber;
    this.tvShowingInfo = tvShowingInfo;
    this.tvTitleDaftarNoUid = tvTitleDaftarNoUid;
    this.tvTotalRiderCount = tvTotalRiderCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaporanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaporanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself. A given parent only supplies
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_laporan, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaporanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still names the child that came
      // back null.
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

      id = R.id.cardTableLaporan;
      MaterialCardView cardTableLaporan = ViewBindings.findChildViewById(rootView, id);
      if (cardTableLaporan == null) {
        break missingId;
      }

      id = R.id.layoutAllHasUidState;
      MaterialCardView layoutAllHasUidState = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllHasUidState == null) {
        break missingId;
      }

      id = R.id.layoutContentContainer;
      LinearLayout layoutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentContainer == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      MaterialCardView layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layoutNoRidersState;
      MaterialCardView layoutNoRidersState = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRidersState == null) {
        break missingId;
      }

      id = R.id.paginationContainer;
      LinearLayout paginationContainer = ViewBindings.findChildViewById(rootView, id);
      if (paginationContainer == null) {
        break missingId;
      }

      // The root needs no lookup. The cast sits between the paginationContainer and spinnerEvent
      // checks, so a non-ScrollView root throws ClassCastException only once the first eight
      // children have been found.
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

      id = R.id.tableLaporan;
      // A view of another class under this id fails with ClassCastException at this assignment,
      // not with a null and the missing-id message.
      TableLayout tableLaporan = ViewBindings.findChildViewById(rootView, id);
      if (tableLaporan == null) {
        break missingId;
      }

      id = R.id.tvNoUidCount;
      TextView tvNoUidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUidCount == null) {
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

      id = R.id.tvTitleDaftarNoUid;
      TextView tvTitleDaftarNoUid = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDaftarNoUid == null) {
        break missingId;
      }

      id = R.id.tvTotalRiderCount;
      TextView tvTotalRiderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRiderCount == null) {
        break missingId;
      }

      // scrollViewContent serves both as the private root and as the public field of the same
      // name.
      return new FragmentLaporanBinding(scrollViewContent, btnNextPage, btnPrevPage,
          cardTableLaporan, layoutAllHasUidState, layoutContentContainer, layoutEmptyState,
          layoutNoRidersState, paginationContainer, scrollViewContent, spinnerEvent, spinnerKelas,
          tableLaporan, tvNoUidCount, tvPageNumber, tvShowingInfo, tvTitleDaftarNoUid,
          tvTotalRiderCount);
    }
    // Example: if btnPrevPage is absent, btnNextPage was found and id is left at R.id.btnPrevPage.
    // Its full resource name ends the message, and none of the later 14 children are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
