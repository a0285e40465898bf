/*
 * Caps video resolution by DRM key. It scans the DASH manifest's video representations, records
 * the largest size seen for each default key ID, orders those sizes and caps the player to the one
 * at the front. selectTrackSize later moves the cap to the largest size whose key is available,
 * and applyParameters keeps that cap on track selection parameters supplied later. Capping happens
 * only when at least two key sizes are known, so updateKeySizes must succeed before the other two
 * methods do anything.
 */
package com.alletec.doris.internal;

import es.lorretec.media3.common.C;
import es.lorretec.media3.common.DrmInitData;
import es.lorretec.media3.common.Timeline;
import es.lorretec.media3.common.TrackSelectionParameters;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.common.util.Util;
import es.lorretec.media3.exoplayer.ExoPlayer;
import es.lorretec.media3.exoplayer.dash.manifest.AdaptationSet;
import es.lorretec.media3.exoplayer.dash.manifest.DashManifest;
import es.lorretec.media3.exoplayer.dash.manifest.Period;
import es.lorretec.media3.exoplayer.dash.manifest.Representation;
import es.lorretec.media3.extractor.mp4.PsshAtomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MultiKeyTracksHandler {
    private static final String TAG = "MultiKeyTracksHandler";

    public static class KeySize {
        /**
         * Starting value for a key not yet seen; its nil key ID differs from any non-nil key, so
         * the first representation of such a key always replaces it.
         */
        public static final KeySize EMPTY = new KeySize(C.UUID_NIL, 0, 0);

        public final UUID keyId;
        public final int width;
        public final int height;

        public KeySize(UUID keyId, int width, int height) {
            this.keyId = keyId;
            this.width = width;
            this.height = height;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof KeySize)) {
                return false;
            }

            KeySize other = (KeySize) obj;
            return Util.areEqual(keyId, other.keyId)
                    && width == other.width
                    && height == other.height;
        }

        @Override
        public final String toString() {
            return keyId + ", " + width + "x" + height;
        }

        @Override
        public final int hashCode() {
            // Combines the same three fields that equals compares, so equal sizes hash alike.
            return ((keyId != null ? keyId.hashCode() : 0) * 31 + width) * 31 + height;
        }
    }

    public final ExoPlayer player;
    public final Timeline.Window window;

    /**
     * Counts manifest scans; once it reaches five, no more scans happen.
     */
    public int attempts;
    public ArrayList<KeySize> sizes;
    public KeySize currentSize;

    public MultiKeyTracksHandler(ExoPlayer player) {
        this.window = new Timeline.Window();
        this.player = player;
    }

    public final void applyParameters(TrackSelectionParameters parameters) {
        TrackSelectionParameters adjusted = parameters;
        if (sizes != null && sizes.size() > 1 && currentSize != null && parameters != null) {
            // Only parameters that allow more than the current cap in either dimension are
            // rebuilt, e.g. a 1920x1080 limit under a 1280x720 cap becomes 1280x720.
            if (parameters.maxVideoWidth > currentSize.width || parameters.maxVideoHeight > currentSize.height) {
                Log.d(TAG, "capping to " + currentSize);
                adjusted = parameters.buildUpon()
                        .setMaxVideoSize(currentSize.width, currentSize.height)
                        .build();
            }
        }

        // This is a reference comparison: the player is given parameters only when a capped copy
        // was built.
        if (adjusted != parameters) {
            player.setTrackSelectionParameters(adjusted);
        }
    }

    public final void selectTrackSize(final List<UUID> availableKeyIds) {
        if (sizes == null || sizes.size() <= 1) {
            return;
        }

        KeySize size = null;
        // Walking from the end finds the largest size whose key is available; if no key is
        // available, the size at index 0 is used.
        for (int i = sizes.size() - 1; i >= 0; i--) {
            KeySize currKeySize = sizes.get(i);
            if (availableKeyIds.contains(currKeySize.keyId)) {
                size = currKeySize;
                break;
            }
        }

        if (size == null) {
            size = sizes.get(0);
        }


        int w = size.width, h = size.height;
        if (w <= 0 || h <= 0) {
            return;
        }

        // An unchanged width and height skip the player update.
        if (currentSize != null && w == currentSize.width && h == currentSize.height) {
            return;
        }

        currentSize = size;
        // Only the maximum video size changes; buildUpon carries over the other current
        // parameters.
        player.setTrackSelectionParameters(
                player.getTrackSelectionParameters()
                        .buildUpon()
                        .setMaxVideoSize(size.width, h)
                        .build()
        );

        Log.d(TAG, "selected " + size);
    }

    public final void updateKeySizes(final Timeline timeline) {
        if (attempts >= 5) {
            return;
        }
        // The attempt is counted before the emptiness and manifest checks, so empty or non-DASH
        // timelines also use up the five tries.
        attempts += 1;

        if (timeline == null || timeline.isEmpty()) {
            return;
        }

        final Timeline.Window window = timeline.getWindow(
                timeline.getLastWindowIndex(false),
                this.window);

        if (!(window.manifest instanceof DashManifest)) {
            return;
        }

        final DashManifest mpd = (DashManifest) window.manifest;
        final int periodCount = mpd.getPeriodCount();

        Map<UUID, KeySize> found = null;

        for (int i = 0; i < periodCount; i++) {
            final Period period = mpd.getPeriod(i);
            // 2 is the video track type
            final int videoASId = period.getAdaptationSetIndex(2);
            // A value of -1 means the period has no video adaptation set.
            if (videoASId == -1) {
                continue;
            }

            final AdaptationSet videoAdaptationSet = period.adaptationSets.get(videoASId);
            final List<Representation> representations = videoAdaptationSet.representations;

            for (Representation representation: representations) {
                List<UUID> defaultKids = defaultKids(representation);
                if (defaultKids.isEmpty()) {
                    continue;
                }

                if (found == null) {
                    // The map is created only once some representation carries a key ID, so a
                    // manifest without any leaves found null and the scan returns early.
                    found = new HashMap<>(3);
                }

                for (UUID keyId: defaultKids) {
                    KeySize ks;
                    if (found.containsKey(keyId)) {
                        ks = found.get(keyId);
                    } else {
                        ks = KeySize.EMPTY;
                    }

                    int w = representation.format.width;
                    int h = representation.format.height;

                    // A larger width or height replaces the stored size with this representation's
                    // pair, e.g. 1280x720 followed by 960x1080 leaves 960x1080.
                    if (!keyId.equals(ks.keyId) || w > ks.width || h > ks.height) {
                        ks = new KeySize(keyId, w, h);
                    }

                    found.put(keyId, ks);
                }
            }
        }

        if (found == null || found.size() == 0) {
            return;
        }

        // Finding any key stops later scans.
        attempts = 5;
        sizes = new ArrayList<>(found.size());

        for (Map.Entry<UUID, KeySize> foundEntry : found.entrySet()) {
            int adjustedCurrentIndex = 0;

            for (int i = 0; i < sizes.size(); i++) {
                KeySize size = sizes.get(i);
                final KeySize foundEntryValue = foundEntry.getValue();
                final int width = foundEntryValue.width;
                final int height = foundEntryValue.height;

                boolean valid = width > 0 && height > 0;
                // Each size goes right after the last stored size it beats in both dimensions,
                // e.g. 1280x720 inserted into [640x360, 1920x1080] lands at index 1; a size with a
                // zero dimension goes to index 0.
                if (valid && width > size.width && height > size.height) {
                    adjustedCurrentIndex = i + 1;
                }
            }

            sizes.add(adjustedCurrentIndex, foundEntry.getValue());

            Log.d(TAG, "key size " + foundEntry.getValue());
        }

        // The first cap uses the size at the front of this ordering, and a single key leaves the
        // player uncapped.
        KeySize size = sizes.get(0);
        boolean ready = sizes != null && sizes.size() > 1;
        if (!ready) {
            return;
        }

        int w = size.width, h = size.height;

        if (w <= 0 || h <= 0) {
            return;
        }

        currentSize = size;
        player.setTrackSelectionParameters(
                player.getTrackSelectionParameters()
                        .buildUpon()
                        .setMaxVideoSize(size.width, h)
                        .build()
        );

        Log.d(TAG, "selected " + size);
    }

    /**
     * The representation's default key IDs: the DASH parser keeps cenc:default_KID as the key IDs
     * of a common PSSH entry in the format's DRM init data.
     */
    private static List<UUID> defaultKids(Representation representation) {
        List<UUID> keyIds = new ArrayList<>();
        DrmInitData drmInitData = representation.format.drmInitData;
        for (int i = 0; drmInitData != null && i < drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData schemeData = drmInitData.get(i);
            // Only common-PSSH entries that carry data are parsed, and an entry that yields no
            // PSSH atom or no key IDs adds nothing.
            if (!C.COMMON_PSSH_UUID.equals(schemeData.uuid) || schemeData.data == null) {
                continue;
            }
            PsshAtomUtil.PsshAtom pssh = PsshAtomUtil.parsePsshAtom(schemeData.data);
            if (pssh != null && pssh.keyIds != null) {
                for (UUID keyId : pssh.keyIds) {
                    keyIds.add(keyId);
                }
            }
        }
        return keyIds;
    }
}
