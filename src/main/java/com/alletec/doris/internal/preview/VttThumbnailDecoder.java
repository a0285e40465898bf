/*
 * Turns a WebVTT thumbnail track into a list of cues in file order, each holding its start time,
 * the sprite reference before the fragment, and the four region numbers. A single malformed region
 * aborts the whole decode.
 */
package com.alletec.doris.internal.preview;

import android.text.TextUtils;

import es.lorretec.media3.common.ParserException;
import es.lorretec.media3.common.util.ParsableByteArray;
import es.lorretec.media3.extractor.text.webvtt.WebvttParserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Reads a WebVTT thumbnail track. Each cue's text names a sprite image with a media fragment, for
 * example "sprite.jpg#xywh=0,0,160,90".
 */
public final class VttThumbnailDecoder {
    private static final String FRAGMENT = "#xywh=";

    public List<VttThumbnailCueInfo> decode(byte[] data) throws ParserException {
        ParsableByteArray input = new ParsableByteArray(data);
        // Throws ParserException when the first line is not a WebVTT header.
        WebvttParserUtil.validateWebvttHeaderLine(input);
        // The header block ends at the first empty line.
        while (!TextUtils.isEmpty(input.readLine())) {
        }
        List<VttThumbnailCueInfo> cues = new ArrayList<>();
        Matcher cueHeader;
        while ((cueHeader = WebvttParserUtil.findNextCueHeader(input)) != null) {
            // Only the cue's start time is kept; its end time is ignored.
            long startTimeUs = WebvttParserUtil.parseTimestampUs(cueHeader.group(1));
            // Only the first text line of a cue is read, and a cue with an empty one is skipped.
            String text = input.readLine();
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            text = text.trim();
            int fragment = text.indexOf(FRAGMENT);
            // A text without the fragment gives an empty array, so the check below throws. For
            // example, "a.jpg#xywh=0,0,160,90" yields "a.jpg" and 0, 0, 160, 90.
            String[] xywh = fragment < 0 ? new String[0] : text.substring(fragment + FRAGMENT.length()).split(",");
            if (xywh.length != 4) {
                throw ParserException.createForMalformedContainer("Bad thumbnail region: " + text, null);
            }
            // A part that is not a number throws NumberFormatException rather than
            // ParserException.
            cues.add(new VttThumbnailCueInfo(startTimeUs, text.substring(0, fragment),
                    Integer.parseInt(xywh[0].trim()), Integer.parseInt(xywh[1].trim()),
                    Integer.parseInt(xywh[2].trim()), Integer.parseInt(xywh[3].trim())));
        }
        return cues;
    }
}
