/*
 * Converts ad timing values between milliseconds and clock strings. formatMillis renders a
 * duration as hours, minutes, seconds and milliseconds, and parseTimeOffset reads such a string
 * back into milliseconds, falling back to a default and logging a warning through YoLog when it
 * cannot. parseIntOrNull is the shared number reader that turns any parse failure into null.
 */
package com.velnodex.admanagement.util;

import android.text.TextUtils;

import com.velnodex.admanagement.Constant;

import java.util.concurrent.TimeUnit;

public class ConversionUtils
{
    public static String formatMillis(long ms)
    {
        // Hours wrap at 24, so 90,061,001 ms (25 h 1 min 1 s 1 ms) prints as 01:01:01.001;
        // negative input yields negative fields.
        return String.format("%02d:%02d:%02d.%03d",
                ms / (1000 * 60 * 60) % 24,
                ms / (1000 * 60) % 60,
                ms / 1000 % 60,
                ms % 1000);
    }

    /**
     * Returns defOffset for null or empty text, for text that does not split into exactly three
     * colon parts, or when any part is not an integer. Example: "00:01:02.5" gives 0 + 60000 +
     * 2000 + 5 = 62005; the fraction is read as a whole number, so ".5" adds 5 ms, not 500.
     */
    public static int parseTimeOffset(int defOffset, String timeToParse)
    {
        if (TextUtils.isEmpty(timeToParse))
        {
            return defOffset;
        }
        int offset = defOffset;
        // time string should be in the format "hh:mm:ss.mmm", i.e "00:00:12.345"
        String[] timeSegs = timeToParse.split(":");
        if (timeSegs.length != 3)
        {
            YoLog.warnChunked(Constant.getLogTag(), "Badly formed time string in VAST/VMAP:" + timeToParse);
            return offset;
        }
        Integer hours = parseIntOrNull(timeSegs[0]);
        Integer minutes = parseIntOrNull(timeSegs[1]);
        Integer seconds = null;
        Integer milliseconds = 0;
        String[] secsAndMillis = timeSegs[2].split("\\.");
        // A seconds part without exactly one dot is parsed whole, so "00:00:12" gives 12000 with
        // milliseconds left at 0; "12.3.4" also lands here, fails to parse and returns the
        // default.
        if (secsAndMillis.length != 2)
        {
            YoLog.warnChunked(Constant.getLogTag(), "no milliseconds in time string in VAST/VMAP: " +timeToParse );
            seconds = parseIntOrNull(timeSegs[2]);
        }
        else
        {
            seconds = parseIntOrNull(secsAndMillis[0]);
            milliseconds = parseIntOrNull(secsAndMillis[1]);
        }

        if (hours != null && minutes != null && seconds != null && milliseconds != null)
        {
            // Parts are not range-limited, so "00:90:00.000" yields 5,400,000; sums above
            // Integer.MAX_VALUE wrap around.
            offset = (int)TimeUnit.HOURS.toMillis(hours)
                    + (int)TimeUnit.MINUTES.toMillis(minutes)
                    + (int)TimeUnit.SECONDS.toMillis(seconds)
                    + milliseconds;
        }
        else
        {
            YoLog.warnChunked(Constant.getLogTag(), "Badly formed time string in VAST/VMAP:" + timeToParse);
        }
        return offset;
    }

    public static Integer parseIntOrNull(String parseString)
    {
        Integer parsed = null;
        try
        {
            // Null, empty, spaced or non-numeric text and values outside int range all throw
            // inside parseInt and come back as null.
            parsed = Integer.parseInt(parseString);
        }
        catch (Exception e){}
        return parsed;
    }
}
