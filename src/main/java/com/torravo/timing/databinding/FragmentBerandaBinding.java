/*
 * Holds typed references to the 23 child views of the fragment_beranda layout under a ScrollView
 * root. These are five MaterialButtons, three MaterialCardViews, a TextInputEditText, three
 * LinearLayouts, two Spinners and nine TextViews. The inflate overloads build the view tree and
 * pass its root to bind, which is the only place a binding is constructed. bind looks up each
 * child by id in a fixed order, and every one is required. A single missing view makes it throw
 * rather than return a partly filled binding. The fields are public and final, set once in the
 * private constructor and never changed by this class.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentBerandaBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns it typed as
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnBacaNfc;

  @NonNull
  public final MaterialButton btnBuatKartuTestNfc;

  @NonNull
  public final MaterialButton btnHapusNfc;

  @NonNull
  public final MaterialButton btnSearchRider;

  @NonNull
  public final MaterialButton btnTulisNfc;

  @NonNull
  public final MaterialCardView cardBuatKartuTestNfc;

  @NonNull
  public final MaterialCardView cardNfcStatusBox;

  @NonNull
  public final MaterialCardView cardRiderResult;

  /**
   * Held as TextInputEditText rather than a plain view, so callers can use its API without
   * casting.
   */
  @NonNull
  public final TextInputEditText etSearchRider;

  /**
   * Like the three cards, the three LinearLayouts are only held here. Nothing in this class
   * changes their visibility or contents.
   */
  @NonNull
  public final LinearLayout layoutDefaultInitialBox;

  @NonNull
  public final LinearLayout layoutUnregisteredWarning;

  @NonNull
  public final LinearLayout layoutValidRiderData;

  /**
   * Two fields share the Spinner type, as the nine TextViews share theirs. A swapped argument in
   * the constructor call would still compile, so keep the call in the same order as the
   * parameters.
   */
  @NonNull
  public final Spinner spinnerEvent;

  @NonNull
  public final Spinner spinnerKelas;

  @NonNull
  public final TextView tvRiderCity;

  @NonNull
  public final TextView tvRiderClass;

  @NonNull
  public final TextView tvRiderCode;

  @NonNull
  public final TextView tvRiderMotor;

  @NonNull
  public final TextView tvRiderName;

  @NonNull
  public final TextView tvRiderRegId;

  @NonNull
  public final TextView tvRiderStartNo;

  @NonNull
  public final TextView tvStatusReadyNfc;

  @NonNull
  public final TextView tvUnregisteredWarningText;

  /**
   * Parameters follow the field order, which is alphabetical by id. bind passes its locals in that
   * same sequence.
   */
  private FragmentBerandaBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnBacaNfc,
      @NonNull MaterialButton btnBuatKartuTestNfc, @NonNull MaterialButton btnHapusNfc,
      @NonNull MaterialButton btnSearchRider, @NonNull MaterialButton btnTulisNfc,
      @NonNull MaterialCardView cardBuatKartuTestNfc,
      @NonNull MaterialCardView cardNfcStatusBox, @NonNull MaterialCardView cardRiderResult,
      @NonNull TextInputEditText etSearchRider, @NonNull LinearLayout layoutDefaultInitialBox,
      @NonNull LinearLayout layoutUnregisteredWarning,
      @NonNull LinearLayout layoutValidRiderData, @NonNull Spinner spinnerEvent,
      @NonNull Spinner spinnerKelas, @NonNull TextView tvRiderCity, @NonNull TextView tvRiderClass,
      @NonNull TextView tvRiderCode, @NonNull TextView tvRiderMotor, @NonNull TextView tvRiderName,
      @NonNull TextView tvRiderRegId, @NonNull TextView tvRiderStartNo,
      @NonNull TextView tvStatusReadyNfc, @NonNull TextView tvUnregisteredWarningText) {
    this.rootView = rootView;
    this.btnBacaNfc = btnBacaNfc;
    this.btnBuatKartuTestNfc = btnBuatKartuTestNfc;
    this.btnHapusNfc = btnHapusNfc;
    this.btnSearchRider = btnSearchRider;
    this.btnTulisNfc = btnTulisNfc;
    this.cardBuatKartuTestNfc = cardBuatKartuTestNfc;
    this.cardNfcStatusBox = cardNfcStatusBox;
    this.cardRiderResult = cardRiderResult;
    this.etSearchRider = etSearchRider;
    this.layoutDefaultInitialBox = layoutDefaultInitialBox;
    this.layoutUnregisteredWarning = layoutUnregisteredWarning;
    this.layoutValidRiderData = layoutValidRiderData;
    this.spinnerEvent = spinnerEvent;
    this.spinnerKelas = spinnerKelas;
    this.tvRiderCity = tvRiderCity;
    this.tvRiderClass = tvRiderClass;
    this.tvRiderCode = tvRiderCode;
    this.tvRiderMotor = tvRiderMotor;
    this.tvRiderName = tvRiderName;
    this.tvRiderRegId = tvRiderRegId;
    this.tvRiderStartNo = tvRiderStartNo;
    this.tvStatusReadyNfc = tvStatusReadyNfc;
    this.tvUnregisteredWarningText = tvUnregisteredWarningText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBerandaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBerandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, not the parent. The parent only
    // provides layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_beranda, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so the same required-view checks apply whether or not the
    // view was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentBerandaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup. After any break it names the view that came back
      // null, which the code after the block reports.
      id = R.id.btnBacaNfc;
      MaterialButton btnBacaNfc = ViewBindings.findChildViewById(rootView, id);
      if (btnBacaNfc == null) {
        break missingId;
      }

      id = R.id.btnBuatKartuTestNfc;
      MaterialButton btnBuatKartuTestNfc = ViewBindings.findChildViewById(rootView, id);
      if (btnBuatKartuTestNfc == null) {
        break missingId;
      }

      id = R.id.btnHapusNfc;
      MaterialButton btnHapusNfc = ViewBindings.findChildViewById(rootView, id);
      if (btnHapusNfc == null) {
        break missingId;
      }

      id = R.id.btnSearchRider;
      MaterialButton btnSearchRider = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchRider == null) {
        break missingId;
      }

      id = R.id.btnTulisNfc;
      MaterialButton btnTulisNfc = ViewBindings.findChildViewById(rootView, id);
      if (btnTulisNfc == null) {
        break missingId;
      }

      // The lookup's result type is taken from the variable it is assigned to. A view of a
      // different class under this id therefore fails with ClassCastException, not with a null.
      id = R.id.cardBuatKartuTestNfc;
      MaterialCardView cardBuatKartuTestNfc = ViewBindings.findChildViewById(rootView, id);
      if (cardBuatKartuTestNfc == null) {
        break missingId;
      }

      id = R.id.cardNfcStatusBox;
      MaterialCardView cardNfcStatusBox = ViewBindings.findChildViewById(rootView, id);
      if (cardNfcStatusBox == null) {
        break missingId;
      }

      id = R.id.cardRiderResult;
      MaterialCardView cardRiderResult = ViewBindings.findChildViewById(rootView, id);
      if (cardRiderResult == null) {
        break missingId;
      }

      // Same pattern for the edit field: a missing id breaks out, while a view of the wrong class
      // under the id throws a cast exception instead.
      id = R.id.etSearchRider;
      TextInputEditText etSearchRider = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRider == null) {
        break missingId;
      }

      id = R.id.layoutDefaultInitialBox;
      LinearLayout layoutDefaultInitialBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultInitialBox == null) {
        break missingId;
      }

      id = R.id.layoutUnregisteredWarning;
      LinearLayout layoutUnregisteredWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnregisteredWarning == null) {
        break missingId;
      }

      id = R.id.layoutValidRiderData;
      LinearLayout layoutValidRiderData = ViewBindings.findChildViewById(rootView, id);
      if (layoutValidRiderData == null) {
        break missingId;
      }

      // The two spinners are checked back to back. If both are missing, only spinnerEvent is
      // reported, because the first break ends the search.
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

      id = R.id.tvRiderCity;
      TextView tvRiderCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderCity == null) {
        break missingId;
      }

      id = R.id.tvRiderClass;
      TextView tvRiderClass = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderClass == null) {
        break missingId;
      }

      id = R.id.tvRiderCode;
      TextView tvRiderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderCode == null) {
        break missingId;
      }

      id = R.id.tvRiderMotor;
      TextView tvRiderMotor = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderMotor == null) {
        break missingId;
      }

      id = R.id.tvRiderName;
      TextView tvRiderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderName == null) {
        break missingId;
      }

      id = R.id.tvRiderRegId;
      TextView tvRiderRegId = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderRegId == null) {
        break missingId;
      }

      id = R.id.tvRiderStartNo;
      TextView tvRiderStartNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderStartNo == null) {
        break missingId;
      }

      id = R.id.tvStatusReadyNfc;
      TextView tvStatusReadyNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReadyNfc == null) {
        break missingId;
      }

      id = R.id.tvUnregisteredWarningText;
      TextView tvUnregisteredWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregisteredWarningText == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all 23 children are found. A missing child
      // is therefore reported before a wrong root type would be.
      return new FragmentBerandaBinding((ScrollView) rootView, btnBacaNfc, btnBuatKartuTestNfc,
          btnHapusNfc, btnSearchRider, btnTulisNfc, cardBuatKartuTestNfc, cardNfcStatusBox,
          cardRiderResult, etSearchRider, layoutDefaultInitialBox, layoutUnregisteredWarning,
          layoutValidRiderData, spinnerEvent, spinnerKelas, tvRiderCity, tvRiderClass, tvRiderCode,
          tvRiderMotor, tvRiderName, tvRiderRegId, tvRiderStartNo, tvStatusReadyNfc,
          tvUnregisteredWarningText);
    }
    // Example: if tvRiderMotor is absent, the checks through tvRiderCode pass and id is left at
    // R.id.tvRiderMotor. Its full resource name goes into the message, and the five views after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message names the missing view's
    // resource, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
