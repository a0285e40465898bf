// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; the video data that the player describes is kept on the device.
package com.mux.stats.sdk.core.model;

import java.util.HashMap;
import java.util.Map;

/** The viewer-facing description of a video that Mux reports beside its playback events. */
public class CustomerVideoData {
    private final Map<String, String> values = new HashMap<>();

    public void setVideoTitle(String title) {
        values.put("vtt", title);
    }

    public void setVideoId(String id) {
        values.put("vid", id);
    }

    public void setVideoSeries(String series) {
        values.put("vsr", series);
    }

    public void setVideoDuration(Long durationMs) {
        values.put("vdu", durationMs == null ? null : durationMs.toString());
    }

    public void setVideoIsLive(Boolean isLive) {
        values.put("visli", isLive == null ? null : isLive.toString());
    }

    public void setVideoStreamType(String streamType) {
        values.put("vsmty", streamType);
    }

    public void setVideoCdn(String cdn) {
        values.put("vdn", cdn);
    }

    public void setVideoSourceUrl(String url) {
        values.put("vsour", url);
    }

    public String getVideoTitle() {
        return values.get("vtt");
    }

    public String getVideoId() {
        return values.get("vid");
    }
}
