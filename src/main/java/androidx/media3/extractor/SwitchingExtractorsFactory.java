/*
 * Implements a media3 extractors factory that returns the extractors chosen by an integer selector
 * fixed at construction. Selector 0 yields an empty array, selectors 1 to 10 each yield one
 * format-specific extractor, and any other value yields a WAV extractor. Each call to b builds
 * fresh extractor objects, so extractors from one call are never shared with another.
 */
package androidx.media3.extractor;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.common.collect.ImmutableList;

public final class SwitchingExtractorsFactory implements ExtractorsFactory {
    /**
     * Read on each call to b; the same instance always returns the same kind of extractor.
     */
    public final int selector;

    public SwitchingExtractorsFactory(int selector) {
        this.selector = selector;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] b() {
        switch (this.selector) {
            case 0:
                // An empty array gives the caller no extractor to try for this source.
                return new Extractor[0];
            case 1:
                return new Extractor[]{new AmrExtractor()};
            case 2:
                return new Extractor[]{new FlacExtractor()};
            case 3:
                return new Extractor[]{new FlvExtractor()};
            case 4:
                SubtitleParser.Factory factory = SubtitleParser.Factory.a;
                // The MP4 extractor gets flag value 16 and the shared default subtitle parser
                // factory.
                return new Extractor[]{new Mp4Extractor(16, factory)};
            case 5:
                return new Extractor[]{new OggExtractor()};
            case 6:
                return new Extractor[]{new Ac3Extractor()};
            case 7:
                return new Extractor[]{new Ac4Extractor()};
            case 8:
                // Built with flag value 0, the same value selector 10 passes to its payload reader
                // factory.
                return new Extractor[]{new AdtsExtractor(0)};
            case 9:
                return new Extractor[]{new PsExtractor()};
            case 10:
                // A new adjuster per call keeps timestamp state from leaking between extractors;
                // it starts from offset 0.
                TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
                ImmutableList formats = ImmutableList.r();
                // Given flags 0 and an empty format list.
                DefaultTsPayloadReaderFactory defaultTsPayloadReaderFactory = new DefaultTsPayloadReaderFactory(0, formats);
                SubtitleParser.Factory factory2 = SubtitleParser.Factory.a;
                // Receives the fresh adjuster and reader factory, so each TS extractor owns its
                // own timing and payload state.
                return new Extractor[]{new TsExtractor(1, 1, factory2, timestampAdjuster, defaultTsPayloadReaderFactory)};
            default:
                // Also used for negative selectors and any value above 10.
                return new Extractor[]{new WavExtractor()};
        }
    }
}
