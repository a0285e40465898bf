/*
 * Puts the required competition id into a public Bundle, which the caller attaches itself, and
 * injectArguments reads it back into the fragment. It throws IllegalStateException when the Bundle
 * or the key is missing.
 */
package com.bradara.ucl.ui.topscorer;

import android.os.Bundle;

/**
 * Arguments of TopScorerFragment: the required competitionId, stored under "competitionId".
 */
public final class TopScorerFragmentBuilder {
    public final Bundle bundle = new Bundle();

    public TopScorerFragmentBuilder(String competitionId) {
        bundle.putString("competitionId", competitionId);
    }

    public static void injectArguments(TopScorerFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null || !arguments.containsKey("competitionId")) {
            throw new IllegalStateException("required argument competitionId is not set");
        }
        fragment.competitionId = arguments.getString("competitionId");
    }
}
