/*
 * Gives screens a layout from getLayoutId, sets the host's toolbar title from getToolbarTitle once
 * the view exists, and routes navigation through a FragmentHost. onAttach uses the host context
 * when it implements FragmentHost and otherwise a DefaultInteractionListener built on this
 * fragment, so openFragment and the toolbar update have a listener after attach.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.ui.dialogs.MPSValidationErrorDialog;

/**
 * Fragment with controlled toolbar title and opening of other fragments
 * using {@link #openFragment(Fragment)}; its layout is declared through
 * {@link #getLayoutId()}.
 *
 * <p>If the hosting context is not a {@link FragmentHost}, a default listener is used.</p>
 */
public abstract class MPSBaseFragment extends Fragment {

    /**
     * Set in onAttach; openFragment and configureToolbar use it, so they must run after attach.
     */
    private FragmentHost baseFragmentInteractionListener;
    private static final String TAG_VALIDATION_DIALOG = "Error dialog";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so its fields survive activity
        // recreation.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayoutId(), null, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            baseFragmentInteractionListener = (FragmentHost) context;
        } catch (ClassCastException classCastException) {
            baseFragmentInteractionListener = new DefaultInteractionListener(this);
        }
    }

    /**
     * Both overloads show the dialog under the same tag.
     */
    protected void showValidationErrorDialog(int message) {
        MPSValidationErrorDialog.newInstance(getString(message))
                .show(getFragmentManager(), TAG_VALIDATION_DIALOG);
    }

    protected void showValidationErrorDialog(String message) {
        MPSValidationErrorDialog.newInstance(message)
                .show(getFragmentManager(), TAG_VALIDATION_DIALOG);
    }

    protected void openFragment(Fragment fragment) {
        baseFragmentInteractionListener.openFragment(fragment);
    }

    private void configureToolbar() {
        baseFragmentInteractionListener.setToolbarTitle(getToolbarTitle());
    }

    /**
     * Toolbar title to be displayed when fragment is visible.
     */
    protected abstract int getToolbarTitle();

    /**
     * Layout resource id.
     */
    @LayoutRes
    protected abstract int getLayoutId();

    protected ResponseCallback<Void> getDefaultFragmentResponseCallback(Fragment
                                                                                 callingFragment,
                                                                        ProgressDialog pd) {
        // Each call builds a new DefaultFragmentCallback around the given progress dialog and
        // calling fragment.
        return new DefaultFragmentCallback(this, this, pd, callingFragment);
    }

}
