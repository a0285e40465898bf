/*
 * Holds one playback beacon event as Gson-mapped fields. PlaybackServiceImpl.sendBeacon serializes
 * it inside a one-element JSON array, where videoId is written under the key "video".
 */
package com.alletec.doris.sdk.beacon;

import com.google.gson.annotations.SerializedName;

public class BeaconPayload {

    @SerializedName("action")
    private int action;

    @SerializedName("startedAt")
    private long startedAt;

    @SerializedName("video")
    private int videoId;

    @SerializedName("cid")
    private String cid;

    /**
     * Nullable. With Gson's default settings, a null progress is left out of the JSON rather than
     * written as null.
     */
    @SerializedName("progress")
    private Integer progress;

    @SerializedName("nature")
    private String nature;

    public BeaconPayload(int action, long startedAt, int videoId, String cid, Integer progress, String nature) {
        this.action = action;
        this.startedAt = startedAt;
        this.videoId = videoId;
        this.cid = cid;
        this.progress = progress;
        this.nature = nature;
    }

    /**
     * @return The current progress on the content, or -1 if it is not set.
     */
    public final int getProgress() {
        return progress == null ? -1 : progress;
    }
}
