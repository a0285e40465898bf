package com.velnodex.admanagement.internal;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.util.YoLog;

import java.util.HashMap;
import java.util.regex.Matcher;

/**
 * Reads an HLS master playlist into a PlaylistPayload, the counterpart of
 * {@link DashManifestParser}: the first stream URI is the location and its session identifier is
 * found as in a DASH Location. Nothing in the tree says where an HLS playlist carries the analytics
 * and pause URLs, so they stay unset. It returns null whenever parsing fails.
 */
public final class HlsManifestParser {
    private HlsManifestParser() {
    }

    /** HLS playlists start with the #EXTM3U tag. */
    public static boolean isHlsManifest(String manifest) {
        return manifest != null && manifest.trim().startsWith("#EXTM3U");
    }

    public static PlaylistPayload parse(String manifest) {
        if (!isHlsManifest(manifest)) {
            YoLog.errorChunked(Constant.getLogTag(), "HLS manifest is empty or not HLS");
            return null;
        }
        HashMap<String, String> manifestValues = new HashMap<>();
        for (String rawLine : manifest.split("\\r?\\n")) {
            String line = rawLine.trim();
            if (!line.isEmpty() && !line.startsWith("#") && !manifestValues.containsKey("LOCATION")) {
                manifestValues.put("LOCATION", line);
                String[] urlParts = line.split("\\?");
                Matcher jsessionId = DashManifestParser.DashManifestHandler.jsessionIdPattern.matcher(urlParts[0]);
                if (jsessionId.find()) {
                    manifestValues.put("SESSIONIDENTIFIER", jsessionId.group(1));
                } else if (urlParts.length == 2) {
                    Matcher yoJs = DashManifestParser.DashManifestHandler.yoJsPattern.matcher(urlParts[1]);
                    if (yoJs.find()) {
                        manifestValues.put("SESSIONIDENTIFIER", yoJs.group(1));
                    }
                }
            }
        }
        // As for DASH, a manifest without a session identifier counts as failed.
        if (manifestValues.get("SESSIONIDENTIFIER") == null) {
            YoLog.errorChunked(Constant.getLogTag(), "HLS playlist could not be parsed");
            return null;
        }
        // The source code is the one that the DASH parser gives.
        return new PlaylistPayload(1600, manifest, manifestValues);
    }
}
