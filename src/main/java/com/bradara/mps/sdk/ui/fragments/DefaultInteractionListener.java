package com.bradara.mps.sdk.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The host of an MPS screen whose activity is no FragmentHost: the next screen takes this
 * screen's place in the same container and Back returns to it, and the title goes on the activity.
 */
final class DefaultInteractionListener implements FragmentHost {

    private final MPSBaseFragment fragment;

    DefaultInteractionListener(MPSBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openFragment(Fragment next) {
        View view = fragment.getView();
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        int containerId = ((View) view.getParent()).getId();
        fragment.getFragmentManager()
                .beginTransaction()
                .replace(containerId, next)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void setToolbarTitle(int title) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && title != 0) {
            activity.setTitle(title);
        }
    }
}
