/*
 * Helpers over lists of Track: find the first track of a type matching a language, find the
 * selected track of a type, and mark one track as selected within its type.
 */
package com.alletec.doris.util;

import com.alletec.doris.entity.Track;
import com.alletec.doris.service.LocalizationService;

import java.util.ArrayList;

public class TrackUtils {

    /**
     * Marks the list element equal to onTracks as the only selected track of its type, clearing
     * isSelected on the others of that type. Returns onTracks on a match, otherwise null with no
     * flags changed; the flag is set on the list element, which may be a different object from
     * onTracks.
     */
    public static Track selectTrack(ArrayList<Track> tracks, Track onTracks) {
        Track theOneTrack = null;
        int trackType = -1;
        if (tracks != null) {
            for (Track track : tracks) {
                if (track.equals(onTracks)) {
                    theOneTrack = track;
                    trackType = track.trackType;
                    break;
                }
            }

            if (theOneTrack != null) {
                for (Track track : tracks) {
                    if (track.trackType == trackType) {
                        track.isSelected = false;
                    }
                }

                theOneTrack.isSelected = true;
                return onTracks;
            }
        }

        return null;
    }

    /**
     * Returns null for a null list or when no track matches.
     */
    public static Track findTrack(LocalizationService localizationService, ArrayList<Track> tracks, int trackType, String language) {
        if (tracks != null) {
            for (Track track : tracks) {
                if (track.trackType == trackType && matchesTrack(localizationService, track, language)) {
                    return track; // return the first matching track
                }
            }
        }
        return null;
    }

    /**
     * True when the track name equals the raw language ignoring case, when both normalized
     * languages are null, or when both are present and equal ignoring case.
     */
    public static boolean matchesTrack(LocalizationService localizationService, Track track, String language) {
        String normalizedLanguage = localizationService.normalizeLanguage(language);

        String trackLanguage = track.language;
        if (trackLanguage != null) {
            trackLanguage = localizationService.normalizeLanguage(trackLanguage);
        }

        String trackName = track.name;
        return (trackName != null && trackName.equalsIgnoreCase(language)) ||
                (trackLanguage == null && normalizedLanguage == null) ||
                (trackLanguage != null && normalizedLanguage != null && trackLanguage.equalsIgnoreCase(normalizedLanguage));
    }

    public static Track findSelectedTrack(ArrayList<Track> tracks, int trackType) {
        if (tracks != null) {
            for (Track track : tracks) {
                // If several tracks of the type are flagged, the first in list order wins.
                if (track.trackType == trackType && track.isSelected) {
                    return track;
                }
            }
        }
        return null;
    }
}
