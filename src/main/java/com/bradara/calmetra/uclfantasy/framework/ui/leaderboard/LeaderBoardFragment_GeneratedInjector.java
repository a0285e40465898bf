/*
 * Entry point on the fragment's component; the base fragment casts its component to this type and
 * injects through it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface LeaderBoardFragment_GeneratedInjector {
    void injectLeaderBoardFragment(LeaderBoardFragment leaderBoardFragment);
}
