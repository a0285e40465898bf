/*
 * Tracks cue points in a live stream and tells listeners when playback nears, enters and leaves
 * them. All cue times are absolute stream times in µs, taken as window start plus player position.
 * checkCuePoints polls every 500 ms on the Handler: it picks the next eligible cue point, reports
 * progress within 8 s of its start, and arms an entry timer. On entry, clockOffset ties stream
 * time to elapsedRealtime so the exit can be timed from the cue end, and open-ended cue points are
 * closed once the live edge passes start plus duration. Each timer goes through setTimerPaused,
 * which first drops every pending Handler callback.
 */
package com.alletec.doris.ext.imacsailive;

import android.os.Handler;
import android.os.SystemClock;

import com.alletec.doris.ExoDoris;

import es.lorretec.media3.common.C;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.common.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public final class LiveCuePointManager {

    /**
     * Callbacks are invoked synchronously from checkCuePoints, enterCuePoint and exitCuePoint; the
     * id is null when no cue point is current.
     */
    public interface Listener {
        void onCuePointProgress(long timelineTime, String id);

        void onCuePointExited(String id);

        void onCuePointEntered(String id);
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final AtomicLong sequence = new AtomicLong(0);

    public final ExoDorisImaCsaiLiveExtension extension;

    public final LiveCuePointCollector cuePointCollector = new LiveCuePointCollector();
    /**
     * Constructed without a Looper, so it posts to the looper of the thread that creates the
     * manager.
     */
    public final Handler handler = new Handler();

    public final CueTimerTask pollTask = new CueTimerTask(this, 0);
    public final CueTimerTask enterTask = new CueTimerTask(this, 1);
    public final CueTimerTask exitTask = new CueTimerTask(this, 2);

    /**
     * Stream time minus elapsedRealtime, both in µs. It stays TIME_UNSET until a cue point is
     * entered, and whether it is set picks the branch in checkCuePoints.
     */
    public long clockOffset = C.TIME_UNSET;
    public String lastCuePointId;
    public LiveCuePoint currentCuePoint;
    public boolean released;
    /**
     * True while an enter or exit timer is armed; it stops both the 500 ms poll reschedule and the
     * progress callbacks.
     */
    public boolean timerPaused;

    public LiveCuePointManager(ExoDorisImaCsaiLiveExtension extension) {
        this.extension = extension;
    }

    /**
     * Setting released stops later polls. Cue state is reset only when no cue point has been
     * entered, and both branches cancel all pending callbacks.
     */
    public final void release() {
        released = true;
        if (clockOffset == C.TIME_UNSET) {
            setTimerPaused(false);
            lastCuePointId = null;
            clockOffset = C.TIME_UNSET;
            currentCuePoint = null;
        } else {
            setTimerPaused(false);
        }
    }

    public final void checkCuePoints() {
        // Removing pollTask first keeps repeated calls from stacking poll callbacks.
        handler.removeCallbacks(pollTask);
        if (released) return;

        if (currentCuePoint == null) {
            long currentTime = getCurrentTime();
            LiveCuePoint cuePoint = cuePointCollector.findCuePoint(currentTime);
            // Only states 0 and 1 qualify, and a point whose id equals lastCuePointId is passed
            // over.
            if (cuePoint == null) return;

            String cuePointId = cuePoint.id;
            int cuePointState = cuePoint.state;
            if (cuePointState != 0 && cuePointState != 1) {
                return;
            }
            if (cuePointId.equals(lastCuePointId)) {
                return;
            }
            String.format("active cue point #" + cuePointId + " at %tT, [%s], %s", new Date(Util.usToMs(currentTime)),
                    LiveCuePointCollector.describe(cuePoint), cuePointCollector.describeAll());
            Log.getLogLevel();

            // A newly selected cue point starts without a clock offset, so the next branch waits
            // for sync.
            lastCuePointId = null;
            clockOffset = C.TIME_UNSET;
            currentCuePoint = cuePoint;
        }

        if (clockOffset == C.TIME_UNSET) {
            // wait clock sync
            long time = getCurrentTime();
            LiveCuePoint currentCuePoint = this.currentCuePoint;
            // While an ad plays, getCurrentTime returns TIME_UNSET, which fails this check, so
            // nothing advances. Example: start 100_000_000 and now 95_000_000 give a delay of 5 s,
            // under 8 s. A start already passed gives a negative delay, which also passes.
            if (isValidTimestamp(time)) {
                long delay = currentCuePoint.start - time;
                if (delay < 8000000 && !timerPaused) { // 8 seconds
                    String cuePointId = (this.currentCuePoint == null) ? null : this.currentCuePoint.id;
                    for (Listener listener : listeners) {
                        listener.onCuePointProgress(this.currentCuePoint.start, cuePointId);
                    }
                    // Here the time is valid, so scheduleEntry returns true only when the start is
                    // at most 150 ms away or past. Otherwise it has armed enterTask and paused
                    // polling.
                    if (scheduleEntry(time)) {
                        Log.getLogLevel();
                        if (clockOffset == C.TIME_UNSET) {
                            // Example: a stream time of 100_000_000 µs with elapsedRealtime 40_000
                            // ms gives an offset of 60_000_000 µs.
                            clockOffset = time - Util.msToUs(SystemClock.elapsedRealtime());
                        }
                        enterCuePoint();
                    }
                }
            }

        } else if (currentCuePoint.hasEnd()) {
            scheduleExit();

        } else {
            LiveCuePoint currentCuePoint = this.currentCuePoint;
            ExoDoris doris = extension.doris;
            // The live edge is window start plus duration in ms, converted to µs to compare with
            // cue times.
            long windowStartTime = doris.getWindowStartPosition();
            long liveEdgeTime = windowStartTime + doris.getDuration();
            long liveEdge = Util.msToUs(liveEdgeTime);

            // close a cue point without end once the live edge passes its default duration
            if (isValidTimestamp(liveEdge) && !currentCuePoint.hasEnd()
                    && currentCuePoint.start + currentCuePoint.duration <= liveEdge) {
                cuePointCollector.closeCuePoint(this.currentCuePoint);
                scheduleExit();
            }
        }

        // Polling continues every 500 ms unless an enter or exit timer has taken over.
        if (!timerPaused) {
            handler.postDelayed(pollTask, 500L);
        }
    }

    /**
     * If the start is still more than 150 ms ahead, scheduleEntry re-arms the entry timer and
     * nothing is entered yet. An unset offset is taken from the cue start rather than from the
     * current time.
     */
    public final void enterCuePoint() {
        if (!scheduleEntry(getCurrentTime())) return;

        String cuePointId = (currentCuePoint == null) ? null : currentCuePoint.id;
        long position = currentCuePoint.start;
        if (clockOffset == C.TIME_UNSET) {
            clockOffset = position - Util.msToUs(SystemClock.elapsedRealtime());
        }
        // Unpausing clears pending timers; the following checkCuePoints then sees a set
        // clockOffset and takes an exit branch.
        setTimerPaused(false);
        for (Listener listener : listeners) {
            listener.onCuePointEntered(cuePointId);
        }
        checkCuePoints();
    }

    /**
     * Clearing the cue point and offset lets the next poll select the following cue point.
     */
    public final void exitCuePoint() {
        String cuePointId = (currentCuePoint == null) ? null : currentCuePoint.id;
        lastCuePointId = null;
        clockOffset = C.TIME_UNSET;
        currentCuePoint = null;
        setTimerPaused(false);
        for (Listener listener : listeners) {
            listener.onCuePointExited(cuePointId);
        }
        checkCuePoints();
    }

    /**
     * Needs a non-null currentCuePoint. Returns true when entry may happen now, that is when the
     * time is invalid or the start is at most 150 ms away. Otherwise it arms enterTask for the
     * delay and returns false; for example, a start 3.4 s ahead arms a 3400 ms timer.
     */
    public final boolean scheduleEntry(long time) {
        LiveCuePoint currentCuePoint = this.currentCuePoint;
        long delay = Util.usToMs(currentCuePoint.start - time);
        if (isValidTimestamp(time) && delay > 150L) {
            String cuePointId = (this.currentCuePoint == null) ? null : this.currentCuePoint.id;
            String.format("setup the timer of entering #" + cuePointId + ", delay %.1fs",
                    delay == C.TIME_UNSET ? delay : delay / 1000f);
            Log.getLogLevel();
            setTimerPaused(true);
            handler.postDelayed(enterTask, delay);
            return false;
        }
        return true;
    }

    /**
     * Does nothing while a timer is armed. Example: end 160_000_000 µs with offset 60_000_000
     * gives 100_000 ms; minus an elapsedRealtime of 70_000 ms, that leaves a 30 s timer. At 150 ms
     * or less, or when the id equals lastCuePointId, the exit happens at once.
     */
    public final void scheduleExit() {
        if (timerPaused) return;

        LiveCuePoint currentCuePoint = this.currentCuePoint;
        String cuePointId = (currentCuePoint == null) ? null : currentCuePoint.id;
        long timeout = Util.usToMs(currentCuePoint.end - clockOffset) - SystemClock.elapsedRealtime();
        if (timeout > 150L &&
                (currentCuePoint == null || !currentCuePoint.id.equals(lastCuePointId))) {
            String.format("setup the timer of exiting #" + cuePointId + ", delay %.1fs",
                    timeout == C.TIME_UNSET ? timeout : timeout / 1000f);
            Log.getLogLevel();
            setTimerPaused(true);
            handler.postDelayed(exitTask, timeout);

        } else {
            Log.getLogLevel();
            exitCuePoint();
        }
    }

    /**
     * removeCallbacksAndMessages(null) removes every callback and message on this handler, so
     * poll, enter and exit tasks are all cancelled.
     */
    public final void setTimerPaused(boolean paused) {
        timerPaused = paused;
        handler.removeCallbacksAndMessages(null);
    }

    public final long getCurrentTime() {
        ExoDoris doris = extension.doris;

        // Position plus window start in ms, converted to µs.
        return !doris.isPlayingAd() ? Util.msToUs(doris.getCurrentPosition() + doris.getWindowStartPosition()) : C.TIME_UNSET;
    }

    /**
     * Values at or below 1000 count as invalid, which covers TIME_UNSET and zero.
     */
    public static boolean isValidTimestamp(long t) {
        return t > 1000;
    }

    /**
     * An end of Long.MAX_VALUE marks an open cue point, whose length is the default duration until
     * closeCuePoint gives it an end.
     */
    public static class LiveCuePoint {

        public final String id;
        public final String eventId;
        public final long start;
        public final long duration;
        public final long end;
        public final int state;

        public LiveCuePoint(String id, String eventId, long start, long duration, long end, int state) {
            this.id = id;
            this.eventId = eventId;
            this.start = start;
            this.duration = (duration > 0) ? duration : 900000000L; // 15 minutes
            this.end = end;
            this.state = state;
        }

        public final boolean hasEnd() {
            return end != Long.MAX_VALUE;
        }
    }

    // Ring buffer of cue points, ordered by time
    public class LiveCuePointCollector {
        public int count;
        public int head;
        public int capacity = 10;
        /**
         * Live entries are the count slots starting at head, wrapping past the end of the array.
         */
        public LiveCuePoint[] cuePoints = new LiveCuePoint[10];

        /**
         * Converts µs to ms for the dates. The duration shown is end minus start for a closed
         * point and the default duration for an open one, in seconds.
         */
        public static String describe(LiveCuePoint point) {
            if (point == null) {
                return "LiveCuePoint{}";
            }
            long end = point.end;
            long start = point.start;
            Date startDate = new Date(start / 1000L);
            Date endDate = new Date(end / 1000L);
            long duration;
            if (point.hasEnd()) {
                duration = end - start;
            } else {
                duration = point.duration;
            }
            float durationValue = duration;
            Float durationSeconds = duration != C.TIME_UNSET ? durationValue / 1E06F : durationValue;
            String id = point.id;
            String eventId = point.eventId;
            int state = point.state;
            return String.format("LiveCuePoint{start=%tT, end=%tT, dur=%.1f, id=%s, eventId=%s, state=%s}", startDate,
                    endDate, durationSeconds, id, eventId,
                    state != 0 ? state != 1 ? state != 2 ? state != 3 ? state != 4 ? "?" : "!" : "P" : "S" : "R" : "_");
        }

        /**
         * Drops points from the head while the window start has reached their end, stopping at the
         * first later one. Example: window start 200 s with ends 150 s, 190 s and 250 s removes
         * two, advancing head by 2 and wrapping past capacity. Open points are never removed here.
         */
        public final synchronized void removeExpired() {
            long windowStart = Util.msToUs(extension.doris.getWindowStartPosition());
            if (!LiveCuePointManager.isValidTimestamp(windowStart)) {
                return;
            }
            int removed = 0;
            LiveCuePoint lastRemoved = null;
            while (removed < count) {
                LiveCuePoint point = cuePoints[toArrayIndex(removed)];
                if (windowStart < point.end) {
                    break;
                }
                removed++;
                lastRemoved = point;
            }
            if (removed > 0) {
                count -= removed;
                int newHead = head + removed;
                head = newHead;
                int cap = capacity;
                if (newHead >= cap) {
                    head = newHead - cap;
                }
                describe(lastRemoved);
                describeAll();
                Log.getLogLevel();
            }
        }

        /**
         * Gives an open point an end of start plus duration and writes the result into the newest
         * slot (count - 1). With count 0 that index is -1, and setAt ignores it.
         */
        public final synchronized LiveCuePoint closeCuePoint(LiveCuePoint point) {
            LiveCuePoint closed = point;
            int lastIndex = count - 1;
            long end = point.start + point.duration;
            if (!point.hasEnd()) {
                closed = new LiveCuePoint(point.id, point.eventId, point.start, point.duration, end, point.state);
            }
            setAt(lastIndex, closed);
            describe(closed);
            describeAll();
            Log.getLogLevel();
            return closed;
        }

        /**
         * Scans from the oldest entry and returns the first point whose start is at or after time,
         * so a point that has already begun is not returned.
         */
        public final synchronized LiveCuePoint findCuePoint(long time) {
            if (LiveCuePointManager.isValidTimestamp(time)) {
                for (int i = 0; i < count; i++) {
                    LiveCuePoint point = cuePoints[toArrayIndex(i)];
                    if (time <= point.start) {
                        return point;
                    }
                }
            }
            return null;
        }

        public final synchronized LiveCuePoint getLast() {
            int count = this.count;
            LiveCuePoint point;
            if (count > 0) {
                LiveCuePoint[] cuePoints = this.cuePoints;
                count--;
                point = cuePoints[toArrayIndex(count)];
            } else {
                point = null;
            }
            return point;
        }

        /**
         * A single subtraction wraps the index, e.g. head 8, index 3 and capacity 10 give 1; this
         * holds only for index below capacity.
         */
        public final int toArrayIndex(int index) {
            int arrayIndex = head + index;
            int cap = capacity;
            if (arrayIndex < cap) {
                return arrayIndex;
            }
            return arrayIndex - cap;
        }

        /**
         * The first point is read under the lock and the last through the synchronized getLast.
         */
        public final String describeAll() {
            StringBuilder builder = new StringBuilder("cuePoints{count=");
            builder.append(count);
            if (count > 0) {
                builder.append(", first=");
                LiveCuePoint point;
                synchronized (this) {
                    point = count > 0 ? cuePoints[toArrayIndex(0)] : null;
                }
                builder.append(describe(point));
            }
            if (count > 1) {
                builder.append(", last=");
                builder.append(describe(getLast()));
            }
            return builder.append("}").toString();
        }

        /**
         * Out-of-range indexes are ignored. If the replaced object is the manager's current cue
         * point, matched by identity, the replacement becomes current.
         */
        public final void setAt(int index, LiveCuePoint cuePoint) {
            if (index >= 0 && index < count) {
                int arrayIndex = toArrayIndex(index);
                LiveCuePoint[] cuePoints = this.cuePoints;
                LiveCuePoint point = cuePoints[arrayIndex];
                LiveCuePointManager manager = LiveCuePointManager.this;
                if (manager.currentCuePoint == point) {
                    manager.currentCuePoint = cuePoint;
                }
                cuePoints[arrayIndex] = cuePoint;
            }
        }
    }
}
