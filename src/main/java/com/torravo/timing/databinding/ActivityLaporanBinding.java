/*
 * Holds direct references to the views of the activity_laporan layout so callers reach them
 * through typed fields instead of repeated id lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up eighteen required views by id in a fixed order and
 * throws at the first one that is absent. Only when every lookup succeeds does bind call the
 * private constructor, which stores the root and each view in final fields that never change
 * afterwards.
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

/**
 * View Binding untuk layout activity_laporan.xml
 * Menghubungkan semua view dengan kode Java
 */
public final class ActivityLaporanBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so a layout whose top-level element is of
   * another type fails with ClassCastException there, before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container bottom navigation
   */
  @NonNull
  public final MaterialCardView bottomNavContainer;

  /**
   * Tombol navigasi halaman berikutnya
   */
  @NonNull
  public final MaterialButton btnNextPage;

  /**
   * Tombol navigasi halaman sebelumnya
   */
  @NonNull
  public final MaterialButton btnPrevPage;

  /**
   * Kontainer utama konten
   */
  @NonNull
  public final LinearLayout layoutContentContainer;

  /**
   * Layout empty state
   */
  @NonNull
  public final MaterialCardView layoutEmptyState;

  /**
   * Nav item Akun
   */
  @NonNull
  public final LinearLayout navAkun;

  /**
   * Nav item Beranda
   */
  @NonNull
  public final LinearLayout navBeranda;

  /**
   * Required like the documented nav items: bind throws if R.id.navLaporan is missing, so the
   * field is never null once an instance exists.
   */
  @NonNull
  public final LinearLayout navLaporan;

  /**
   * Also required, through the R.id.navRider lookup in bind.
   */
  @NonNull
  public final LinearLayout navRider;

  /**
   * Kontainer navigasi paginasi
   */
  @NonNull
  public final LinearLayout paginationContainer;

  /**
   * Scroll view wrapper dari container agar bisa di-scroll
   */
  @NonNull
  public final ScrollView scrollViewContent;

  /**
   * Spinner untuk memilih event
   */
  @NonNull
  public final Spinner spinnerEvent;

  /**
   * Spinner untuk memilih kelas/kategori
   */
  @NonNull
  public final Spinner spinnerKelas;

  /**
   * Table layout laporan
   */
  @NonNull
  public final TableLayout tableLaporan;

  /**
   * TextView informasi jumlah rider tanpa UID
   */
  @NonNull
  public final TextView tvNoUidCount;

  /**
   * Teks nomor halaman aktif saat ini
   */
  @NonNull
  public final TextView tvPageNumber;

  /**
   * Teks informasi paginasi
   */
  @NonNull
  public final TextView tvShowingInfo;

  /**
   * TextView informasi total jumlah rider
   */
  @NonNull
  public final TextView tvTotalRiderCount;

  /**
   * Private so instances come only from bind, after every argument has been found. The parameter
   * order must match bind's single call exactly: six parameters are LinearLayout, two are Spinner
   * and four are TextView, so a swapped pair would still compile and silently bind the wrong view.
   */
  private ActivityLaporanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bottomNavContainer, @NonNull MaterialButton btnNextPage,
      @NonNull MaterialButton btnPrevPage, @NonNull LinearLayout layoutContentContainer,
      @NonNull MaterialCardView layoutEmptyState, @NonNull LinearLayout navAkun,
      @NonNull LinearLayout navBeranda, @NonNull LinearLayout navLaporan,
      @NonNull LinearLayout navRider, @NonNull LinearLayout paginationContainer,
      @NonNull ScrollView scrollViewContent, @NonNull Spinner spinnerEvent,
      @NonNull Spinner spinnerKelas, @NonNull TableLayout tableLaporan,
      @NonNull TextView tvNoUidCount, @NonNull TextView tvPageNumber,
      @NonNull TextView tvShowingInfo, @NonNull TextView tvTotalRiderCount) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // rejected any missing view.
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
    this.layoutContentContainer = layoutContentContainer;
    this.layoutEmptyState = layoutEmptyState;
    this.navAkun = navAkun;
    this.navBeranda = navBeranda;
    this.navLaporan = navLaporan;
    this.navRider = navRider;
    this.paginationContainer = paginationContainer;
    this.scrollViewContent = scrollViewContent;
    this.spinnerEvent = spinnerEvent;
    this.spinnerKelas = spinnerKelas;
    this.tableLaporan = tableLaporan;
    this.tvNoUidCount = tvNoUidCount;
    this.tvPageNumber = tvPageNumber;
    this.tvShowingInfo = tvShowingInfo;
    this.tvTotalRiderCount = tvTotalRiderCount;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout so callers need no cast,
   * although ViewBinding itself only promises a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, and the root is not
   * attached anywhere; the caller must place it itself.
   */
  @NonNull
  public static ActivityLaporanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaporanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with true
    // returns the parent rather than the layout's own root, which bind needs. Passing parent still
    // lets the inflater create LayoutParams suited to the parent's type.
    View root = inflater.inflate(R.layout.activity_laporan, parent, false);
    // Attaching requires a non-null parent; a null parent with attachToParent true fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout and every
   * required id appears beneath it.
   */
  @NonNull
  public static ActivityLaporanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw below,
    // with id still set. A successful run returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      // The order decides which view is reported: if both bottomNavContainer and tableLaporan were
      // missing, only bottomNavContainer would be named, because the block exits at the first
      // null.
      id = R.id.bottomNavContainer;
      // The generic result is cast to the declared variable type, so a view with this id but of a
      // different class fails with ClassCastException instead of yielding null.
      MaterialCardView bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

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

      id = R.id.tableLaporan;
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

      id = R.id.tvTotalRiderCount;
      TextView tvTotalRiderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRiderCount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityLaporanBinding((ConstraintLayout) rootView, bottomNavContainer,
          btnNextPage, btnPrevPage, layoutContentContainer, layoutEmptyState, navAkun, navBeranda,
          navLaporan, navRider, paginationContainer, scrollViewContent, spinnerEvent, spinnerKelas,
          tableLaporan, tvNoUidCount, tvPageNumber, tvShowingInfo, tvTotalRiderCount);
    }
    // id still holds the last id tried, which is the first one not found. getResourceName gives
    // the package:type/entry form, e.g. "com.torravo.timing:id/btnNextPage" when the next-page
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported and the later lookups are never tried, so restoring
    // one id may expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
