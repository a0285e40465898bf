/*
 * Collects MatchesFragment arguments in one Bundle and reads them back into the fragment. The
 * constructor stores the required initialTab, the chained setters add optional keys, and build
 * attaches the bundle to a new fragment. injectArguments later copies each present key into the
 * fragment's fields, checking initialTab last.
 */
package com.bradara.ucl.ui.matchesScreen;

import android.os.Bundle;

import com.bradara.feature.match.ui.match.data.MatchesTab;

public final class MatchesFragmentBuilder {

    /**
     * Every setter writes into this one Bundle, so calling a setter twice overwrites its key. Each
     * build call passes this same Bundle object to setArguments.
     */
    public final Bundle args;

    /**
     * Creates a builder for a {@link MatchesFragment} whose arguments start with the given initial tab.
     */
    public MatchesFragmentBuilder(final MatchesTab initialTab) {
        args = new Bundle();
        // A null tab is still stored under the key. injectArguments then treats it as present and
        // sets initialTab to null.
        args.putSerializable("initialTab", initialTab);
    }

    public MatchesFragmentBuilder competitionId(final String competitionId) {
        args.putString("competitionId", competitionId);
        return this;
    }

    public MatchesFragmentBuilder competitionCode(final String competitionCode) {
        args.putString("competitionCode", competitionCode);
        return this;
    }

    public MatchesFragmentBuilder phase(final String phase) {
        args.putString("phase", phase);
        return this;
    }

    public MatchesFragmentBuilder shouldShowBackButton(final boolean shouldShowBackButton) {
        args.putBoolean("shouldShowBackButton", shouldShowBackButton);
        return this;
    }

    /**
     * No setter writes hasBottomNavigation, so with only this builder's keys, injectArguments
     * never assigns isTopLevel.
     */
    public MatchesFragment build() {
        final MatchesFragment fragment = new MatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the arguments set on {@code target} into its fields. Throws if no arguments are set
     * or the required initial tab is missing.
     */
    public static final void injectArguments(final MatchesFragment target) {
        final Bundle args = target.getArguments();
        // A fragment created without build, or without setArguments, has no bundle and fails here
        // before any field is set.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with"
                                                    + " the corresponding FragmentArgs Builder? ");
        }
        final boolean phaseContainsKey = args.containsKey("phase");
        // Optional keys are copied only when present. A present key whose value is null still
        // calls the setter, with null.
        if (phaseContainsKey) {
            target.setCompetitionPhaseName(args.getString("phase"));
        }
        // The bundle key shouldShowBackButton fills isFlagged, competitionCode fills themeCompetition,
        // phase fills competitionPhaseName and hasBottomNavigation fills isTopLevel.
        final boolean shouldShowBackButtonContainsKey = args.containsKey(
                "shouldShowBackButton");
        if (shouldShowBackButtonContainsKey) {
            target.setFlagged(args.getBoolean("shouldShowBackButton"));
        }
        final boolean hasBottomNavigationContainsKey = args.containsKey(
                "hasBottomNavigation");
        if (hasBottomNavigationContainsKey) {
            target.isTopLevel = args.getBoolean("hasBottomNavigation");
        }
        final boolean competitionIdContainsKey = args.containsKey("competitionId");
        if (competitionIdContainsKey) {
            target.setCompetitionId(args.getString("competitionId"));
        }
        final boolean competitionCodeContainsKey = args.containsKey("competitionCode");
        if (competitionCodeContainsKey) {
            target.setThemeCompetition(args.getString("competitionCode"));
        }
        final boolean initialTabContainsKey = args.containsKey("initialTab");

        // This check runs last, so when initialTab is missing, the optional fields are already
        // copied into target by the time the exception is thrown.
        if (!initialTabContainsKey) {
            throw new IllegalStateException("required argument initialTab is not set");
        } else {
            target.initialTab = (MatchesTab) args.getSerializable("initialTab");
        }
    }
}
