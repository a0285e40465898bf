/*
 * Android logging helpers that split long messages into pieces of at most 4,000 characters,
 * cutting after the last newline in each window when one exists. warnChunked and errorChunked
 * write each piece to Log.w or Log.e under the given tag, and logException appends the exception's
 * stack trace and routes each piece through a LogCallback that calls Log.e. logChunked and logSdk
 * only proceed when the priority bit is set in enabledLevels.
 */
package com.velnodex.admanagement.util;

import android.util.Log;

import com.velnodex.admanagement.Constant;

public final class YoLog
{
    // bit mask of the levels that logChunked accepts
    public static int enabledLevels;

    /**
     * Upper bound on each piece; cutting after a newline can make a piece shorter but never
     * longer.
     */
    private static final int CHUNK_SIZE = 4_000;

    public static void logWithCallback(String msg, Exception e, LogCallback logger)
    {
        // Log.getStackTraceString returns an empty string for a null exception, so a null e logs
        // just msg followed by a newline.
        String error = msg + "\n" + Log.getStackTraceString(e);
        if (error != null)
        {
            int offset = 0;
            while (true)
            {
                int count = CHUNK_SIZE;
                // Example: a 9,000-character text with no newlines logs 4,000, 4,000 and then
                // 1,000 characters; the last window takes the rest without looking for a newline.
                if (offset + CHUNK_SIZE > error.length())
                {
                    count = error.length() - offset;
                }
                else
                {
                    int newLine = error.substring(offset, offset + count).lastIndexOf('\n');
                    if (newLine != -1)
                    {
                        // Cutting just past the newline keeps it at the end of the current piece;
                        // if the newline is the window's first character the piece is one
                        // character long, so the offset still advances.
                        count = newLine + 1;
                    }
                }

                String chunk = error.substring(offset, offset + count);
                logger.log(chunk);

                offset += count;
                // An empty text still yields one empty piece before this check ends the loop.
                if (offset >= error.length())
                {
                    break;
                }
            }
        }
        else
        {
            logger.log("null");
        }
    }

    public interface LogCallback
    {
        void log(String msg);
    }

    /**
     * Same splitting as logWithCallback, written with Log.w; a null msg logs the text "null" once.
     */
    public static void warnChunked(String tag, String msg)
    {
        if (msg != null)
        {
            int offset = 0;
            while (true)
            {
                int count = CHUNK_SIZE;
                if (offset + CHUNK_SIZE > msg.length())
                {
                    count = msg.length() - offset;
                }
                else
                {
                    int newLine = msg.substring(offset, offset + count).lastIndexOf('\n');
                    if (newLine != -1)
                    {
                        count = newLine + 1;
                    }
                }

                String chunk = msg.substring(offset, offset + count);
                Log.w(tag, chunk);

                offset += count;
                if (offset >= msg.length())
                {
                    break;
                }
            }
        }
        else
        {
            Log.w(tag, "null");
        }
    }

    /**
     * Same splitting, written with Log.e; a null msg logs "null".
     */
    public static void errorChunked(String tag, String msg)
    {
        if (msg != null)
        {
            int offset = 0;
            while (true)
            {
                int count = CHUNK_SIZE;
                if (offset + CHUNK_SIZE > msg.length())
                {
                    count = msg.length() - offset;
                }
                else
                {
                    int newLine = msg.substring(offset, offset + count).lastIndexOf('\n');
                    if (newLine != -1)
                    {
                        count = newLine + 1;
                    }
                }

                String chunk = msg.substring(offset, offset + count);
                Log.e(tag, chunk);

                offset += count;
                if (offset >= msg.length())
                {
                    break;
                }
            }
        }
        else
        {
            Log.e(tag, "null");
        }
    }

    public static void logChunked(int priority, String msg)
    {
        // priority is a bit mask tested against enabledLevels, which starts at 0, so nothing
        // passes until bits are set; priority 128 passes only when bit 7 of enabledLevels is on.
        if ((priority & enabledLevels) > 0 && msg != null)
        {
            int offset = 0;
            while (true)
            {
                int count = CHUNK_SIZE;
                if (offset + CHUNK_SIZE > msg.length())
                {
                    count = msg.length() - offset;
                }
                else
                {
                    int newLine = msg.substring(offset, offset + count).lastIndexOf('\n');
                    if (newLine != -1)
                    {
                        count = newLine + 1;
                    }
                }

                // the chunk is computed but not written anywhere
                msg.substring(offset, offset + count);

                offset += count;
                if (offset >= msg.length())
                {
                    break;
                }
            }
        }
    }

    public static void logSdk(String msg)
    {
        Constant.getLogTag();
        // Prefixes the current epoch millis and wraps the text, so msg "init" at time 1000 becomes
        // "[1000][YoSDK:init]", then applies the bit-128 check.
        logChunked(128, "[" + System.currentTimeMillis() + "][YoSDK:" + msg + "]");
    }

    public static void logException(String tag, String msg, Exception e)
    {
        // The anonymous callback captures tag and sends every piece produced by logWithCallback to
        // Log.e under it.
        logWithCallback(msg, e, new LogCallback()
        {
            @Override
            public void log(String msg)
            {
                Log.e(tag, msg);
            }
        });
    }
}
