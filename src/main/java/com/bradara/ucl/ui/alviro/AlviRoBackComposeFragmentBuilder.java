/*
 * Carries the competition id into AlviRoBackComposeFragment through its argument Bundle. The
 * constructor stores the id, and the static reader copies it and an optional top-level flag onto
 * the fragment's fields, failing fast when a required value is absent.
 */
package com.bradara.ucl.ui.alviro;

import android.os.Bundle;

/**
 * Writes the argument Bundle for AlviRoBackComposeFragment, and injectArguments reads it back. Key
 * strings must match on both sides.
 */
public final class AlviRoBackComposeFragmentBuilder {
    /**
     * Filled by the constructor with the competitionId key, and public so it can be handed to the
     * fragment as its arguments.
     */
    public final Bundle bundle = new Bundle();

    public AlviRoBackComposeFragmentBuilder(String competitionId) {
        bundle.putString("competitionId", competitionId);
    }

    /**
     * Runs only after the Bundle is set as the fragment's arguments; a null Bundle or a missing
     * competitionId throws IllegalStateException.
     */
    public static final void injectArguments(AlviRoBackComposeFragment alviRoBackComposeFragment) {
        Bundle arguments = alviRoBackComposeFragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // The constructor never writes hasBottomNavigation, so isTopLevel keeps its prior value
        // unless some other writer added the key.
        if (arguments.containsKey("hasBottomNavigation")) {
            alviRoBackComposeFragment.isTopLevel = arguments.getBoolean("hasBottomNavigation");
        }
        if (arguments.containsKey("competitionId")) {
            alviRoBackComposeFragment.competitionId = arguments.getString("competitionId");
        } else {
            throw new IllegalStateException("required argument competitionId is not set");
        }
    }
}
