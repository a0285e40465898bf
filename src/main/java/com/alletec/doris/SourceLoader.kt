package com.alletec.doris

import com.alletec.doris.DorisMultiPlayer.PlaybackMode
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.SourceResolver

/** Resolves a source and hands it to the player of the given mode (DorisSourceLoader). */
interface SourceLoader {
  /** [callback] is told whether the audio service took the source. */
  fun load(
    source: ResolvableSource,
    playbackMode: PlaybackMode,
    onResult: SourceResolver.Result?,
    callback: (Boolean) -> Unit,
  )
}
