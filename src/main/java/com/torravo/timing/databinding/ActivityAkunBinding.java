/*
 * Gives typed access to the views of the activity_akun layout. The static inflate methods build
 * the view tree and pass its root to bind. bind looks up each of the eleven required children by
 * ID, and only when all are found does it hand them, with the root, to the private constructor.
 * The resulting object holds each view in a final field, and getRoot returns the ConstraintLayout
 * that bind was given. A layout lacking any required ID makes bind throw instead of returning a
 * partial binding.
 */
package com.torravo.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravo.timing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAkunBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView bottomNavContainer;

    @NonNull
    public final MaterialButton btnLogoutAccount;

    @NonNull
    public final LinearLayout navAkun;

    @NonNull
    public final LinearLayout navBeranda;

    @NonNull
    public final LinearLayout navLaporan;

    @NonNull
    public final LinearLayout navRider;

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

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling here.
     */
    private ActivityAkunBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView bottomNavContainer,
            @NonNull MaterialButton btnLogoutAccount,
            @NonNull LinearLayout navAkun,
            @NonNull LinearLayout navBeranda,
            @NonNull LinearLayout navLaporan,
            @NonNull LinearLayout navRider,
            @NonNull ScrollView scrollViewContent,
            @NonNull TextView tvAccountAddress,
            @NonNull TextView tvAccountEmail,
            @NonNull TextView tvAccountName,
            @NonNull TextView tvAccountPhone) {
        this.rootView = rootView;
        this.bottomNavContainer = bottomNavContainer;
        this.btnLogoutAccount = btnLogoutAccount;
        this.navAkun = navAkun;
        this.navBeranda = navBeranda;
        this.navLaporan = navLaporan;
        this.navRider = navRider;
        this.scrollViewContent = scrollViewContent;
        this.tvAccountAddress = tvAccountAddress;
        this.tvAccountEmail = tvAccountEmail;
        this.tvAccountName = tvAccountName;
        this.tvAccountPhone = tvAccountPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAkunBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root gets no layout params from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAkunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while
        // returning the layout's own root rather than parent, which is the view bind must receive;
        // attaching happens by hand below.
        View root = inflater.inflate(R.layout.activity_akun, parent, false);
        // With attachToParent true the caller must supply a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAkunBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup just failed.
        int id;
        // Lookups run in field order and the first null breaks out, so only the first absent view
        // is reported even when several are missing.
        missingId: {
            id = R.id.bottomNavContainer;
            MaterialCardView bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavContainer == null) {
                break missingId;
            }

            id = R.id.btnLogoutAccount;
            // The generic result takes its type from the variable, so a view of another class
            // under this ID fails with ClassCastException here rather than returning null.
            MaterialButton btnLogoutAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnLogoutAccount == null) {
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

            id = R.id.scrollViewContent;
            ScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContent == null) {
                break missingId;
            }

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

            // The cast requires the given root to be a ConstraintLayout; any other root type
            // throws ClassCastException, but only after every lookup has succeeded.
            return new ActivityAkunBinding((ConstraintLayout) rootView, bottomNavContainer, btnLogoutAccount,
                    navAkun, navBeranda, navLaporan, navRider, scrollViewContent, tvAccountAddress, tvAccountEmail,
                    tvAccountName, tvAccountPhone);
        }
        // Reached only through a break. The message names the resource, e.g. "Missing required
        // view with ID: com.torravo.timing:id/navRider".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
