/*
 * Tracks ad breaks and adverts in a live stream by matching the id of each incoming timed-metadata
 * item to an advert in linearAdBreaks, then starting or ending adverts and breaks and publishing
 * their tracking reports. onTimedMetadata is the entry point. It resets a watchdog, drops
 * duplicates, finds the advert, checks the item's order against currentMetadata and
 * pendingMetadata, and then calls beginAdvert, endAdvert or startAdBreak. A single-thread
 * scheduled executor runs MetadataWatchdog tasks that end the advert or the break when the next
 * metadata does not arrive in time. Only one watchdog future is kept, because each scheduling call
 * cancels the previous one. Player state callbacks cancel or re-arm that watchdog, and shutdown
 * stops the poller and the executor.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.internal.UrlPoller;
import com.velnodex.admanagement.util.YoLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SessionLive extends Session
{
	public static final int DEFAULT_FLAG = 0;
	/**
	 * How an advert ended, as passed to endAdvert. PLAYED_OUT reports the full duration to the
	 * timeline, while the other values clear the advert's pending progress events.
	 * NEW_ADVERT_STARTING also leaves the watchdog running and arms no break-end timer, because
	 * beginAdvert goes on to start the next advert.
	 */
	public enum AdvertStatus
	{
		PLAYED_OUT,
		NOT_PLAYED_OUT,
		NEW_ADVERT_STARTING;
	}

	// encapsulates an event timer that is fired if the expected metadata is not received in time
	public class MetadataWatchdog implements Runnable {
		/**
		 * True for a break-end watchdog, which ends the whole break when it fires; false for an
		 * advert watchdog.
		 */
		public final boolean isBreakEnd;

		public MetadataWatchdog(boolean isBreakEnd) {
			this.isBreakEnd = isBreakEnd;
		}

		@Override
		public final void run()
		{
			final String logTag = Constant.getLogTag();
			final String format = "Watchdog timer expired before metadata was received";
			YoLog.warnChunked(logTag, format);
			// a break end watchdog or pending metadata ends the whole break
			// otherwise only the current advert is ended as not played out
			if (isBreakEnd || pendingMetadata != null)
			{
				endAdBreak();
			}
			else
			{
				endAdvert(AdvertStatus.NOT_PLAYED_OUT);
			}
		}
	}

	/**
	 * Delay in milliseconds for break-end watchdogs and for advert watchdogs that follow an END
	 * segment; isDurationElapsed also adds it to the elapsed time.
	 */
	public int breakTimeoutMs;
	/**
	 * The one scheduled watchdog, or null; cancelWatchdog clears it and each schedule method
	 * replaces it.
	 */
	public ScheduledFuture watchdogFuture;
	/**
	 * Null after shutdown, which makes both schedule methods do nothing.
	 */
	public ScheduledExecutorService watchdogExecutor;
	/**
	 * Last metadata accepted or taken as the new reference point; duplicates and order are judged
	 * against it.
	 */
	public TimedMetadata currentMetadata;
	/**
	 * A start segment whose advert was not found in linearAdBreaks. While it is set, every later
	 * item for a known advert counts as out of sequence, and a firing watchdog ends the whole
	 * break.
	 */
	public TimedMetadata pendingMetadata;
	/**
	 * Pending start items whose advert's last END segment arrived before the advert was known;
	 * fireHistoricalBeacons consumes them.
	 */
	public final ArrayList<TimedMetadata> historicalMetadata;
	public UrlPoller urlPoller;
	/**
	 * Guards startAdBreak and endAdBreak so that the break start and end notifications are each
	 * sent once per break.
	 */
	public boolean inAdBreak;

	public SessionLive(SessionProperties properties)
	{
		super(properties);
		watchdogExecutor = Executors.newSingleThreadScheduledExecutor();
		historicalMetadata = new ArrayList<>();
		// 45 * 60 is 2700, so the default watchdog delay is 2.7 seconds.
		breakTimeoutMs = 45 * 60;
		setPolicyHandler(new DefaultPlaybackPolicyHandler());
	}

	@Override
	public final synchronized void onStart(long playhead)
	{
		// Repeated or premature START calls are logged and ignored, so start() and the poller run
		// only once.
		if (playing)
		{
			final String logTag = Constant.getLogTag();
			final String format = "Reporting START when start has already been reported";
			YoLog.warnChunked(logTag, format);
			return;
		}
		if (state != SessionState.INITIALISED)
		{
			final String logTag = Constant.getLogTag();
			final String format = "Reporting START when session is not initialised";
			YoLog.warnChunked(logTag, format);
			return;
		}
		start();
		// urlPoller is dereferenced without a null check here, so it must be set before onStart.
		urlPoller.start(true);
	}
	
	@Override
	public final synchronized void stall()
	{
		super.stall();
		// No metadata arrives while stalled, so the watchdog is cancelled to keep a timeout from
		// ending the advert; onContinue re-arms it.
		cancelWatchdog();
	}
	
	@Override
	public final synchronized void onContinue()
	{
		// The watchdog is re-armed only when recovering from buffering. Inside an advert a short
		// advert watchdog is used; inside a break with no current advert a break-end watchdog is
		// used.
		if (buffering)
		{
			if (getCurrentAdvert() != null)
			{
				// need watchdog to catch break end indication after advert
				scheduleAdvertWatchdog(null);
			}
			else if (getCurrentAdBreak() != null)
			{
				// need to set watchdog to detect break end if not received before timeout
				scheduleBreakEndWatchdog(breakTimeoutMs);
			}
		}
		super.onContinue();
	}

	@Override
	public final synchronized void onPause()
	{
		super.onPause();
		// Paused playback delivers no metadata; onResume re-arms the watchdog.
		cancelWatchdog();
	}

	@Override
	public final void onReady()
	{
		super.onReady();

		// When ready but not yet playing, an immediate poll is requested.
		if (!playing)
		{
			urlPoller.requestPoll();
		}
	}

	@Override
	public final synchronized void onResume()
	{
		// The state is checked before super.onResume runs, and the watchdog is re-armed only when
		// neither playing nor buffering.
		if (!playing && !buffering)
		{
			if (getCurrentAdvert() != null)
			{
				// need watchdog to catch break end indication after advert
				scheduleAdvertWatchdog(null);
			}
			else if (getCurrentAdBreak() != null)
			{
				// need to set watchdog to detect break end if not received before timeout
				scheduleBreakEndWatchdog(breakTimeoutMs);
			}
		}
		super.onResume();
	}

	@Override
	public final synchronized void stop()
	{
		super.stop();

		if (urlPoller != null)
		{
			// Stopping only cancels the poll schedule; the poller and the watchdog executor are
			// released in shutdown.
			urlPoller.cancelSchedule();
		}
	}

	@Override
	public final synchronized void shutdown()
	{
		super.shutdown();
		cancelWatchdog();

		if (urlPoller != null)
		{
			urlPoller.shutdown();
			urlPoller = null;
			final String logTag = Constant.getLogTag();
			final String format = "Analytic poller cancelled";
			YoLog.logChunked(2, format);
		}

		if (watchdogExecutor != null)
		{
			watchdogExecutor.shutdown();
			// Nulling the executor turns later schedule calls into no-ops.
			watchdogExecutor = null;
			final String logTag = Constant.getLogTag();
			final String format = "ScheduledExecutorService shutdown";
			YoLog.logChunked(2, format);
		}
	}

	public final synchronized void cancelWatchdog()
	{
		if (watchdogFuture != null)
		{
			// cancel(false) does not interrupt a watchdog that is already running.
			watchdogFuture.cancel(false);
			watchdogFuture = null;

			final String logTag = Constant.getLogTag();
			final String format = "Cancelled watchdog timer";
			YoLog.logChunked(2, format);
		}
	}

	// Finds the AdBreak by searching through its adverts for the advert's adId.
	public final AdBreak findBreakFor(Advert advert)
	{
		// Returns the first break, in list order, that holds an advert with the same adId. A null
		// advert, an empty list or no match gives null.
		if (advert != null && !linearAdBreaks.isEmpty())
		{
			final String adId = advert.adId;
			for (AdBreak adBreak : linearAdBreaks)
			{
				Advert advert1 = null;
				// linear search
				for (Advert i : adBreak.adverts)
				{
					if (i.adId.equals(adId))
					{
						advert1 = i;
						break;
					}
				}
				if (advert1 != null)
				{
					return adBreak;
				}
			}
		}
		return null;
	}

	//////////////////////////////////////////////////////////////////////////
	// Advert methods
	//////////////////////////////////////////////////////////////////////////
	public final boolean isDurationElapsed(Advert advert, TimedMetadata metadata)
	{
		final String logTag = Constant.getLogTag();
		final String adType;

		if (advert.filler)
		{
			adType = "FILLER";
		}
		else
		{
			adType = "ADVERT";
		}

		final String format = "(" + adType + " CHECK) Ad duration:" + advert.getDuration() + ", elapsed: " + (metadata.playhead - advert.offset + breakTimeoutMs);
		YoLog.logChunked(16, format);

		// Elapsed time is the playhead minus the advert's start offset, plus breakTimeoutMs. For
		// example, playhead 20000, offset 10000 and the default 2700 give 12700, which counts as
		// elapsed for a 12000 ms advert.
		return (metadata.playhead - advert.offset + breakTimeoutMs) >= advert.getDuration();
	}

	public final synchronized void endAdBreak()
	{
		// Outside a break this returns at once, so a second call sends no second breakEnd.
		if (!inAdBreak)
		{
			return;
		}

		// get handle to current ad break before it is nullified
		final AdBreak adBreak = getCurrentAdBreak();
		// fire adbreak tracking report
		if (adBreak != null)
		{
			final String key = "breakEnd";
			final TrackingReport report = adBreak.takeTrackingReport(key);
			reportsManager.publish(report, new ReportsManager.ReportingParams(playhead));
		}

		inAdBreak = false;
		
		// log and notify the end of the break
		YoLog.logSdk("adbreakEnd");
		reportsManager.notifyBreak("end", null, this);

		if (!linearAdBreaks.isEmpty())
		{
			// the ended break is taken as the first on the list
			linearAdBreaks.remove(0);
			final String logTag = Constant.getLogTag();
			final String format = "Removed AdBreak, remaining: " + linearAdBreaks.size();
			YoLog.logChunked(2, format);
		}

		// Clearing the pending and historical metadata and both current pointers leaves matching
		// for the next break to start from nothing.
		pendingMetadata = null;
		historicalMetadata.clear();
		setCurrentAdvert(null);
		setCurrentAdBreak(null);
	}

	public final synchronized void startAdBreak(Advert advert)
	{
		// A null or unknown advert gives a null break, and the break then starts with no current
		// break and no tracking report. When a break is already active, no start notification is
		// sent again; only the breakStart report of the advert's break is published.
		final AdBreak adBreak = findBreakFor(advert);

		// if not in ad break then start one
		if (!inAdBreak)
		{
			inAdBreak = true;
			setCurrentAdBreak(adBreak);

			final String logTag = Constant.getLogTag();
			final String format = "AdBreak count: " + linearAdBreaks.size();
			YoLog.logChunked(2, format);
			YoLog.logSdk("adbreakStart");
			reportsManager.notifyBreak("start", adBreak, this);

			if (adBreak != null)
			{
				final String key = "breakStart";
				final TrackingReport report = adBreak.takeTrackingReport(key);
				reportsManager.publish(report, new ReportsManager.ReportingParams(playhead));
			}
		}
		else if (adBreak != null)
		{
			final String key = "breakStart";
			final TrackingReport report = adBreak.takeTrackingReport(key);
			reportsManager.publish(report, new ReportsManager.ReportingParams(playhead));
		}

	}

	public final synchronized void endAdvert(AdvertStatus newStatus)
	{
		// With no current advert nothing happens, so repeated calls do nothing.
		if (getCurrentAdvert() == null)
		{
			return;
		}
		// only cancel watchdog if end of current advert is not triggered by start of another
		if (newStatus != AdvertStatus.NEW_ADVERT_STARTING)
		{
			cancelWatchdog();
		}
		else
		{
			final String logTag = Constant.getLogTag();
			final String format = "onAdvertEnd(): new ad starting, not firing adbreak watchdog timer";
			YoLog.logChunked(16, format);
		}
		if (newStatus == AdvertStatus.PLAYED_OUT)
		{
			reportTimeline(getCurrentAdvert().getDuration());
		}
		else
		{
			YoLog.warnChunked(Constant.getLogTag(), "Advert did not play out: ending now");
			getCurrentAdvert().progressEvents.clear(); // clear all pending events
		}
		getCurrentAdvert().active = false;
		YoLog.logSdk("advertEnd");
		reportsManager.notifyAdvert("end", null, this);
		setCurrentAdvert(null);
		// A current advert is set only by beginAdvert after its break was found, so the current
		// break is expected to be non-null here. The break ends once none of its adverts is
		// active. Otherwise, unless a new advert is starting, a break-end watchdog is armed so the
		// break still ends if no more metadata comes.
		if (!getCurrentAdBreak().hasActiveAdvert())
		{
			endAdBreak();
		}
		else if (newStatus != AdvertStatus.NEW_ADVERT_STARTING)
		{
			// set duration on timeout
			scheduleBreakEndWatchdog(breakTimeoutMs);
		}
	}

	public final synchronized void beginAdvert(Advert advert, long timestamp)
	{
		// set current creative to this one
		advert.offset = timestamp;
		// The previous advert is ended with NEW_ADVERT_STARTING, which keeps the watchdog that
		// onTimedMetadata armed. If that advert was the last active one in its break, the break
		// ends here and startAdBreak then opens a new one.
		endAdvert(AdvertStatus.NEW_ADVERT_STARTING);
		startAdBreak(advert);
		// The current break is set again because startAdBreak sets it only when no break was
		// active.
		setCurrentAdBreak(findBreakFor(advert));
		// An advert not found in linearAdBreaks is not made current, and no start, impression or
		// timeline report is sent for it.
		if (getCurrentAdBreak() == null)
		{
			YoLog.errorChunked(Constant.getLogTag(), "*** AdBreak is NULL ***");
			return;
		}

		setCurrentAdvert(advert);

		final String logTag = Constant.getLogTag();
		final String level;

		if (advert.active)
		{
			level = "active";
		}
		else
		{
			level = "inactive";
		}

		final String adType;

		if (advert.filler)
		{
			adType = "filler";
		}
		else
		{
			adType = "advert";
		}

		final long duration = advert.getDuration();
		final Map<Integer, String> events = Collections.unmodifiableMap(advert.progressEvents);
		final String message = String.format(Locale.ROOT, "%s %s, duration:%d, trackingSchedule:%s", level, adType, duration, events);
		YoLog.logChunked(8, message);
		YoLog.logSdk("advertStart");
		reportsManager.notifyAdvert("start", advert, this);
		// Impression and a timeline offset of 5 are reported whether or not the advert is active.
		reportImpression();
		reportTimeline(5);
	}

	// Fires the tracking events of adverts in the current break whose metadata was moved to the historical list
	public final synchronized void fireHistoricalBeacons()
	{
		final AdBreak adBreak = getCurrentAdBreak();
		if (adBreak != null)
		{
			// Each historical item is matched by id against the adverts of the current break, and
			// items with no match are skipped. The list is cleared at the end in every case,
			// including when there is no current break.
			for (TimedMetadata metadata : historicalMetadata)
			{
				final String adId = metadata.id;
				Advert advert = null;
				for (Advert candidate : adBreak.adverts)
				{
					if (candidate.adId.equals(adId))
					{
						advert = candidate;
						break;
					}
				}
				if (advert != null)
				{
					final String logTag = Constant.getLogTag();
					YoLog.logChunked(8, "Firing Beacons for historical advert: " + adId);
					final ReportsManager.ReportingParams params = new ReportsManager.ReportingParams(playhead, advert.offset,
							advert.linear.creativeId, Collections.unmodifiableMap(advert.attributes));
					// Keys are collected first and removed after the loop, so the map is not
					// changed while its entries are being iterated.
					final ArrayList<Integer> firedKeys = new ArrayList<>();
					for (Map.Entry<Integer, String> entry : Collections.unmodifiableMap(advert.progressEvents).entrySet())
					{
						firedKeys.add(entry.getKey());
						final String event = entry.getValue();
						final TrackingReport report = advert.linear.getTrackingReport(event);
						// Events with no tracking report are still removed from the schedule.
						if (report != null)
						{
							Constant.getLogTag();
							YoLog.logChunked(8, "Firing Beacons(s) for event: " + entry.getValue());
							reportsManager.publish(report, params);
						}
					}
					// the fired events are removed from the historical advert's schedule
					for (Integer key : firedKeys)
					{
						advert.progressEvents.remove(key);
					}
				}
			}
		}
		historicalMetadata.clear();
	}

	public final synchronized void scheduleBreakEndWatchdog(int millis)
	{
		// The earlier watchdog is cancelled first, so only one timer can fire.
		cancelWatchdog();

		if (watchdogExecutor != null)
		{
			watchdogFuture = watchdogExecutor.schedule(new MetadataWatchdog(true), millis, TimeUnit.MILLISECONDS);
			final String logTag = Constant.getLogTag();
			final String format = "Scheduled adbreak end watchdog timer: " + millis + "ms";
			YoLog.logChunked(16, format);
		}
	}

	/**
	 * Set a timer so that the advert end can be determined even if the metadata that indicates this never arrives.
	 * The interval is breakTimeoutMs if the given metadata is an END segment, otherwise half of
	 * (breakTolerance + 1000) milliseconds, with a minimum of 2500 milliseconds.
	 */
	public final synchronized void scheduleAdvertWatchdog(TimedMetadata previous)
	{
		cancelWatchdog();
		if (watchdogExecutor != null)
		{
			final int timeoutMillis;
			if (previous != null && previous.type == TimedMetadata.TypeWithinSegment.END)
			{
				timeoutMillis = breakTimeoutMs;
			}
			else
			{
				// For example, a breakTolerance of 3000 gives (3000 + 1000) >> 1 = 2000, which is
				// raised to the 2500 minimum, while 8000 gives 4500. A null argument, as from
				// onContinue and onResume, always takes this branch.
				timeoutMillis = Math.max((breakTolerance + 1000) >> 1, 2500);
			}
			watchdogFuture = watchdogExecutor.schedule(new MetadataWatchdog(false), timeoutMillis, TimeUnit.MILLISECONDS);
			final String logTag = Constant.getLogTag();
			final String format = "Scheduled advert end watchdog timer: " + timeoutMillis + "ms";
			YoLog.logChunked(16, format);
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// Metadata handling
	//////////////////////////////////////////////////////////////////////////
	@Override
	public final void onTimedMetadata(TimedMetadata metadata)
	{
		final String startOfMessage = Constant.getLogTag();
		final int hash = System.identityHashCode(this);
		final String stringOfHash = Integer.toHexString(hash);

		String message = "(Session:" + stringOfHash + ") Received metadata: " + metadata + ", timestamp: " + metadata.created;
		YoLog.logChunked(16, message);
		YoLog.logSdk(String.format("timedmetadata %s%d:%d %s", metadata.type.code, metadata.index, metadata.count, metadata.id));

		// Metadata is dropped while buffering or not playing, before the watchdog is touched.
		if (buffering)
		{
			final String format = "Playback buffering - should not be receiving timed metadata";
			YoLog.warnChunked(startOfMessage, format);
			return;
		}
		if (!playing)
		{
			final String format = "Playback not playing - should not be receiving timed metadata";
			YoLog.warnChunked(startOfMessage, format);
			return;
		}
		// The watchdog is reset before the duplicate check, so even a repeated item postpones the
		// timeout.
		scheduleAdvertWatchdog(metadata);// reset the watchdog

		// Ignore duplicate metadata
		if (metadata.matches(currentMetadata) || metadata.matches(pendingMetadata))
		{
			final String format = "Duplicate metadata: " + metadata;
			YoLog.logChunked(16, format);
			return;
		}

		final String logTag = Constant.getLogTag();
		final String assetId = metadata.id;
		final Advert advert;
		// This search and the pending metadata updates are synchronized; the rest of the method
		// relies on the synchronized methods it calls.
		synchronized (this)
		{
			Advert matchingAdvert = null;
			if (!linearAdBreaks.isEmpty())
			{
				// index of the break holding the matching advert; earlier breaks are trimmed
				int numAdBreaks = -1;
				adbreak_loop:
				for (int adBreakIndex = 0; adBreakIndex < linearAdBreaks.size(); ++adBreakIndex)
				{
					// The search runs in break order and then advert order, and the first active
					// advert with the id wins. For example, if the match is the second advert of
					// the third break, every advert of the first two breaks and the first advert
					// of the third become inactive, and the first two breaks are removed.
					for (Advert ad : Collections.unmodifiableList(linearAdBreaks.get(adBreakIndex).adverts))
					{
						if (ad.adId.equals(assetId) && ad.active)
						{
							matchingAdvert = ad;
							numAdBreaks = adBreakIndex;
							break adbreak_loop;
						}
						// adverts passed over before the match are marked inactive
						ad.active = false;
					}
				}
				if (matchingAdvert != null)
				{
					// drop the breaks before the one holding the matched advert
					if (numAdBreaks > 0)
					{
						linearAdBreaks.subList(0, numAdBreaks).clear();
					}
				}
			}
			advert = matchingAdvert;
		}

		if (advert == null)
		{
			// A start segment for an unknown advert is held as pending, and a poll is requested
			// for fresh ad data.
			if (metadata.isStart())
			{
				String fmt = "FIRST pending metadata for advert: " + assetId;
				YoLog.logChunked(16, fmt);
				synchronized (this)
				{
					pendingMetadata = metadata;
					currentMetadata = null;
				}
				if (urlPoller != null)
				{
					urlPoller.requestPoll();
				}
			}
			else if (metadata.type == TimedMetadata.TypeWithinSegment.END && metadata.index == metadata.count)
			{
				// On the last END segment of an unknown advert (index equal to count), its pending
				// start moves to the historical list, but only when the property is enabled.
				synchronized (this)
				{
					if (properties.fireHistoricalBeacons && pendingMetadata != null)
					{
						YoLog.logChunked(16, "LAST pending metadata for advert: " + assetId + ", moving to historical list");
						historicalMetadata.add(pendingMetadata);
						pendingMetadata = null;
					}
				}
			}

			// start a break without a known advert
			startAdBreak(null);
			return;
		}

		final TimedMetadata previousMetadata = currentMetadata;
		final TimedMetadata workingPending = pendingMetadata;
		boolean acceptable;
		// With pending metadata nothing is accepted, and with no previous item anything is. A
		// different id is accepted only as a start. For the same id, a higher index is accepted,
		// and an equal index is accepted only with a higher type rank, or with rank 1 on both and
		// a larger offset. For example, after index 2, index 3 is accepted and index 1 is out of
		// sequence.
		if (workingPending == null)
		{
			if (previousMetadata == null)
			{
				acceptable = true;
			}
			else if (!metadata.id.equals(previousMetadata.id))
			{
				acceptable = metadata.isStart();
			}
			else
			{
				int delta = metadata.index - previousMetadata.index;
				if (delta == 0)
				{
					if (previousMetadata.type == null)
					{
						acceptable = true;
					}
					else
					{
						final int rank = metadata.type.rank;
						final int previousRank = previousMetadata.type.rank;
						acceptable = (rank > previousRank)
								|| (rank == 1 && previousRank == 1
								&& metadata.offset > previousMetadata.offset);
					}
				}
				else
				{

					acceptable = (delta > 0);

				}

			}
		}
		else
		{
			final String format = "Pending metadata";
			YoLog.logChunked(16, format);
			acceptable = false;
		}
		if (acceptable)
		{
			currentMetadata = metadata;
			final Advert currentAdvert = getCurrentAdvert();
			if (metadata.isStart())
			{
				beginAdvert(advert, metadata.playhead);
			}
			else if (metadata.type == TimedMetadata.TypeWithinSegment.END && metadata.index == metadata.count)
			{
				// A regular advert ends on its last END segment, but a filler ends there only once
				// isDurationElapsed confirms that its duration has passed.
				if (currentAdvert != null && (!currentAdvert.filler || isDurationElapsed(currentAdvert, metadata)))
				{
					endAdvert(AdvertStatus.PLAYED_OUT);
				}
			}
			else if (currentAdvert != null)
			{
				// A non-final END segment ends a filler, or an advert whose viewable event was
				// reported, if its duration has elapsed. Any other segment reports the playhead
				// offset into the advert, floored at 0.
				boolean closed = metadata.type == TimedMetadata.TypeWithinSegment.END;
				if (closed && (currentAdvert.filler || currentAdvert.viewableReported) && isDurationElapsed(currentAdvert, metadata))
				{
					final String debugMessage = "Filler expired or truncated advert completed, ending advert and break";
					YoLog.logChunked(16, debugMessage);
					endAdvert(AdvertStatus.PLAYED_OUT);
				}
				else
				{
					final long eventOffset = Math.max(metadata.playhead - currentAdvert.offset, 0);
					reportTimeline(eventOffset);
				}
			}
			else
			{
				// A known advert that is not at its start, with no current advert, opens the break
				// without starting the advert.
				startAdBreak(advert);
			}
		}
		else
		{
			final String warningMsg = "Metadata out of sequence";
			YoLog.logChunked(16, warningMsg);
			// Out of sequence, the item becomes the new reference point and any pending metadata
			// is discarded.
			pendingMetadata = null;
			currentMetadata = metadata;
			final Advert currentAd = getCurrentAdvert();
			if (currentAd != null)
			{
				// Only a change of advert is acted on; an out-of-sequence item for the current
				// advert only moves currentMetadata.
				if (!currentAd.adId.equals(advert.adId))
				{
					// The current advert ends as not played out. The new advert begins if this
					// item is its start, or is marked finished if it has reached its end, which
					// can also end the break.
					endAdvert(AdvertStatus.NOT_PLAYED_OUT);

					if (metadata.isStart())
					{
						beginAdvert(advert, metadata.playhead);
					}
					else if ((metadata.type == TimedMetadata.TypeWithinSegment.END && metadata.index == metadata.count)
							|| ((advert.filler || advert.viewableReported) && metadata.type == TimedMetadata.TypeWithinSegment.END && isDurationElapsed(advert, metadata)))
					{
						// mark the advert as finished
						advert.active = false;

						if (getCurrentAdBreak() != null && !getCurrentAdBreak().hasActiveAdvert())
						{
							endAdBreak();
						}

					}

				}
			}
			else
			{
				// With no current advert, a start begins the advert; any other segment arms a
				// break-end watchdog so the break still ends if no more metadata comes.
				if (metadata.isStart())
				{
					beginAdvert(advert, metadata.playhead);
				}
				else
				{
					// set duration on timeout
					scheduleBreakEndWatchdog(breakTimeoutMs);
				}
			}
		}
	}

	@Override
	public final PlaybackMode getPlaybackMode()
	{
		return PlaybackMode.LIVE;
	}
}
