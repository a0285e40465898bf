/*
 * Polls one URL on a two-thread scheduled executor. start schedules PollerAction at a fixed rate
 * aligned to the last poll time, and requestPoll runs an extra forced one when no poll is in
 * flight. submitPoll records the poll time and submits a PollTask, which sends an HttpRequest with
 * the Sdk-Version header and passes the response to PollResponseListener. canPoll blocks
 * overlapping polls and, for unforced polls, polls closer together than half the interval.
 * shutdown cancels the schedule, swaps in a no-op consumer and shuts the executor down, after
 * which the executor rejects new tasks.
 */
package com.velnodex.admanagement.internal;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpRequest;
import com.velnodex.admanagement.util.YoLog;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UrlPoller {

    public final ScheduledExecutorService executor;

    public final PollerType pollerType;
    /**
     * Future of the latest PollTask; canPoll treats an unfinished one as a poll still in flight.
     */
    public Future pollInFlight;
    public ScheduledFuture scheduledPoll;
    public final int requestTimeout;
    /**
     * Stays 0 until the first poll; unforced polls always update it, forced polls only when it is
     * still 0.
     */
    public long lastPollMillis;
    /**
     * Starts at 11000 and is not final; start reads it for both the alignment and the period.
     */
    public int pollIntervalMs;
    public PayloadConsumer payloadConsumer;
    public final String url;

      public UrlPoller(String url, PayloadConsumer payloadConsumer, int requestTimeout, PollerType pollerType) {
        this.executor = Executors.newScheduledThreadPool(2);
        this.pollIntervalMs = 11000;
        this.payloadConsumer = payloadConsumer;
        this.requestTimeout = requestTimeout;
        this.pollerType = pollerType;
        Constant.getLogTag();
        YoLog.logChunked(2, "Poller initialising with url: " + url);
        this.url = url;
    }

    public final synchronized boolean canPoll(boolean isForcedPoll) {
        if (pollInFlight != null && !pollInFlight.isDone()) {
            Constant.getLogTag();
            YoLog.logChunked(4, "Last poll still in-flight, ignoring");
            return false;
        } else if (isForcedPoll) {
            return true;
        } else {
            long timeSinceLastPoll = System.currentTimeMillis() - this.lastPollMillis;
            // With the 11000 ms interval, an unforced poll within 5500 ms of the last one is
            // refused.
            if ((double)timeSinceLastPoll < (double)this.pollIntervalMs / 2.0D) {
                Constant.getLogTag();
                YoLog.logChunked(4, "Last poll too recent, ignoring");
                return false;
            } else {
                return true;
            }
        }
    }

    public final void submitPoll(boolean isForcedPoll) {
        // A forced poll leaves an existing timestamp unchanged, so it does not push back the
        // half-interval check for the next unforced poll.
        if (isForcedPoll) {
            if (this.lastPollMillis == 0L) {
                this.lastPollMillis = System.currentTimeMillis();
            }
        } else {
            this.lastPollMillis = System.currentTimeMillis();
        }

        PollTask task = new PollTask();
        this.pollInFlight = this.executor.submit(task);
    }

    public final synchronized void requestPoll() {
        Constant.getLogTag();
        YoLog.logChunked(4, "Request poll");
        if (this.canPoll(true)) {
            // The action runs on the executor, not on the caller's thread.
            this.executor.execute(new PollerAction(this, 0));
        }
    }

    public final synchronized void shutdown() {
        this.cancelSchedule();
        this.payloadConsumer = (sourceCode, payload, responseHash) -> { };
        this.executor.shutdown();
        Constant.getLogTag();
        YoLog.logChunked(2, "Poller shutdown");
    }

    public enum PollerType {
        ANALYTIC_POLLER,
        PAUSE_POLLER
    }
    public final synchronized void start(boolean isImmediatePoll) {
        this.cancelSchedule();
        long initialDelay = 0L;
        if (!isImmediatePoll) {
            long time = System.currentTimeMillis();
            long lastPollMillis = this.lastPollMillis;
            // Example: interval 11000, last poll at 1000, now 25000 gives (24000 / 11000 + 1) *
            // 11000 + 1000 - 25000 = 9000 ms; with no earlier poll the boundaries fall on
            // multiples of the interval since the epoch, and an immediate start or a zero interval
            // leaves the delay at 0.
            if (this.pollIntervalMs != 0) {
                // delay until the next interval boundary measured from the last poll
                initialDelay = ((Math.abs(time - lastPollMillis) / (long)this.pollIntervalMs) + 1L) * (long)this.pollIntervalMs + lastPollMillis - time;
            }
        }
        // Any existing schedule was cancelled above, so only one fixed-rate schedule is active;
        // scheduleAtFixedRate rejects a zero period with IllegalArgumentException.
        this.scheduledPoll = this.executor.scheduleAtFixedRate(new PollerAction(this, 1), initialDelay, (long)this.pollIntervalMs, TimeUnit.MILLISECONDS);
        Constant.getLogTag();
        YoLog.logChunked(2, "Poller started");

    }

    /**
     * Cancels and logs only when a scheduled poll exists and is not done; cancel(false) lets an
     * action already running finish.
     */
    public final void cancelSchedule() {
        synchronized (this) {
            boolean active = false;
            decided: {
                running: {
                    synchronized (this) {
                        if (this.scheduledPoll != null && !this.scheduledPoll.isDone()) {
                            break running;
                        }
                    }

                    active = false;
                    break decided;
                }

                active = true;
            }

            if (active) {
                if (this.scheduledPoll != null) {
                    this.scheduledPoll.cancel(false);
                }

                Constant.getLogTag();
                YoLog.logChunked(2, "Poller stopped");
            }

        }
    }

    public interface HttpRequestConsumer {
        void onResponse(HttpRequest destination, PollResponseListener callback);
    }

    /**
     * Inner class that reads the outer poller's url and timeout; any exception while building or
     * sending the request is logged rather than thrown, so pollInFlight completes normally.
     */
    public class PollTask implements Runnable {
        public final HttpRequestConsumer requestConsumer;

        public PollTask() {
            // Binds requestConsumer to HttpConnection.send.
            this.requestConsumer = HttpConnection::send;
        }

        @Override
        public final void run() {
            UrlPoller pollerInstance = UrlPoller.this;
            String pollUrl = pollerInstance.url;
            try {
                Constant.getLogTag();
                YoLog.logChunked(4, "Poll commencing for URL: " + pollUrl);
                // A fresh header map is used per poll, with the user agent taken from Constant
                // rather than from session properties.
                HashMap<String, String> requestHeaders = new HashMap();
                requestHeaders.put("Sdk-Version", "3.8.1");
                HttpRequest request = new HttpRequest(pollUrl, requestHeaders, Constant.userAgent, pollerInstance.requestTimeout);
                PollResponseListener responseHandler = new PollResponseListener(pollerInstance);
                this.requestConsumer.onResponse(request, responseHandler);
            } catch (Exception e) {
                YoLog.logException(Constant.getLogTag(), "Poll failed", e);
            }

        }
    }
}
