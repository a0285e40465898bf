/*
 * Gathers many unrelated callback and factory interfaces into one class, where the Int kind, fixed
 * at construction, picks a branch wherever one method must serve several behaviours. Only apply,
 * onApplyWindowInsets, d and c read kind. Every other override forwards its arguments to a fixed
 * target whatever kind is. In each when, any kind that is not named falls to the else branch, so
 * an unexpected kind silently gets that behaviour instead of an error.
 */
package es.lorretec.media3.common

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.common.base.Function
import com.google.common.base.MoreObjects
import com.google.common.primitives.Ints
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import es.lorretec.media3.common.util.ListenerSet
import es.lorretec.media3.datasource.DataSpec
import es.lorretec.media3.datasource.cache.CacheKeyFactory
import es.lorretec.media3.exoplayer.analytics.AnalyticsListener
import es.lorretec.media3.exoplayer.analytics.DefaultAnalyticsCollector
import es.lorretec.media3.exoplayer.analytics.PlayerId
import es.lorretec.media3.exoplayer.hls.HlsDataSourceFactory
import es.lorretec.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import es.lorretec.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import es.lorretec.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import es.lorretec.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource
import es.lorretec.media3.exoplayer.image.BitmapFactoryImageDecoder
import es.lorretec.media3.exoplayer.image.ImageDecoderException
import es.lorretec.media3.exoplayer.source.chunk.ChunkExtractor
import es.lorretec.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import es.lorretec.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import es.lorretec.media3.extractor.DefaultExtractorsFactory
import es.lorretec.media3.extractor.Extractor
import es.lorretec.media3.extractor.TrackOutput
import es.lorretec.media3.extractor.metadata.id3.Id3Decoder
import es.lorretec.media3.extractor.mp4.Track
import es.lorretec.media3.extractor.text.CuesWithTiming
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.nio.file.StandardOpenOption

/**
 * Implements several single-method interfaces at once. Where one method
 * serves several behaviours, [kind] selects which one runs.
 */
