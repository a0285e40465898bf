package com.alletec.doris.service

import com.alletec.doris.entity.VideoType

/**
 * A service that follows playback (analytics and the like), added to the ServiceContainer's
 * pluginServices: the player output tells each one when the player is prepared, plays, pauses or
 * ends, and the position every second (the buffered position for live content).
 */
public interface PluginService {

  public fun onPrepared(videoType: VideoType) {}

  public fun onPlay() {}

  public fun onPause() {}

  public fun onEnded() {}

  public fun onPositionChanged(position: Long, isLive: Boolean) {}
}
