/*
 * Gives typed, non-null access to the views of the fragment_panitia_akun layout. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws, naming the first one that is absent. The root
 * doubles as scrollViewContent, so that field and getRoot return the same ScrollView.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPanitiaAkunBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLogoutPanitia;

  @NonNull
  public final ScrollView scrollViewContent;

  @NonNull
  public final TextView tvPanitiaCpId;

  @NonNull
  public final TextView tvPanitiaDeviceCount;

  @NonNull
  public final TextView tvPanitiaEvent;

  @NonNull
  public final TextView tvPanitiaName;

  @NonNull
  public final TextView tvPanitiaUsername;

  /**
   * Private, so every instance comes from bind after each view has been found; the final fields
   * stay fixed for the life of the binding.
   */
  private FragmentPanitiaAkunBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnLogoutPanitia, @NonNull ScrollView scrollViewContent,
      @NonNull TextView tvPanitiaCpId, @NonNull TextView tvPanitiaDeviceCount,
      @NonNull TextView tvPanitiaEvent, @NonNull TextView tvPanitiaName,
      @NonNull TextView tvPanitiaUsername) {
    this.rootView = rootView;
    this.btnLogoutPanitia = btnLogoutPanitia;
    this.scrollViewContent = scrollViewContent;
    this.tvPanitiaCpId = tvPanitiaCpId;
    this.tvPanitiaDeviceCount = tvPanitiaDeviceCount;
    this.tvPanitiaEvent = tvPanitiaEvent;
    this.tvPanitiaName = tvPanitiaName;
    this.tvPanitiaUsername = tvPanitiaUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanitiaAkunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanitiaAkunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_panitia_akun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanitiaAkunBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnLogoutPanitia;
      MaterialButton btnLogoutPanitia = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutPanitia == null) {
        break missingId;
      }

      // No lookup here: the scroll container is the root view itself, cast to ScrollView. A layout
      // with any other root type fails at this cast with a ClassCastException.
      ScrollView scrollViewContent = (ScrollView) rootView;

      id = R.id.tvPanitiaCpId;
      TextView tvPanitiaCpId = ViewBindings.findChildViewById(rootView, id);
      if (tvPanitiaCpId == null) {
        break missingId;
      }

      id = R.id.tvPanitiaDeviceCount;
      TextView tvPanitiaDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPanitiaDeviceCount == null) {
        break missingId;
      }

      id = R.id.tvPanitiaEvent;
      TextView tvPanitiaEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvPanitiaEvent == null) {
        break missingId;
      }

      id = R.id.tvPanitiaName;
      TextView tvPanitiaName = ViewBindings.findChildViewById(rootView, id);
      if (tvPanitiaName == null) {
        break missingId;
      }

      id = R.id.tvPanitiaUsername;
      TextView tvPanitiaUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvPanitiaUsername == null) {
        break missingId;
      }

      // The same ScrollView goes in twice, once as the private root and once as the public
      // scrollViewContent field.
      return new FragmentPanitiaAkunBinding(scrollViewContent, btnLogoutPanitia,
          scrollViewContent, tvPanitiaCpId, tvPanitiaDeviceCount, tvPanitiaEvent, tvPanitiaName,
          tvPanitiaUsername);
    }
    // Reached only by a break, with id still holding the lookup that failed. If tvPanitiaEvent and
    // tvPanitiaName are both absent, the checks stop at tvPanitiaEvent. Only that name, in
    // package:type/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
