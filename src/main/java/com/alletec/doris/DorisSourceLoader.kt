/*
 * Loads a resolvable source into the local, audio or cast player. Each call drops the previous
 * subscription, resolves the source through SourceResolver and, in cast mode, resolves cast custom
 * data for every piece of content. The content and cast data travel as a pair to PlaybackConsumer,
 * which picks the player and reports through the callback whether the audio service was used.
 * Failures go to ErrorConsumer, and the callback is not called.
 */
package com.alletec.doris

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alletec.doris.DorisMultiPlayer.PlaybackMode
import com.alletec.doris.audio.DorisAudioPlayer
import com.alletec.doris.chromecast.CastPlayer
import com.alletec.doris.entity.Source
import com.alletec.doris.service.QueueService
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.SourceResolver
import com.alletec.doris.sourceresolver.data.CastCustomData
import com.alletec.doris.sourceresolver.data.ContentData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class DorisSourceLoader(
  private val context: Context,
  private val localPlayer: ExoDoris,
  private val castPlayer: CastPlayer,
  private val audioPlayer: DorisAudioPlayer,
  private val sourceResolver: SourceResolver,
  private val queueService: QueueService,
): SourceLoader {
  /**
   * Subscription of the latest load call; it is null when the playback mode was neither local nor
   * cast.
   */
  private var disposable: Disposable? = null

  override fun load(
    source: ResolvableSource,
    playbackMode: PlaybackMode,
    onResult: SourceResolver.Result?,
    callback: (Boolean) -> Unit,
  ) {
    // Disposing first means a slower, older resolution cannot load its content after a newer call
    // has started.
    disposable?.dispose()
    disposable = when (playbackMode) {
      // Other modes give null, so nothing is subscribed and neither result nor callback is called;
      // the flatMap below uses a maximum concurrency of 1, so cast data requests run one at a time
      // in content order.
      PlaybackMode.local, PlaybackMode.cast -> sourceResolver.observable(source)
      else -> null
    }
      ?.flatMap(ContentDataMapper(playbackMode, this, source), false, 1)
      ?.subscribe(
        PlaybackConsumer(onResult, this, playbackMode, source, callback),
        ErrorConsumer(onResult)
      )
  }

  /**
   * Turns each resolved ContentData into a pair: in cast mode the content is paired with every
   * CastCustomData the cast observable emits; otherwise it is paired with null.
   */
  private class ContentDataMapper(
    private val playbackMode: PlaybackMode,
    private val loader: DorisSourceLoader,
    private val source: ResolvableSource,
  ): Function<ContentData, ObservableSource<Pair<ContentData, CastCustomData?>>> {
    override fun apply(contentData: ContentData): ObservableSource<Pair<ContentData, CastCustomData?>> =
      if (playbackMode == PlaybackMode.cast) {
        loader.sourceResolver.castObservable(source).map(CastDataMapper(contentData))
      }
      else {
        Observable.just(Pair<ContentData, CastCustomData?>(contentData, null))
      }
  }

  private class CastDataMapper(
    private val contentData: ContentData,
  ): Function<CastCustomData, Pair<ContentData, CastCustomData?>> {
    override fun apply(castCustomData: CastCustomData): Pair<ContentData, CastCustomData?> =
      Pair(contentData, castCustomData)
  }

  /**
   * Runs once per emitted pair, so a resolver that emits several times loads the player several
   * times.
   */
  private class PlaybackConsumer(
    private val result: SourceResolver.Result?,
    private val loader: DorisSourceLoader,
    private val playbackMode: PlaybackMode,
    private val source: ResolvableSource,
    private val callback: (Boolean) -> Unit,
  ): Consumer<Pair<ContentData, CastCustomData?>> {
    override fun accept(pair: Pair<ContentData, CastCustomData?>) {
      val (contentData, castCustomData) = pair
      // The result listener sees the content before any player is loaded.
      result?.onContent(contentData)

      val contentSource: Source = contentData.source
      val contentMetadata = contentData.metadata
      // Below P any audio-only content qualifies; from P up to U it needs FOREGROUND_SERVICE, and
      // from U on it needs FOREGROUND_SERVICE_MEDIA_PLAYBACK.
      val isAudio = contentMetadata.isAudioOnly
      // Audio-only content goes through the audio service when a foreground service may be started
      val useAudioService = isAudio && (
        Build.VERSION.SDK_INT < Build.VERSION_CODES.P
        || Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(loader.context, Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED
        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(loader.context, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK) == PackageManager.PERMISSION_GRANTED
        )

      when (playbackMode) {
        PlaybackMode.local -> {
          if (useAudioService) {
            loader.audioPlayer.loadSource(contentSource, Bundle().apply { putSerializable("KEY_CONTENT_META_DATA_EXTRA", contentMetadata) } )
          } else {
            loader.localPlayer.loadSource(contentSource)
          }
          // The queue service gets the source and content in local mode whichever player loaded
          // it; cast mode skips it.
          loader.queueService.load(source, contentData)
        }
        PlaybackMode.cast -> {
          // In this mode castCustomData comes from CastDataMapper, so the bundle carries the
          // resolved cast data.
          loader.castPlayer.loadSource(contentSource, Bundle().apply { putSerializable("KEY_CAST_CUSTOM_DATA_EXTRA", castCustomData) } )
        }
        else -> {}
      }

      // True only for local playback through the audio service; cast loads always report false.
      callback(playbackMode == PlaybackMode.local && useAudioService)
    }
  }

  /**
   * An error ends the Rx subscription, so later loads need a new call to load.
   */
  private class ErrorConsumer(
    private val result: SourceResolver.Result?,
  ): Consumer<Throwable> {
    override fun accept(error: Throwable) {
      result?.onError(error)
    }
  }
}
