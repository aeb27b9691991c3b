/*
 * Binds the seventeen required views of the fragment_panitia_beranda layout into final public
 * fields of one holder. They include a BarcodeView, three material cards, an image, a frame
 * overlay and a set of text views. Data flows one way: inflate builds the tree, bind walks it
 * looking up each id, and the private constructor only stores what bind found. Any absent id
 * aborts binding with a NullPointerException naming that id, so a returned binding never has a
 * null field. The root must be a RelativeLayout, because bind casts it to that type for getRoot.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.journeyapps.barcodescanner.BarcodeView;

public final class FragmentPanitiaBerandaBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed only through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A barcode scanner view bound by id like the others. Nothing in this class starts or stops its
   * camera preview; that is left to whoever holds the binding.
   */
  @NonNull
  public final BarcodeView barcodeScannerView;

  @NonNull
  public final MaterialButton btnInputStartNo;

  @NonNull
  public final MaterialCardView cardNfcStatus;

  @NonNull
  public final MaterialCardView cardQrScanner;

  @NonNull
  public final MaterialCardView cardServerTime;

  @NonNull
  public final ImageView ivNfcIcon;

  @NonNull
  public final FrameLayout layoutPanitiaLoadingOverlay;

  @NonNull
  public final TextView tvBerandaNetworkBadge;

  @NonNull
  public final TextView tvNfcDescription;

  @NonNull
  public final TextView tvNfcTitle;

  @NonNull
  public final TextView tvNoteDescription;

  @NonNull
  public final TextView tvPanitiaAssignmentSubtitle;

  @NonNull
  public final TextView tvPanitiaEventTitle;

  @NonNull
  public final TextView tvQrScannerHeader;

  @NonNull
  public final TextView tvServerClock;

  @NonNull
  public final TextView tvServerTimeLabel;

  @NonNull
  public final TextView tvTimezoneBadge;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when stored.
   */
  private FragmentPanitiaBerandaBinding(@NonNull RelativeLayout rootView,
      @NonNull BarcodeView barcodeScannerView, @NonNull MaterialButton btnInputStartNo,
      @NonNull MaterialCardView cardNfcStatus, @NonNull MaterialCardView cardQrScanner,
      @NonNull MaterialCardView cardServerTime, @NonNull ImageView ivNfcIcon,
      @NonNull FrameLayout layoutPanitiaLoadingOverlay, @NonNull TextView tvBerandaNetworkBadge,
      @NonNull TextView tvNfcDescription, @NonNull TextView tvNfcTitle,
      @NonNull TextView tvNoteDescription, @NonNull TextView tvPanitiaAssignmentSubtitle,
      @NonNull TextView tvPanitiaEventTitle, @NonNull TextView tvQrScannerHeader,
      @NonNull TextView tvServerClock, @NonNull TextView tvServerTimeLabel,
      @NonNull TextView tvTimezoneBadge) {
    this.rootView = rootView;
    this.barcodeScannerView = barcodeScannerView;
    this.btnInputStartNo = btnInputStartNo;
    this.cardNfcStatus = cardNfcStatus;
    this.cardQrScanner = cardQrScanner;
    this.cardServerTime = cardServerTime;
    this.ivNfcIcon = ivNfcIcon;
    this.layoutPanitiaLoadingOverlay = layoutPanitiaLoadingOverlay;
    this.tvBerandaNetworkBadge = tvBerandaNetworkBadge;
    this.tvNfcDescription = tvNfcDescription;
    this.tvNfcTitle = tvNfcTitle;
    this.tvNoteDescription = tvNoteDescription;
    this.tvPanitiaAssignmentSubtitle = tvPanitiaAssignmentSubtitle;
    this.tvPanitiaEventTitle = tvPanitiaEventTitle;
    this.tvQrScannerHeader = tvQrScannerHeader;
    this.tvServerClock = tvServerClock;
    this.tvServerTimeLabel = tvServerTimeLabel;
    this.tvTimezoneBadge = tvTimezoneBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanitiaBerandaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching. Without a parent the inflater has none to build
    // layout params from, so the root's own layout attributes may not take effect until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanitiaBerandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so bind sees the same root
    // either way. attachToParent true requires a non-null parent to receive it through addView.
    View root = inflater.inflate(R.layout.fragment_panitia_beranda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanitiaBerandaBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. The first id missing in that
      // order is the one reported, even when later ones are missing too.
      id = R.id.barcodeScannerView;
      BarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.id.btnInputStartNo;
      MaterialButton btnInputStartNo = ViewBindings.findChildViewById(rootView, id);
      if (btnInputStartNo == null) {
        break missingId;
      }

      id = R.id.cardNfcStatus;
      MaterialCardView cardNfcStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardNfcStatus == null) {
        break missingId;
      }

      id = R.id.cardQrScanner;
      MaterialCardView cardQrScanner = ViewBindings.findChildViewById(rootView, id);
      if (cardQrScanner == null) {
        break missingId;
      }

      id = R.id.cardServerTime;
      MaterialCardView cardServerTime = ViewBindings.findChildViewById(rootView, id);
      if (cardServerTime == null) {
        break missingId;
      }

      id = R.id.ivNfcIcon;
      ImageView ivNfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcIcon == null) {
        break missingId;
      }

      id = R.id.layoutPanitiaLoadingOverlay;
      // The overlay must exist in the layout whatever its visibility, since the lookup matches by
      // id and not by whether the view is shown.
      FrameLayout layoutPanitiaLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanitiaLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.tvBerandaNetworkBadge;
      TextView tvBerandaNetworkBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBerandaNetworkBadge == null) {
        break missingId;
      }

      id = R.id.tvNfcDescription;
      TextView tvNfcDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcDescription == null) {
        break missingId;
      }

      id = R.id.tvNfcTitle;
      TextView tvNfcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcTitle == null) {
        break missingId;
      }

      id = R.id.tvNoteDescription;
      TextView tvNoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDescription == null) {
        break missingId;
      }

      id = R.id.tvPanitiaAssignmentSubtitle;
      TextView tvPanitiaAssignmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPanitiaAssignmentSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPanitiaEventTitle;
      TextView tvPanitiaEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPanitiaEventTitle == null) {
        break missingId;
      }

      id = R.id.tvQrScannerHeader;
      TextView tvQrScannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScannerHeader == null) {
        break missingId;
      }

      id = R.id.tvServerClock;
      TextView tvServerClock = ViewBindings.findChildViewById(rootView, id);
      if (tvServerClock == null) {
        break missingId;
      }

      id = R.id.tvServerTimeLabel;
      TextView tvServerTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTimezoneBadge;
      TextView tvTimezoneBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezoneBadge == null) {
        break missingId;
      }

      // Casts the view given to bind, not a child of it. A root of any other type fails here with
      // a ClassCastException instead of the missing-view message.
      return new FragmentPanitiaBerandaBinding((RelativeLayout) rootView, barcodeScannerView,
          btnInputStartNo, cardNfcStatus, cardQrScanner, cardServerTime, ivNfcIcon,
          layoutPanitiaLoadingOverlay, tvBerandaNetworkBadge, tvNfcDescription, tvNfcTitle,
          tvNoteDescription, tvPanitiaAssignmentSubtitle, tvPanitiaEventTitle, tvQrScannerHeader,
          tvServerClock, tvServerTimeLabel, tvTimezoneBadge);
    }
    // Reached only by a break. With id left at R.id.tvServerClock, for instance, getResourceName
    // returns a package-qualified name ending in id/tvServerClock. The message then reads Missing
    // required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
