/*
 * Builds a TicketingTeamDetailComposeFragment whose Bundle holds two required Parcelables, the
 * article params and the team, and reads them back into its fields. injectArguments checks both
 * keys before assigning either, so a failed check leaves both fields untouched.
 */
package com.bradara.ucl.ui.ticketing;

import android.os.Bundle;

import com.bradara.feature.common.api.competition.models.team.Team;
import com.bradara.feature.core.navigation.ArticleDetailParams;

/**
 * Arguments of TicketingTeamDetailComposeFragment: the required article params and team, stored
 * under "params" and "team".
 */
public final class TicketingTeamDetailComposeFragmentBuilder {
    public final Bundle bundle = new Bundle();

    public TicketingTeamDetailComposeFragmentBuilder(ArticleDetailParams params, Team team) {
        bundle.putParcelable("params", params);
        bundle.putParcelable("team", team);
    }

    public TicketingTeamDetailComposeFragment build() {
        TicketingTeamDetailComposeFragment fragment = new TicketingTeamDetailComposeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void injectArguments(TicketingTeamDetailComposeFragment fragment) {
        Bundle arguments = fragment.getArguments();
        // A missing Bundle reports params as missing, since the params check comes first.
        if (arguments == null || !arguments.containsKey("params")) {
            throw new IllegalStateException("required argument params is not set");
        }
        if (!arguments.containsKey("team")) {
            throw new IllegalStateException("required argument team is not set");
        }
        fragment.params = arguments.getParcelable("params");
        // getParcelable's generic return is assigned to the field's declared type, so a different
        // Parcelable stored under the key fails at this assignment.
        fragment.team = arguments.getParcelable("team");
    }
}
