/*
 * Gives typed access to the thirteen views of the activity_main layout, whose root is a
 * ScrollView. inflate builds the view tree and hands the root to bind. bind checks each required
 * id in turn and either returns a fully populated instance or throws a NullPointerException naming
 * the first id it could not find. The fields are final, so an instance keeps pointing at the same
 * view objects for its whole life.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View Binding untuk layout activity_main.xml
 * Menghubungkan semua view dengan kode Java
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class. A layout with a different
   * top-level element fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Tombol login utama
   */
  @NonNull
  public final MaterialButton btnLogin;

  /**
   * Card Login sebagai container
   */
  @NonNull
  public final MaterialCardView cardLogin;

  /**
   * Input Password
   */
  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Input Username atau Email
   */
  @NonNull
  public final TextInputEditText etUsernameOrEmail;

  /**
   * Logo aplikasi
   */
  @NonNull
  public final ImageView imgLogo;

  /**
   * ProgressBar untuk loading
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * TextInputLayout untuk input Password
   */
  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * TextInputLayout untuk input Username
   */
  @NonNull
  public final TextInputLayout tilUsername;

  /**
   * Subtitle aplikasi
   */
  @NonNull
  public final TextView tvAppSubtitle;

  /**
   * Judul aplikasi
   */
  @NonNull
  public final TextView tvAppTitle;

  /**
   * Deskripsi card
   */
  @NonNull
  public final TextView tvCardDesc;

  /**
   * Judul card Login
   */
  @NonNull
  public final TextView tvCardTitle;

  /**
   * Footer aplikasi
   */
  @NonNull
  public final TextView tvFooter;

  /**
   * Only bind calls this, so no field can be null. Several parameters share a type (two
   * TextInputEditText, two TextInputLayout, five TextView), so the argument order in bind is the
   * only thing keeping each field on its matching view.
   */
  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnLogin,
      @NonNull MaterialCardView cardLogin, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUsernameOrEmail, @NonNull ImageView imgLogo,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilUsername, @NonNull TextView tvAppSubtitle,
      @NonNull TextView tvAppTitle, @NonNull TextView tvCardDesc, @NonNull TextView tvCardTitle,
      @NonNull TextView tvFooter) {
    // Stores the views as given, with no copying or validation.
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cardLogin = cardLogin;
    this.etPassword = etPassword;
    this.etUsernameOrEmail = etUsernameOrEmail;
    this.imgLogo = imgLogo;
    this.progressBar = progressBar;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.tvAppSubtitle = tvAppSubtitle;
    this.tvAppTitle = tvAppTitle;
    this.tvCardDesc = tvCardDesc;
    this.tvCardTitle = tvCardTitle;
    this.tvFooter = tvFooter;
  }

  /**
   * Always the same ScrollView instance that bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing no parent and not attaching. The root then has no parent-derived
   * LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so root is the layout's own ScrollView rather than the
    // parent, which is what bind needs. The parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks out of this block, skipping the return, so the throw after the block
    // runs only when a view is missing.
    missingId: {
      // The first id checked; if several views are missing, the earliest in this sequence is the
      // one named in the exception.
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cardLogin;
      MaterialCardView cardLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      // The lookup searches the descendants of the root's children, so an edit text nested inside
      // a TextInputLayout is still found. The root view itself is never matched.
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsernameOrEmail;
      TextInputEditText etUsernameOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameOrEmail == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilUsername;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.tvAppSubtitle;
      TextView tvAppSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tvCardDesc;
      TextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. A root that is not a ScrollView throws ClassCastException
      // here.
      return new ActivityMainBinding((ScrollView) rootView, btnLogin, cardLogin, etPassword,
          etUsernameOrEmail, imgLogo, progressBar, tilPassword, tilUsername, tvAppSubtitle,
          tvAppTitle, tvCardDesc, tvCardTitle, tvFooter);
    }
    // Example: a layout without tvFooter but with all other views yields "Missing required view
    // with ID: com.torravo.timing:id/tvFooter".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name rather than the numeric id, so it points directly
    // at the missing entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
