/*
 * Gives typed access to the views of the activity_home layout: a bottom navigation card, four
 * LinearLayout items with matching ImageView and TextView fields, and a FrameLayout. The inflate
 * methods build the tree from R.layout.activity_home and pass its root to bind. bind looks up the
 * fourteen required children by ID and hands them, with the root, to the private constructor. The
 * fields are final and set once, so a binding always refers to the tree it was built from. A
 * layout lacking any of the IDs makes bind throw rather than return.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView bottomNavContainer;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView ivNavAkun;

    @NonNull
    public final ImageView ivNavBeranda;

    @NonNull
    public final ImageView ivNavLaporan;

    @NonNull
    public final ImageView ivNavRider;

    @NonNull
    public final LinearLayout navAkun;

    @NonNull
    public final LinearLayout navBeranda;

    @NonNull
    public final LinearLayout navLaporan;

    @NonNull
    public final LinearLayout navRider;

    @NonNull
    public final TextView tvNavAkun;

    @NonNull
    public final TextView tvNavBeranda;

    @NonNull
    public final TextView tvNavLaporan;

    @NonNull
    public final TextView tvNavRider;

    /**
     * Only bind calls this, and it does so only after every lookup has returned a non-null view,
     * so each field is set to a view.
     */
    private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView bottomNavContainer,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView ivNavAkun,
            @NonNull ImageView ivNavBeranda,
            @NonNull ImageView ivNavLaporan,
            @NonNull ImageView ivNavRider,
            @NonNull LinearLayout navAkun,
            @NonNull LinearLayout navBeranda,
            @NonNull LinearLayout navLaporan,
            @NonNull LinearLayout navRider,
            @NonNull TextView tvNavAkun,
            @NonNull TextView tvNavBeranda,
            @NonNull TextView tvNavLaporan,
            @NonNull TextView tvNavRider) {
        this.rootView = rootView;
        this.bottomNavContainer = bottomNavContainer;
        this.fragmentContainer = fragmentContainer;
        this.ivNavAkun = ivNavAkun;
        this.ivNavBeranda = ivNavBeranda;
        this.ivNavLaporan = ivNavLaporan;
        this.ivNavRider = ivNavRider;
        this.navAkun = navAkun;
        this.navBeranda = navBeranda;
        this.navLaporan = navLaporan;
        this.navRider = navRider;
        this.tvNavAkun = tvNavAkun;
        this.tvNavBeranda = tvNavBeranda;
        this.tvNavLaporan = tvNavLaporan;
        this.tvNavRider = tvNavRider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the root is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params but attachToParent is forced false here, so
        // inflate returns the layout root itself; with true it would return parent, and bind would
        // be searching the wrong view.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // A true flag with a null parent fails at addView, so attaching needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated view tree, not only one made by inflate, as long as that tree
     * contains every required ID and its root is a ConstraintLayout.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the ID of the failed lookup survives the break and can
        // be named in the exception.
        int id;
        // Each lookup is checked before the next, and the first null jumps past the return; for
        // example, if both ivNavRider and tvNavAkun were absent, only ivNavRider would be
        // reported.
        missingId: {
            id = R.id.bottomNavContainer;
            // The type is inferred from the variable, so a view of a different class under this ID
            // throws ClassCastException here instead of breaking out as missing.
            MaterialCardView bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavContainer == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.ivNavAkun;
            ImageView ivNavAkun = ViewBindings.findChildViewById(rootView, id);
            if (ivNavAkun == null) {
                break missingId;
            }

            id = R.id.ivNavBeranda;
            ImageView ivNavBeranda = ViewBindings.findChildViewById(rootView, id);
            if (ivNavBeranda == null) {
                break missingId;
            }

            id = R.id.ivNavLaporan;
            ImageView ivNavLaporan = ViewBindings.findChildViewById(rootView, id);
            if (ivNavLaporan == null) {
                break missingId;
            }

            id = R.id.ivNavRider;
            ImageView ivNavRider = ViewBindings.findChildViewById(rootView, id);
            if (ivNavRider == null) {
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

            id = R.id.tvNavAkun;
            TextView tvNavAkun = ViewBindings.findChildViewById(rootView, id);
            if (tvNavAkun == null) {
                break missingId;
            }

            id = R.id.tvNavBeranda;
            TextView tvNavBeranda = ViewBindings.findChildViewById(rootView, id);
            if (tvNavBeranda == null) {
                break missingId;
            }

            id = R.id.tvNavLaporan;
            TextView tvNavLaporan = ViewBindings.findChildViewById(rootView, id);
            if (tvNavLaporan == null) {
                break missingId;
            }

            id = R.id.tvNavRider;
            TextView tvNavRider = ViewBindings.findChildViewById(rootView, id);
            if (tvNavRider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here,
            // after all fourteen lookups have passed.
            return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavContainer, fragmentContainer,
                    ivNavAkun, ivNavBeranda, ivNavLaporan, ivNavRider, navAkun, navBeranda, navLaporan, navRider,
                    tvNavAkun, tvNavBeranda, tvNavLaporan, tvNavRider);
        }
        // Only reached by a break. The resource name reads like
        // "com.torravo.timing:id/tvNavRider", which tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
