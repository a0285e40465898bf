/*
 * Declares callback groups for the stats component; its Input gets playback stats, and by default
 * ignores them.
 */
package com.alletec.doris.custom.ui.view.components.mobile.nerdstats.base;

import com.alletec.doris.analytics.playback.PlaybackStats;

public interface INerdStatsComponent {
  interface Output {
  }

  interface Input {
    default void onPlaybackStats(PlaybackStats stats) {
    }
  }
}
