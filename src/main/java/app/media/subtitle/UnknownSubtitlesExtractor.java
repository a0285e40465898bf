package app.media.subtitle;

import es.lorretec.media3.common.C;
import es.lorretec.media3.common.Format;
import es.lorretec.media3.common.MimeTypes;
import es.lorretec.media3.extractor.Extractor;
import es.lorretec.media3.extractor.ExtractorInput;
import es.lorretec.media3.extractor.ExtractorOutput;
import es.lorretec.media3.extractor.PositionHolder;
import es.lorretec.media3.extractor.SeekMap;
import es.lorretec.media3.extractor.TrackOutput;

import java.io.IOException;

/**
 * For a subtitle format that no parser handles: declares one text track of unknown type (the
 * original type as its codecs), reads past the data and outputs no samples (Media3's own is private
 * to its DefaultMediaSourceFactory).
 */
public final class UnknownSubtitlesExtractor implements Extractor {
    private final Format format;

    public UnknownSubtitlesExtractor(Format format) {
        this.format = format;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        return true;
    }

    @Override
    public void init(ExtractorOutput output) {
        TrackOutput trackOutput = output.track(0, C.TRACK_TYPE_TEXT);
        output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
        output.endTracks();
        trackOutput.format(format.buildUpon()
                .setSampleMimeType(MimeTypes.TEXT_UNKNOWN)
                .setCodecs(format.sampleMimeType)
                .build());
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        int skipResult = input.skip(Integer.MAX_VALUE);
        return skipResult == C.RESULT_END_OF_INPUT ? RESULT_END_OF_INPUT : RESULT_CONTINUE;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
