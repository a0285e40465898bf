/*
 * Drives ad breaks and adverts for seekable playback from the playhead rather than from metadata.
 * Each heartbeat compares the playhead with break and advert positions, moves between content,
 * breaks and adverts, and publishes break and advert reports. handleHeartbeat first handles a
 * pending seek, then stores the playhead. It passes the playhead to handleJumpPlayhead when no
 * break is current, or to handlePlayhead when one is. A seek marks adverts entered well past their
 * start as inactive, and inactive adverts get no impression or timeline reports. startAdBreak and
 * startAdvert ignore calls while a break or advert is current, so the end methods must run before
 * the next start.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.util.YoLog;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public abstract class SessionSeekable extends Session
{
	// Set when a seek-like player event occurs; handled on the next heartbeat.
	public boolean seeking = false;

	public SessionSeekable(SessionProperties props)
	{
		super(props);
	}

	//////////////////////////////////////////////////////////////////////////
	// Playhead handling
	//////////////////////////////////////////////////////////////////////////
	@Override
	public synchronized void onStart(long playhead)
	{
		// The first playhead is processed at once, so a break at the start position begins without
		// waiting for a heartbeat.
		start();
		handleHeartbeat(playhead);
	}
	
	public final synchronized void handleHeartbeat(long playhead)
	{
		Constant.getLogTag();
		YoLog.logChunked(16, "handleHeartbeat (playhead:" + playhead + ")");
		if (seeking)
		{
			// The seek is handled against the previous playhead before that value is overwritten
			// below.
			handlePostSeek(playhead);
			seeking = false;
		}
		long previousPlayhead = this.previousPlayhead;
		this.previousPlayhead = playhead;
		this.playhead = playhead;
		if (getCurrentAdBreak() == null)
		{
			handleJumpPlayhead(previousPlayhead, playhead);
		}
		else
		{ // playing ad breaks
			handlePlayhead(playhead);
		}
	}

	public final void handlePlayhead(long playhead)
	{
		AdBreak breakAtPlayhead = findAdBreak(playhead);
		if (breakAtPlayhead == null)
		{ // break -> content
			String message = "BREAK -> CONTENT";
			Constant.getLogTag();
			YoLog.logChunked(16, message);
			endAdvert();
			endAdBreak();
		}
		else if (breakAtPlayhead != getCurrentAdBreak())
		{ // break -> break
			String message = "BREAK -> BREAK";
			Constant.getLogTag();
			YoLog.logChunked(16, message);
			endAdvert();
			endAdBreak();
			startAdBreak(breakAtPlayhead);
			// getAdvertAt can return null, and startAdvert ignores a null advert.
			startAdvert(breakAtPlayhead.getAdvertAt(playhead));
		}
		else
		{
			Advert advertAtPlayhead = getCurrentAdBreak().getAdvertAt((int) playhead);
			if (advertAtPlayhead != null)
			{
				if (advertAtPlayhead != getCurrentAdvert())
				{ // advert -> advert
					String message = "ADVERT -> ADVERT";
					Constant.getLogTag();
					YoLog.logChunked(16, message);
					endAdvert();
					startAdvert(advertAtPlayhead);
				}
				else
				{
					// Inside the same advert the offset into it is reported, floored at 0; for
					// example, playhead 12500 in an advert at offset 10000 reports 2500.
					long timestamp = playhead - getCurrentAdvert().offset;
					timestamp = Math.max(timestamp, 0);
					reportTimeline(timestamp);
				}
			}
		}
	}

	public final void handleJumpPlayhead(long previousPlayhead, long playhead)
	{
		AdBreak adBreak = null;
		for (AdBreak brk : linearAdBreaks)
		{ // zero-length break passed over since the previous playhead
			if (brk.duration != 0)
			{
				continue;
			}
			long start = brk.startPosition;
			// A zero-length break counts as passed when its start lies between the previous and
			// current playheads, inclusive; for example, 9800, 10300 and a start of 10000 match.
			// At most one such break is handled per heartbeat. Its breakStart and breakEnd reports
			// are published together and it is removed, so it fires once.
			if (previousPlayhead <= start && playhead >= start)
			{
				adBreak = brk;
				break;
			}
		}
		if (adBreak != null)
		{
			TrackingReport report;
			String key;

			ReportsManager.ReportingParams repParams = new ReportsManager.ReportingParams(playhead);
			key = "breakStart";
			report = adBreak.takeTrackingReport(key);
			reportsManager.publish(report, repParams);
			key = "breakEnd";
			report = adBreak.takeTrackingReport(key);
			reportsManager.publish(report, repParams);
			linearAdBreaks.remove(adBreak);
		}
		AdBreak breakAtPlayhead = findAdBreak(playhead);
		if (breakAtPlayhead != null)
		{ // content -> break
			Constant.getLogTag();
			YoLog.logChunked(16, "CONTENT -> BREAK (playhead:" + playhead + ")");
			startAdBreak(breakAtPlayhead);
			startAdvert(breakAtPlayhead.getAdvertAt(playhead));
		}
	}

	// After a seek, adverts entered more than 500ms after their start are marked inactive.
	public final synchronized void handlePostSeek(long nextPlayhead)
	{
		final long previousPlayhead = this.previousPlayhead;
		String message = "handlePostSeek: " + previousPlayhead + " -> " + nextPlayhead;
		Constant.getLogTag();
		YoLog.logChunked(16, message);
		// For example, 10000 to 10400 is ignored as a 400 ms forward step, while any backward jump
		// or a jump over 500 ms is handled.
		long seekInterval = nextPlayhead - previousPlayhead;
		if (seekInterval >= 0 && seekInterval <= 500)
		{ // small forward jumps are treated as normal playback
			message = "handlePostSeek: ignoring interval " + seekInterval + "ms";
			Constant.getLogTag();
			YoLog.logChunked(16, message);
			return;
		}
		// Outside a break only the target advert's active flag changes; the break itself is then
		// started by handleJumpPlayhead in handleHeartbeat.
		if (getCurrentAdBreak() == null)
		{
			AdBreak adBreak = findAdBreak(nextPlayhead);
			if (adBreak != null)
			{ // content -> break
				message = "handlePostSeek: CONTENT -> BREAK";
				Constant.getLogTag();
				YoLog.logChunked(16, message);
				Advert advert = adBreak.getAdvertAt(nextPlayhead);
				if (advert != null && (nextPlayhead - advert.offset) > 500)
				{ // advert entered more than 500ms in is marked inactive
					advert.active = false;
				}
			}
			else
			{ // content -> content
				message = "handlePostSeek: within content";
				Constant.getLogTag();
				YoLog.logChunked(16, message);
			}
			return;
		}
		handlePostSeekBreaks(previousPlayhead, nextPlayhead);
	}

	public final void handlePostSeekBreaks(long previousPlayhead, long nextPlayhead)
	{
		final AdBreak nextAdBreak = findAdBreak(nextPlayhead);
		String message;
		if (nextAdBreak == null)
		{ // break -> content
			message = "handlePostSeek: BREAK -> CONTENT";
			Constant.getLogTag();
			YoLog.logChunked(16, message);
			// The advert left behind is marked inactive, and endAdvert reports the timeline only
			// for active adverts.
			Advert advert = getCurrentAdBreak().getAdvertAt(previousPlayhead);
			if (advert != null)
			{ // mark current ad inactive
				advert.active = false;
			}
		}
		else if (nextAdBreak != getCurrentAdBreak())
		{ // break -> break
			message = "handlePostSeek: BREAK -> BREAK";
			Constant.getLogTag();
			YoLog.logChunked(16, message);
			Advert prevAdvert = getCurrentAdBreak().getAdvertAt(previousPlayhead);
			if (prevAdvert != null)
			{
				prevAdvert.active = false;
			}
			Advert nextAdvert = nextAdBreak.getAdvertAt(nextPlayhead);
			if (nextAdvert != null && (nextPlayhead - nextAdvert.offset) > 500)
			{ // advert entered more than 500ms in is marked inactive
				nextAdvert.active = false;
			}
		}
		else
		{
			// Within the same break the current advert is always marked inactive, and a different
			// target advert is too when entered more than 500 ms past its offset.
			Advert nextAdvert = getCurrentAdBreak().getAdvertAt((int) nextPlayhead);
			if (nextAdvert != null)
			{
				getCurrentAdvert().active = false; // whether ad at seeked position or not
				if (nextAdvert != getCurrentAdvert())
				{ // advert -> advert
					message = "handlePostSeek: ADVERT -> ADVERT";
					Constant.getLogTag();
					YoLog.logChunked(16, message);
					if ((nextPlayhead - nextAdvert.offset) > 500)
					{
						nextAdvert.active = false;
					}
				}
				else
				{
					message = "handlePostSeek: within advert";
					Constant.getLogTag();
					YoLog.logChunked(16, message);
				}
			}
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// Break handling
	//////////////////////////////////////////////////////////////////////////
	public final synchronized void endAdBreak()
	{
		// get current instance before nullified
		final AdBreak adBreak = getCurrentAdBreak();
		// if any, send close beacon and create event
		if (adBreak != null)
		{
			reportsManager.notifyEvent("breakEnd", this);
			final String key = "breakEnd";
			final TrackingReport report = adBreak.takeTrackingReport(key);
			reportsManager.publish(report, new ReportsManager.ReportingParams(playhead));
		}
		YoLog.logSdk("adbreakEnd");
		reportsManager.notifyBreak("end", null, this);
		setCurrentAdBreak(null);
	}

	public final synchronized void startAdBreak(AdBreak adBreak)
	{
		// Only one break can be current, and a second start is ignored until endAdBreak clears it.
		// adBreak must be non-null, since its tracking report is taken without a check.
		if (getCurrentAdBreak() != null)
		{
			return;
		}

		setCurrentAdBreak(adBreak);
		YoLog.logSdk("adbreakStart");
		reportsManager.notifyBreak("start", getCurrentAdBreak(), this);
		reportsManager.notifyEvent("breakStart", this);
		final String key = "breakStart";
		final TrackingReport report = adBreak.takeTrackingReport(key);
		reportsManager.publish(report, new ReportsManager.ReportingParams(playhead));
	}

	//////////////////////////////////////////////////////////////////////////
	// Advert handling
	//////////////////////////////////////////////////////////////////////////
	public final synchronized void endAdvert()
	{
		Advert currentAdvert = getCurrentAdvert();
		if (currentAdvert != null)
		{
			// Only an active advert reports the timeline, at offset plus duration; for example,
			// offset 10000 and duration 15000 report 25000.
			if (currentAdvert.active)
			{
				long timestamp = currentAdvert.offset;
				timestamp += currentAdvert.getDuration();
				reportTimeline(timestamp);
			}
			currentAdvert.active = false;
			YoLog.logSdk("advertEnd");
			reportsManager.notifyAdvert("end", null, this);
			setCurrentAdvert(null);
		}
	}

	public final synchronized void startAdvert(Advert advert)
	{
		// Ignored for a null advert or while another advert is current.
		if (advert == null || getCurrentAdvert() != null)
		{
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
		final String advertType;
		if (advert.filler)
		{
			advertType = "filler";
		}
		else
		{
			advertType = "advert";
		}
		final long duration = advert.getDuration();
		final Map<Integer, String> trackingSchedule = Collections.unmodifiableMap(advert.progressEvents);
		final String format = "%s %s, duration:%d, trackingSchedule:%s";
		final String message = String.format(Locale.ROOT, format, level, advertType, duration, trackingSchedule);
		YoLog.logChunked(8, message);
		YoLog.logSdk("advertStart");
		reportsManager.notifyAdvert("start", advert, this);
		// Inactive adverts, such as those entered by a seek, get no impression or initial timeline
		// report.
		if (advert.active)
		{
			reportImpression();
			reportTimeline(5);
		}
	}
}
