package com.bradara.mps.sdk.ui.fragments;

import android.support.v4.app.Fragment;

/**
 * What an activity that hosts the MPS screens does for them: show the next screen and the
 * current screen's toolbar title (a string resource id).
 */
public interface FragmentHost {

    void openFragment(Fragment fragment);

    void setToolbarTitle(int title);
}
