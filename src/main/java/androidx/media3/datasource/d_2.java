/*
 * Gathers many small media adapters into one class: static helpers that cast objects or read
 * fields of platform media, ad and network types, plus implementations of several media3 callback
 * interfaces. One integer, set in the constructor, selects the behaviour of the
 * extractor-constructor lookup, the ID3 frame filter and the listener event. The cache-key,
 * track-mapping, playlist-tracker and format-merge methods ignore it. Each instance is meant to
 * serve through whichever interface its selector was built for.
 */
package androidx.media3.datasource;

import android.adservices.adselection.AdSelectionManager;
import android.adservices.adselection.AdSelectionOutcome;
import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.adservices.measurement.MeasurementManager;
import android.media.AudioProfile;
import android.media.DrmInitData;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.media.metrics.MediaMetricsManager;
import android.net.http.NetworkException;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.time.Instant;
import java.util.UUID;

public final class d_2 implements CacheKeyFactory, ListenerSet.Event, HlsPlaylistTracker.Factory, BundledChunkExtractor.ManifestFormatMerger, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, Function {
    /**
     * Only c, d and invoke branch on this value; an instance built with any other number still
     * answers the other interfaces the same way.
     */
    public final int a;

    public d_2(int i) {
        this.a = i;
    }

    public static long e(MediaParser.SeekPoint seekPoint) {
        return seekPoint.timeMicros;
    }

    public static AdSelectionManager f(Object obj) {
        return (AdSelectionManager) obj;
    }

    public static AdSelectionOutcome g(Object obj) {
        return (AdSelectionOutcome) obj;
    }

    public static FetchAndJoinCustomAudienceRequest.Builder h(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }

    public static MeasurementManager i(Object obj) {
        return (MeasurementManager) obj;
    }

    public static AudioProfile j(Object obj) {
        return (AudioProfile) obj;
    }

    public static DrmInitData k(MediaParser.TrackData trackData) {
        return trackData.drmInitData;
    }

    public static MediaFormat l(MediaParser.TrackData trackData) {
        return trackData.mediaFormat;
    }

    public static MediaMetricsManager m(Object obj) {
        return (MediaMetricsManager) obj;
    }

    public static NetworkException n(Object obj) {
        return (NetworkException) obj;
    }

    public static Class o() {
        return MeasurementManager.class;
    }

    public static UUID p(DrmInitData.SchemeInitData schemeInitData) {
        return schemeInitData.uuid;
    }

    /**
     * Lets callers test the type before using n, whose cast throws ClassCastException for other
     * objects.
     */
    public static boolean q(Object obj) {
        return obj instanceof NetworkException;
    }

    public static FetchAndJoinCustomAudienceRequest.Builder r(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public String a(DataSpec dataSpec) {
        // Cache key choice: the spec's own key field wins when set; otherwise the string form of
        // dataSpec.a is used, so two specs with equal a and no key share one cache entry.
        String str = dataSpec.g;
        return str != null ? str : dataSpec.a.toString();
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        // Returns the input unchanged after the cast; a non-Track argument throws
        // ClassCastException.
        Track track = (Track) obj;
        int i = Mp4Extractor.G;
        return track;
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor c() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = this.a;
        Constructor constructor = null;
        // Selector 16 loads the FLAC extractor and every other value loads the MIDI extractor; a
        // missing class makes Class.forName throw ClassNotFoundException.
        switch (i) {
            case 16:
                // The FLAC extension extractor is only usable when its native library is available
                int[] extractorOrder = DefaultExtractorsFactory.i;
                // The static isAvailable method is invoked with a null receiver;
                // Boolean.TRUE.equals treats a null or non-Boolean result as false, so the method
                // returns null.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
                    // Requests the constructor taking one int argument, whereas the MIDI branch
                    // asks for the no-argument one.
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                }
                return constructor;
            default:
                int[] extractorOrder2 = DefaultExtractorsFactory.i;
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }

    @Override // androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker.Factory
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory, CmcdConfiguration cmcdConfiguration, Supplier supplier) {
        // Builds a new tracker on each call, forwarding every argument unchanged.
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory, cmcdConfiguration, supplier);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean d(int i, int i2, int i3, int i4, int i5) {
        switch (this.a) {
            case 18:
                // Selector 18 rejects every frame.
                return false;
            default:
                // i is compared against 2 and i2 to i5 against fixed values; for example i=3 with
                // 67, 79, 77, 77 passes, i=3 with 67, 79, 77, 0 fails, and i=2 with 67, 79, 77, 0
                // passes because i == 2 replaces the last check.
                return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Selectors 5 to 8 expect an AudioOutput listener and every other value an
        // AudioOutputProvider listener; passing the other kind throws ClassCastException.
        switch (this.a) {
            case 5:
                ((AudioOutput.Listener) obj).onUnderrun();
                return;
            case 6:
                ((AudioOutput.Listener) obj).onReleased();
                return;
            case 7:
                ((AudioOutput.Listener) obj).onOffloadDataRequest();
                return;
            case 8:
                ((AudioOutput.Listener) obj).onOffloadPresentationEnded();
                return;
            default:
                ((AudioOutputProvider.Listener) obj).onFormatSupportChanged();
                return;
        }
    }

    @Override // androidx.media3.exoplayer.source.chunk.BundledChunkExtractor.ManifestFormatMerger
    public Format merge(Format format, Format format2) {
        // Delegates to the interface's static b, so merge rules live in one place.
        return BundledChunkExtractor.ManifestFormatMerger.b(format, format2);
    }
}
