/*
 * Holds typed references to the views of the fragment_akun layout: a ScrollView root, one
 * MaterialButton and four TextViews. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up the button and the text views by id and reuses the root itself as
 * scrollViewContent, so there are two names for one object. It either returns a full binding or
 * throws, naming the first id it could not find.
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

public final class FragmentAkunBinding implements ViewBinding {
  /**
   * Same object as the public scrollViewContent field, because bind passes the cast root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLogoutAccount;

  @NonNull
  public final ScrollView scrollViewContent;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountEmail;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountPhone;

  private FragmentAkunBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnLogoutAccount,
      @NonNull ScrollView scrollViewContent, @NonNull TextView tvAccountAddress,
      @NonNull TextView tvAccountEmail, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountPhone) {
    this.rootView = rootView;
    this.btnLogoutAccount = btnLogoutAccount;
    this.scrollViewContent = scrollViewContent;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountEmail = tvAccountEmail;
    this.tvAccountName = tvAccountName;
    this.tvAccountPhone = tvAccountPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAkunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAkunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. The parent, when
    // given, only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_akun, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAkunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null stops the search, so only one missing id
      // is ever reported even if several are absent.
      id = R.id.btnLogoutAccount;
      MaterialButton btnLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutAccount == null) {
        break missingId;
      }

      // The root is the scroll view, so it needs no lookup or null check. A root of another type
      // throws ClassCastException here, but only after the button was found.
      ScrollView scrollViewContent = (ScrollView) rootView;

      id = R.id.tvAccountAddress;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tvAccountEmail;
      TextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmail == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountPhone;
      TextView tvAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPhone == null) {
        break missingId;
      }

      // scrollViewContent fills both the root slot and the public field of the same name.
      return new FragmentAkunBinding(scrollViewContent, btnLogoutAccount, scrollViewContent,
          tvAccountAddress, tvAccountEmail, tvAccountName, tvAccountPhone);
    }
    // id holds the last id tried. For example, if tvAccountEmail is missing, the address lookup
    // passed, and the message carries tvAccountEmail's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
