package com.bradara.mps.sdk.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The host of an MPS screen whose activity is no FragmentHost: the next screen takes this
 * screen's place in the same container and Back returns to it, and the title goes on the activity.
 */
public final class DefaultInteractionListener implements FragmentHost {

    private final MPSBaseFragment fragment;

    DefaultInteractionListener(MPSBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the next screen from a screen of another package (the account screens' links), the
     * way MPSBaseFragment.openFragment does: through the activity when it is a FragmentHost.
     */
    public static void open(MPSBaseFragment fragment, Fragment next) {
        FragmentActivity activity = fragment.getActivity();
        FragmentHost host = activity instanceof FragmentHost
                ? (FragmentHost) activity : new DefaultInteractionListener(fragment);
        host.openFragment(next);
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
