/*
 * Joins a DashManifestParser to a callback through ListenableManifestParser and adds no behaviour
 * of its own; createMediaSource installs it for DASH items that have a DRM callback.
 */
package com.alletec.doris.source;

import com.telrorix.shield.downloads.dash.ListenableManifestParser;

import es.lorretec.media3.exoplayer.dash.manifest.DashManifest;
import es.lorretec.media3.exoplayer.dash.manifest.DashManifestParser;

public final class DrmDashManifestParser extends ListenableManifestParser<DashManifest> {

    public DrmDashManifestParser(DashManifestParser parser, ListenableManifestParser.Callback callback) {
        super(parser, callback);
    }
}
