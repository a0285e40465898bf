/*
 * Seekable on-demand session that passes every playhead update through handleHeartbeat and flags
 * seek-like player events for the next heartbeat. onStart can also submit one deferred
 * PartialVmapRunnable to the shared Session executor.
 */
package com.velnodex.admanagement;

import java.util.regex.Pattern;

public class SessionVOD extends SessionSeekable
{
	/**
	 * Matches the shortest prefix ending in "://", that is, a URL scheme with its separator.
	 */
	public static final Pattern schemePattern;
	
	static
	{
		String patternString = "(.+?://)";
		schemePattern = Pattern.compile(patternString);
	}
	
	/**
	 * When true, onStart submits a PartialVmapRunnable and clears the flag, so each setting causes
	 * one submission.
	 */
	public boolean startPending;

	/** Set when a linear break of the VMAP carried a parsing error (state code -22). */
	public boolean hasAdBreakErrors;
	
	public SessionVOD(SessionProperties properties)
	{
		super(properties);
	}
	
	@Override
	public final synchronized void onStart(long playhead)
	{
		super.onStart(playhead);
		Runnable runnable;
		if (startPending)
		{
			// submit the deferred request once playback has started
			runnable = new PartialVmapRunnable(this);
			Session.executor.submit(runnable);
			
			startPending = false;
		}
	}
	
	//////////////////////////////////////////////////////////////////////////
	// Playhead handling
	//////////////////////////////////////////////////////////////////////////
	@Override
	public final void onPlayhead(long playhead)
	{
		handleHeartbeat(playhead);
		super.onPlayhead(playhead);
	}
	
	@Override
	public final void onPlayerEvent(PlaybackEventHandler.PlayerEvent event, long playhead)
	{
		// Skip and rewind are treated like a seek; the next handleHeartbeat consumes the flag.
		if (event == PlaybackEventHandler.PlayerEvent.SEEK || event == PlaybackEventHandler.PlayerEvent.ADVERT_SKIP
				|| event == PlaybackEventHandler.PlayerEvent.ADVERT_REWIND)
		{
			seeking = true;
		}
		
		super.onPlayerEvent(event, playhead);
	}
	
	@Override
	public final PlaybackMode getPlaybackMode()
	{
		return PlaybackMode.VOD;
	}
}
