/*
 * Puts the home feed's favourite-team dialog data into a Bundle as a Parcelable and restores it
 * into the fragment's data field; build must have attached the Bundle before injectArguments runs.
 */
package com.bradara.ucl.ui.homefeed;

import android.os.Bundle;

import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialogDataUI;

/**
 * Arguments of ElriFenFavTeamDialogFragment: the required dialog data, stored under "data".
 */
public final class ElriFenFavTeamDialogFragmentBuilder {
    public final Bundle bundle = new Bundle();

    public ElriFenFavTeamDialogFragmentBuilder(ElriFenFavTeamDialogDataUI data) {
        bundle.putParcelable("data", data);
    }

    public ElriFenFavTeamDialogFragment build() {
        ElriFenFavTeamDialogFragment fragment = new ElriFenFavTeamDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void injectArguments(ElriFenFavTeamDialogFragment fragment) {
        Bundle arguments = fragment.getArguments();
        // A missing Bundle and a missing key raise the same error; a null data still passes the
        // check, because putParcelable stores the key either way.
        if (arguments == null || !arguments.containsKey("data")) {
            throw new IllegalStateException("required argument data is not set");
        }
        fragment.data = arguments.getParcelable("data");
    }
}
