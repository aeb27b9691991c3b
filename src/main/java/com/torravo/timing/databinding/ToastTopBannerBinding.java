/*
 * Gives typed access to a card-shaped banner layout and its single message text. inflate builds
 * R.layout.toast_top_banner and passes the root to bind, which uses the root card directly and
 * looks up only the message view.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.card.MaterialCardView;

public final class ToastTopBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardToastBanner;

  @NonNull
  public final TextView tvToastBannerMessage;

  /**
   * bind passes the same card for rootView and cardToastBanner, so both fields refer to one view.
   */
  private ToastTopBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardToastBanner, @NonNull TextView tvToastBannerMessage) {
    this.rootView = rootView;
    this.cardToastBanner = cardToastBanner;
    this.tvToastBannerMessage = tvToastBannerMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params without attaching; parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.toast_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastTopBannerBinding bind(@NonNull View rootView) {
    // The root must be a MaterialCardView; any other root throws ClassCastException before the
    // message lookup.
    MaterialCardView cardToastBanner = (MaterialCardView) rootView;

    int id = R.id.tvToastBannerMessage;
    TextView tvToastBannerMessage = ViewBindings.findChildViewById(rootView, id);
    // A missing message view throws NullPointerException naming its resource, so a returned
    // binding never has a null tvToastBannerMessage.
    if (tvToastBannerMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToastTopBannerBinding(cardToastBanner, cardToastBanner,
        tvToastBannerMessage);
  }
}
