/*
 * Builds the extractor set for one subtitle track: each createExtractors call pairs the captured
 * Format with the parser factory held by the source factory and returns a single extractor for it.
 */
package app.media.subtitle;

import com.alletec.doris.source.DorisMediaSourceFactory;

import es.lorretec.media3.common.Format;
import es.lorretec.media3.extractor.Extractor;
import es.lorretec.media3.extractor.ExtractorsFactory;
import es.lorretec.media3.extractor.text.SubtitleExtractor;
import es.lorretec.media3.extractor.text.SubtitleParser;

public final class SubtitleExtractorsFactory implements ExtractorsFactory {
    public final DorisMediaSourceFactory sourceFactory;
    public final Format format;

    public SubtitleExtractorsFactory(DorisMediaSourceFactory sourceFactory, Format format) {
        this.sourceFactory = sourceFactory;
        this.format = format;
    }

    @Override
    public final Extractor[] createExtractors() {
        // The parser factory is read from the source factory on each call, not cached at
        // construction.
        SubtitleParser.Factory factory = this.sourceFactory.subtitleParserFactory;
        Format format = this.format;
        // Formats the parser factory cannot handle get a placeholder extractor
        Extractor subtitleExtractor = factory.supportsFormat(format) ? new SubtitleExtractor(factory.create(format), format) : new UnknownSubtitlesExtractor(format);
        // The array always holds exactly one extractor.
        return new Extractor[]{subtitleExtractor};
    }
}
