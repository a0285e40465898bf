/*
 * Static lookups over arrays of ad breaks and their clips, plus a parser for colon-separated time
 * strings. Each lookup accepts a null array, a null break or an out-of-range index and answers
 * null or -1 instead of throwing, so results chain safely: getBreakByName passes findBreakIndex's
 * -1 straight into getBreak, which turns it into null.
 */
package com.alletec.doris.common.ad.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alletec.doris.common.ad.sdk.AdvertBreak;
import com.alletec.doris.common.ad.sdk.AdvertBreakClip;

@SuppressLint("DefaultLocale")
public class AdUtil {

    /**
     * A null array counts as length 0, so every index then gives null.
     */
    public static AdvertBreak getBreak(int index, AdvertBreak[] advertBreaks) {
        int length = advertBreaks == null ? 0 : advertBreaks.length;
        if (index >= 0 && index < length) {
            return advertBreaks[index];
        }
        return null;
    }

    /**
     * A null name or no matching key yields -1, which getBreak maps to null.
     */
    public static AdvertBreak getBreakByName(String name, AdvertBreak[] advertBreaks) {
        return getBreak(findBreakIndex(name, advertBreaks), advertBreaks);
    }

    /**
     * Scans backwards from clipIndex, clamped to the last clip, down to 0 and returns the first
     * clip whose adId equals clipId; with 4 clips and clipIndex 10 the scan starts at 3. A
     * negative index or empty id gives -1 at once.
     */
    public static int findClipIndexByIdBefore(int clipIndex, String clipId, AdvertBreak advertBreak) {
        int length;
        if (clipIndex < 0 || TextUtils.isEmpty(clipId)) {
            return -1;
        }
        if (advertBreak == null) {
            length = 0;
        } else {
            length = advertBreak.clips.length;
        }
        // For a null break the length is 0, so the start is -1 and the body never touches the
        // break.
        for (int clipFirstIndex = Math.min(length - 1, clipIndex); clipFirstIndex >= 0; clipFirstIndex--) {
            if (clipId.equals(advertBreak.clips[clipFirstIndex].adId)) {
                return clipFirstIndex;
            }
        }
        return -1;
    }

    /**
     * Returns the lowest index whose key starts with prefixId; an empty prefix matches the first
     * clip.
     */
    public static int findClipIndexByPrefix(String prefixId, AdvertBreak advertBreak) {
        int length = prefixId == null || advertBreak == null ? 0 : advertBreak.clips.length;
        for (int i = 0; i < length; i++) {
            if (advertBreak.clips[i].key.startsWith(prefixId)) {
                return i;
            }
        }
        return -1;
    }

    public static AdvertBreakClip getClip(int index, AdvertBreak advertBreak) {
        int length = advertBreak == null ? 0 : advertBreak.clips.length;
        if (index >= 0 && index < length) {
            return advertBreak.clips[index];
        }
        return null;
    }

    public static int findBreakIndex(String name, AdvertBreak[] advertBreaks) {
        int length = name != null && advertBreaks != null ? advertBreaks.length : 0;
        for (int i = 0; i < length; i++) {
            // Breaks are named by their key, the decimal text of their start time. A null name
            // skips the loop.
            if (advertBreaks[i].key.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    // Parses "hours:minutes:seconds" into milliseconds; unparsable parts count as 0.
    public static long parseTimeToMillis(String time) {
        String[] split = time == null ? new String[0] : time.split(":");
        // Fewer than three parts gives 0, and parts after the third are ignored.
        if (split.length < 3) {
            return 0L;
        }
        int hours = 0;
        try {
            hours = Integer.parseInt(split[0]);
        } catch (Exception ignored) {
        }
        int minutes = 0;
        try {
            minutes = Integer.parseInt(split[1]);
        } catch (Exception ignored) {
        }
        double seconds = 0;
        try {
            seconds = Double.parseDouble(split[2]);
        } catch (Exception ignored) {
        }
        // Seconds may be fractional: "01:02:03.5" is 3723.5 s, which rounds to 3723500 ms.
        return Math.round((hours * 3600L + minutes * 60L + seconds) * 1000.0d);
    }
}
