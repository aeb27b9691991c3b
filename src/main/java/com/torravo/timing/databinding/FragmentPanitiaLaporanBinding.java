/*
 * Collects the seventeen required views of the fragment_panitia_laporan layout into one holder.
 * They include three buttons, two cards, a table with a divider row, a pagination container and
 * several text views. inflate creates the view tree and passes it to bind, which checks each id in
 * turn. Only when all are present does bind call the private constructor; otherwise it throws,
 * naming the missing id. The scroll container here is a child found by id, while the root is a
 * separate RelativeLayout returned by getRoot.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPanitiaLaporanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNextPage;

  @NonNull
  public final MaterialButton btnPrevPage;

  @NonNull
  public final MaterialButton btnSendData;

  @NonNull
  public final MaterialCardView cardSent;

  @NonNull
  public final MaterialCardView cardUnsent;

  @NonNull
  public final FrameLayout layoutLaporanLoadingOverlay;

  @NonNull
  public final LinearLayout paginationContainer;

  /**
   * A TableRow bound by searching the tree below the root, not by its index inside any table.
   */
  @NonNull
  public final TableRow rowDivider;

  @NonNull
  public final ScrollView scrollViewContent;

  @NonNull
  public final TableLayout tableLogs;

  @NonNull
  public final TextView tvCountSent;

  @NonNull
  public final TextView tvCountUnsent;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvLabelSent;

  @NonNull
  public final TextView tvLabelUnsent;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvShowingInfo;

  /**
   * Reached only from bind once all seventeen lookups have returned non-null views; the stored
   * fields are final.
   */
  private FragmentPanitiaLaporanBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNextPage, @NonNull MaterialButton btnPrevPage,
      @NonNull MaterialButton btnSendData, @NonNull MaterialCardView cardSent,
      @NonNull MaterialCardView cardUnsent, @NonNull FrameLayout layoutLaporanLoadingOverlay,
      @NonNull LinearLayout paginationContainer, @NonNull TableRow rowDivider,
      @NonNull ScrollView scrollViewContent, @NonNull TableLayout tableLogs,
      @NonNull TextView tvCountSent, @NonNull TextView tvCountUnsent,
      @NonNull TextView tvEmptyState, @NonNull TextView tvLabelSent,
      @NonNull TextView tvLabelUnsent, @NonNull TextView tvPageNumber,
      @NonNull TextView tvShowingInfo) {
    this.rootView = rootView;
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
    this.btnSendData = btnSendData;
    this.cardSent = cardSent;
    this.cardUnsent = cardUnsent;
    this.layoutLaporanLoadingOverlay = layoutLaporanLoadingOverlay;
    this.paginationContainer = paginationContainer;
    this.rowDivider = rowDivider;
    this.scrollViewContent = scrollViewContent;
    this.tableLogs = tableLogs;
    this.tvCountSent = tvCountSent;
    this.tvCountUnsent = tvCountUnsent;
    this.tvEmptyState = tvEmptyState;
    this.tvLabelSent = tvLabelSent;
    this.tvLabelUnsent = tvLabelUnsent;
    this.tvPageNumber = tvPageNumber;
    this.tvShowingInfo = tvShowingInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from the view it was given, not scrollViewContent.
    return rootView;
  }

  @NonNull
  public static FragmentPanitiaLaporanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The result is detached, and getRoot must be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanitiaLaporanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the root as the returned view.
    // attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_panitia_laporan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanitiaLaporanBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checks follow the constructor's parameter order, so btnNextPage is tried first. A layout
      // missing several views reports only the earliest in this sequence.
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

      id = R.id.btnSendData;
      MaterialButton btnSendData = ViewBindings.findChildViewById(rootView, id);
      if (btnSendData == null) {
        break missingId;
      }

      id = R.id.cardSent;
      MaterialCardView cardSent = ViewBindings.findChildViewById(rootView, id);
      if (cardSent == null) {
        break missingId;
      }

      id = R.id.cardUnsent;
      MaterialCardView cardUnsent = ViewBindings.findChildViewById(rootView, id);
      if (cardUnsent == null) {
        break missingId;
      }

      id = R.id.layoutLaporanLoadingOverlay;
      FrameLayout layoutLaporanLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLaporanLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.paginationContainer;
      LinearLayout paginationContainer = ViewBindings.findChildViewById(rootView, id);
      if (paginationContainer == null) {
        break missingId;
      }

      id = R.id.rowDivider;
      TableRow rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      // Here the ScrollView is a descendant searched for like the rest. It is a different view
      // from the root passed to the constructor.
      id = R.id.scrollViewContent;
      ScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.tableLogs;
      TableLayout tableLogs = ViewBindings.findChildViewById(rootView, id);
      if (tableLogs == null) {
        break missingId;
      }

      id = R.id.tvCountSent;
      TextView tvCountSent = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSent == null) {
        break missingId;
      }

      id = R.id.tvCountUnsent;
      TextView tvCountUnsent = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUnsent == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvLabelSent;
      TextView tvLabelSent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSent == null) {
        break missingId;
      }

      id = R.id.tvLabelUnsent;
      TextView tvLabelUnsent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelUnsent == null) {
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

      // The root is cast, not looked up. A layout whose top element is not a RelativeLayout fails
      // with a ClassCastException even when every id was found.
      return new FragmentPanitiaLaporanBinding((RelativeLayout) rootView, btnNextPage, btnPrevPage,
          btnSendData, cardSent, cardUnsent, layoutLaporanLoadingOverlay, paginationContainer,
          rowDivider, scrollViewContent, tableLogs, tvCountSent, tvCountUnsent, tvEmptyState,
          tvLabelSent, tvLabelUnsent, tvPageNumber, tvShowingInfo);
    }
    // Reached only by a break. If only btnSendData is absent, btnNextPage and btnPrevPage are
    // found and the third check breaks out with id equal to R.id.btnSendData. The exception then
    // carries that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