class MultiDispatcher(@JvmField val kind: Int) :
    Function<Any?, Any?>,
    CacheKeyFactory,
    ListenerSet.IterationFinishedEvent<Any>,
    HlsPlaylistTracker.Factory,
    ImaServerSideAdInsertionMediaSource.StreamEventListener,
    BitmapFactoryImageDecoder.BitmapDecoder,
    ChunkExtractor.Factory,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Id3Decoder.FramePredicate,
    OnApplyWindowInsetsListener,
    ComponentFactory<Any> {

    /**
     * Kind 0 writes a TrackSelectionOverride into a new Bundle, kind 1 rebuilds a Tracks.Group
     * from a Bundle, kind 12 returns its input cast to Track, and every other kind reads a start
     * time. An input of the wrong type for the chosen kind throws ClassCastException.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        0 -> {
            val selectionOverride = input as TrackSelectionOverride
            val bundle = Bundle()
            bundle.putBundle(TrackSelectionOverride.c, selectionOverride.a.d())
            bundle.putIntArray(TrackSelectionOverride.d, Ints.toArray(selectionOverride.b))
            bundle
        }
        1 -> {
            val bundle = input as Bundle
            // The non-null assertion throws NullPointerException when the group entry is absent,
            // so that key is required while the other keys are optional.
            val groupBundle = bundle.getBundle(Tracks.Group.g)!!
            val group = TrackGroup.a(groupBundle)
            // Missing arrays default to arrays sized by group.a. With group.a = 3 and nothing
            // stored, trackSupport is [0, 0, 0], trackSelected is [false, false, false], and
            // adaptiveSupported falls back to false.
            val trackSupport = MoreObjects.firstNonNull(bundle.getIntArray(Tracks.Group.h), IntArray(group.a))
            val trackSelected = MoreObjects.firstNonNull(bundle.getBooleanArray(Tracks.Group.i), BooleanArray(group.a))
            val adaptiveSupported = bundle.getBoolean(Tracks.Group.j, false)
            Tracks.Group(group, adaptiveSupported, trackSupport, trackSelected)
        }
        12 -> input as Track
        else -> {
            // Every kind other than 0, 1 and 12 lands here, and a real start time such as 5000 is
            // returned unchanged.
            val startTime = (input as CuesWithTiming).b
            // An unset start time counts as zero
            if (startTime == C.TIME_UNSET) 0L else startTime
        }
    }

    /**
     * Returns spec.h when it is non-null, and otherwise the string form of spec.a.
     */
    override fun a(spec: DataSpec): String = spec.h ?: spec.a.toString()

    /**
     * The listener is cast to AnalyticsListener before forwarding, so a listener of any other type
     * throws ClassCastException.
     */
    override fun f(listener: Any, flags: FlagSet) {
        DefaultAnalyticsCollector.K(listener as AnalyticsListener, flags)
    }

    override fun onStreamIdChanged(mediaItem: MediaItem, streamId: String) {
        ImaServerSideAdInsertionMediaSource.AdsLoader.Builder.a(mediaItem, streamId)
    }

    /**
     * The target takes length before data, so the arguments go in the reverse order of this
     * method's parameters.
     */
    @Throws(ImageDecoderException::class)
    override fun decode(data: ByteArray, length: Int): Bitmap = BitmapFactoryImageDecoder.Factory.a(length, data)

    /**
     * Builds a new DefaultHlsPlaylistTracker on every call and passes each factory through as
     * received, nulls included.
     */
    override fun createTracker(
        hlsDataSourceFactory: HlsDataSourceFactory?,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy?,
        hlsPlaylistParserFactory: HlsPlaylistParserFactory?
    ): HlsPlaylistTracker = DefaultHlsPlaylistTracker(
        hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory
    )

    override fun createProgressiveMediaExtractor(
        primaryTrackType: Int,
        format: Format,
        enableEventMessageTrack: Boolean,
        closedCaptionFormats: List<Format>,
        playerEmsgTrackOutput: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor? = MediaParserChunkExtractor.a(
        primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId
    )

    /**
     * Kind 14 changes only the top padding and returns the insets untouched, so children still
     * receive them. Any other kind overwrites all four paddings and returns CONSUMED, so nothing
     * further down the hierarchy sees them. For a view padded 16 on every side with a top inset of
     * 48 under mask 519, kind 14 gives padding (16, 48, 16, 16).
     */
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            14 -> {
                val top = windowInsetsCompat.getInsets(519).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                windowInsetsCompat
            }
            else -> {
                val statusBar = windowInsetsCompat.getInsets(131)
                view.setPadding(statusBar.left, statusBar.top, statusBar.right, statusBar.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Kind 10 rejects every frame. For other kinds, when majorVersion is 2 the fourth id is not
     * checked, so a match on the first three ids is enough.
     */
    override fun d(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        when (kind) {
            10 -> return false
            // Accepts only COMM and MLLT frames
            else -> return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) ||
                (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Kind 8 returns FlacExtractor's int constructor only when FlacLibrary's static isAvailable
     * returns true, and null otherwise. Other kinds return MidiExtractor's no-argument
     * constructor. A missing class or method propagates as one of the declared exceptions.
     */
    override fun c(): Constructor<out Extractor>? {
        return when (kind) {
            8 -> {
                val className = "es.lorretec.media3.decoder.flac.FlacLibrary"
                val aClass = Class.forName(className)
                val method = aClass.getMethod("isAvailable")
                // The receiver is null because isAvailable is invoked as a static method.
                val invoke = method.invoke(null)
                // Comparing from Boolean.TRUE treats a null or non-Boolean result as unavailable
                // instead of throwing.
                if (java.lang.Boolean.TRUE.equals(invoke)) {
                    Class.forName("es.lorretec.media3.decoder.flac.FlacExtractor")
                        .asSubclass(
                            Extractor::class.java
                        )
                        .getConstructor(Int::class.java)
                } else {
                    null
                }
            }
            else -> Class.forName("es.lorretec.media3.decoder.midi.MidiExtractor")
                .asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    override fun create(componentContainer: ComponentContainer): Any? = AbtRegistrar.a(componentContainer)

    /**
     * Each accessor returns a fixed java.nio constant. asPath is a plain cast, so null passes
     * through and a non-Path value throws ClassCastException.
     */
    companion object {
        @JvmStatic
        fun readOption(): StandardOpenOption? = StandardOpenOption.READ

        @JvmStatic
        fun replaceExistingOption(): StandardCopyOption? = StandardCopyOption.REPLACE_EXISTING

        @JvmStatic
        fun createNewOption(): StandardOpenOption? = StandardOpenOption.CREATE_NEW

        @JvmStatic
        fun createOption(): StandardOpenOption? = StandardOpenOption.CREATE

        @JvmStatic
        fun atomicMoveOption(): StandardCopyOption? = StandardCopyOption.ATOMIC_MOVE

        @JvmStatic
        fun asPath(value: Any?): Path? = value as Path?
    }
}
