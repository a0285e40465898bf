/*
 * Builds guides fragments with their arguments in a Bundle. injectArguments copies those arguments
 * back into the fragment's fields, so both sides rely on the same Bundle keys.
 */
package com.bradara.ucl.ui.eventCompanion.guides;

import android.os.Bundle;

public final class EventCompanionGuidesComposeFragmentBuilder {
    public final Bundle args = new Bundle();

    public EventCompanionGuidesComposeFragmentBuilder(String eventCompanionCompetitionId) {
        this.args.putString("eventCompanionCompetitionId", eventCompanionCompetitionId);
    }

    public EventCompanionGuidesComposeFragment build() {
        EventCompanionGuidesComposeFragment fragment = new EventCompanionGuidesComposeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws IllegalStateException when the fragment has no arguments or lacks the competition id.
     * hasBottomNavigation is optional and sets isTopLevel only if present; build never writes that
     * key, so isTopLevel keeps its prior value for fragments made here.
     */
    public static final void injectArguments(EventCompanionGuidesComposeFragment eventCompanionGuidesComposeFragment) {
        Bundle arguments = eventCompanionGuidesComposeFragment.getArguments();
        if (arguments != null) {
            if (arguments.containsKey("hasBottomNavigation")) {
                eventCompanionGuidesComposeFragment.isTopLevel = arguments.getBoolean("hasBottomNavigation");
            }
            if (arguments.containsKey("eventCompanionCompetitionId")) {
                // A key present with a null value, as when the builder was given a null id, passes
                // the check and stores null.
                eventCompanionGuidesComposeFragment.eventCompanionCompetitionId = arguments.getString("eventCompanionCompetitionId");
                return;
            }
            throw new IllegalStateException("required argument eventCompanionCompetitionId is not set");
        }
        throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
}
