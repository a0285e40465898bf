/*
 * Plugs an IMA dynamic ad insertion stream into the Doris player as an advert extension. It
 * forwards play and pause to the player, and while an ad is showing it mirrors them to the wrapper
 * as RESUMED or PAUSED ad events. Ad state is read from the wrapper's current ad event and pending
 * playhead. On resume it attaches a new advert session, rebuilds that session's breaks from the
 * stream manager's cue points, and then applies the ad-loaded and ad-started events that the
 * session adapter held back, in that order, so a loaded ad is placed in a break before the started
 * ad is looked up there. IMA times are shifted by the adapter's timelineStart to match session
 * break times.
 */
package com.alletec.doris.ext.imadai;

import android.view.ViewGroup;

import com.alletec.doris.ExoDoris;
import com.alletec.doris.common.ad.sdk.AdvertBreak;
import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.alletec.doris.common.ad.sdk.AdvertBuilders;
import com.alletec.doris.common.ad.sdk.AdvertSession;
import com.alletec.doris.common.ad.sdk.AdvertSessionManager;
import com.alletec.doris.common.ad.util.AdUtil;
import com.alletec.doris.custom.ui.view.components.SimplePlayerView;
import com.alletec.doris.entity.AdProvider;
import com.alletec.doris.entity.AdType;
import com.alletec.doris.entity.DorisAdEvent;
import com.alletec.doris.entity.Source;
import com.alletec.doris.ext.imadai.entity.ImaAdEvent;
import com.alletec.doris.extension.AdvertExtension;
import com.alletec.doris.extension.ad.BaseAdapter;
import com.alletec.doris.internal.DorisSessionPolicy;
import com.alletec.doris.service.ServiceContainer;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.StreamManager;

import es.lorretec.media3.common.C;
import es.lorretec.media3.common.Metadata;
import es.lorretec.media3.common.Player;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.exoplayer.ExoPlayer;
import es.lorretec.media3.extractor.metadata.emsg.EventMessage;
import es.lorretec.media3.extractor.metadata.id3.TextInformationFrame;

import java.util.ArrayList;
import java.util.List;

public class ExoDorisImaDaiExtension extends AdvertExtension {
  public final ViewGroup adViewGroup;
  public final ImaDaiSessionAdapter sessionAdapter;

  /**
   * Not assigned in this class; while it is null, isPlayingAd is false, getAdDuration gives
   * C.TIME_UNSET, pause and resume send no wrapper events, and onResume skips rebuilding breaks
   * from cue points.
   */
  public ExoDorisImaDaiWrapper imaWrapper;

  public ExoDorisImaDaiExtension(ExoDoris player,
                                 ServiceContainer serviceContainer,
                                 SimplePlayerView playerView) {
    super(player, serviceContainer, AdType.IMA_DAI, playerView);

    adViewGroup = playerView.getAdViewGroup();

    // The cast relies on adapter being the ImaDaiSessionAdapter that createAdapter returns; any
    // other adapter type would throw ClassCastException here.
    sessionAdapter = (ImaDaiSessionAdapter) adapter;
    // playerListener is a field initialiser, which runs after super returns and before this body,
    // so it is already set when registered.
    player.exoPlayer.addListener(playerListener);
  }

  @Override
  public final boolean shouldBlockPlayback() {
    // Starts playback itself and returns true on every path; when an ad is showing, the wrapper
    // also gets a RESUMED event built from its current ad event.
    doris.startPlayback(false);

    if (imaWrapper != null && isPlayingAd()) {
      imaWrapper.onAdEvent(new ImaAdEvent(AdEvent.AdEventType.RESUMED, imaWrapper.currentAdEvent));
    }

    return true;
  }

  @Override
  public final BaseAdapter createAdapter() {
    return new ImaDaiSessionAdapter(this);
  }

  @Override
  public final boolean isAdAt(long targetPositionMs) {
    ExoPlayer exoPlayer = doris.exoPlayer;
    // C.TIME_UNSET is passed straight to seekTo. Otherwise only targets within 0..duration are
    // converted to player time and seeked, so with a 60000 ms duration a target of 70000 seeks
    // nowhere, yet true is still returned.
    if (C.TIME_UNSET == targetPositionMs) {
      exoPlayer.seekTo(C.TIME_UNSET);
      return true;
    }
    if (targetPositionMs >= 0 && targetPositionMs <= doris.getDuration()) {
      long startTime = doris.timelineConverter.toPlayerTime(targetPositionMs);
      exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), startTime);
    }
    return true;
  }

  @Override
  public final void sendEvent(DorisAdEvent event) {
    AdProvider provider = AdProvider.IMA;
    super.sendEvent(event);
  }

  @Override
  public final boolean isPlayingAd() {
    // An ad counts as playing exactly while the wrapper holds a current ad event.
    return imaWrapper != null && imaWrapper.currentAdEvent != null;
  }

  @Override
  public final long getAdDuration() {
    // The wrapper's pending playhead is reported as the ad duration, and C.TIME_UNSET when there
    // is no wrapper.
    return imaWrapper != null && imaWrapper.pendingPlayheadMs != C.TIME_UNSET ? imaWrapper.pendingPlayheadMs : C.TIME_UNSET;
  }

  @Override
  public final boolean onPause() {
    // Mirrors shouldBlockPlayback: pauses the player, sends a PAUSED event only while an ad is
    // showing, and returns true.
    doris.pausePlayback(false);

    if (imaWrapper != null && isPlayingAd()) {
      imaWrapper.onAdEvent(new ImaAdEvent(AdEvent.AdEventType.PAUSED, imaWrapper.currentAdEvent));
    }

    return true;
  }

  @Override
  public final void onReset() {
    if (imaWrapper != null) {
      throw null;
    }
  }

  @Override
  public final void onResume() {
    // A fresh session manager and policy are attached on each resume, using whether the current
    // item is live; the steps below read the session back through getSessionManager.
    boolean isLive = doris.exoPlayer.isCurrentMediaItemLive();
    AdvertSessionManager manager = new AdvertSessionManager(isLive, false);

    DorisSessionPolicy policy = new DorisSessionPolicy(true, adType);

    doris.attachAdvertSession(policy, manager);

    String streamId = null;
    if (imaWrapper != null) {
      // Rebuild the advert breaks from the stream's cue points.
      StreamManager streamManager = imaWrapper.streamManager;
      // streamId stays null when there is no stream manager, and it is also what the loaded-ad
      // step below passes to setExternalSession.
      streamId = streamManager == null ? null : streamManager.getStreamId();
      List<CuePoint> cuePoints = streamManager == null ? new ArrayList<>() : streamManager.getCuePoints();
      AdvertSessionManager sessionManager = sessionAdapter.extension.getSessionManager();
      if (sessionManager != null) {
        AdvertSession session = sessionManager.session;
        session.setExternalSession(streamId);
        AdvertBreak[] breaks = session.getBreaks();
        // Each cue point becomes one break named by its shifted start time, and any existing break
        // with that name is the base for its builder. For example, a cue at 30000–45000 ms with
        // timelineStart 5000 gives a break starting at 35000, looked up as "35000", lasting 15000.
        int cuePointCount = cuePoints == null ? 0 : cuePoints.size();
        AdvertBuilders.BreakArrayBuilder arrayBuilder = new AdvertBuilders.BreakArrayBuilder(cuePointCount);
        for (int i = 0; i < cuePointCount; i++) {
          CuePoint cuePoint = cuePoints.get(i);
          long startTime = cuePoint.getStartTimeMs() + sessionAdapter.timelineStart;
          AdvertBreak advertBreak = AdUtil.getBreakByName(String.valueOf(startTime), breaks);
          AdvertBuilders.BreakBuilder breakBuilder = new AdvertBuilders.BreakBuilder(advertBreak);
          arrayBuilder.add(breakBuilder);
          breakBuilder.startTime = startTime;
          breakBuilder.duration = cuePoint.getEndTimeMs() - cuePoint.getStartTimeMs();
        }
        // The whole break list is replaced, while the active clip and active break are passed
        // through unchanged.
        sessionManager.updateBreaks(session.activeClip, session.activeBreak, arrayBuilder.build());
      }
    }

    // Add the pending loaded ad to the matching break, or insert a new break for it.
    AdEvent pendingAdLoaded = sessionAdapter.pendingAdLoaded;
    if (pendingAdLoaded != null) {
      AdvertExtension extension = sessionAdapter.extension;
      AdvertSessionManager sessionManager = extension.getSessionManager();
      if (sessionManager == null) {
        sessionAdapter.pendingAdLoaded = pendingAdLoaded;
      } else {
        Ad ad = pendingAdLoaded == null ? null : pendingAdLoaded.getAd();
        if (ad != null) {
          AdvertSession session = sessionManager.session;
          session.setExternalSession(streamId);
          AdvertBreak[] breaks = session.getBreaks();
          // The ad is placed by content position shifted into session time: position 40000 with
          // timelineStart 5000 searches for the break around 45000.
          long playhead = extension.doris.exoPlayer.getContentPosition() + sessionAdapter.timelineStart;
          int breakIndex = session.findBreakIndex(playhead, breaks);
          AdvertBreak advertBreak = AdUtil.getBreak(breakIndex, breaks);
          // For a non-live session a missing break only logs a warning; for a live one a new break
          // is created for the ad further down.
          if (advertBreak == null && !session.live) {
            android.util.Log.w("ImaDaiAdSdkAdapter",
                String.format("break not found, playhead %.3f", Float.valueOf(playhead / 1000.0F)));
          } else {
            AdPodInfo adPodInfo = ad.getAdPodInfo();
            // IMA ad positions count from 1, so adIndex is zero-based. If the break already has
            // more clips than that index, the ad is treated as present and only logged: position 2
            // in a break of 2 clips is skipped, while position 3 is appended.
            int adIndex = adPodInfo.getAdPosition() - 1;
            int totalAds = advertBreak == null ? 0 : advertBreak.clips.length;
            if (totalAds > 0 && totalAds > adIndex) {
              android.util.Log.w("ImaDaiAdSdkAdapter",
                  String.format("advert existed, playhead %.3f, adIndex %d, totalAds %d",
                      Float.valueOf(playhead / 1000.0F), Integer.valueOf(adIndex), Integer.valueOf(totalAds)));
            } else {
              // IMA gives seconds; rounding turns 15.5 s into 15500 ms.
              long adDuration = Math.round(ad.getDuration() * 1000.0);
              if (advertBreak != null) {
                // The new clip starts where the existing clips end, found by summing their
                // durations: clips of 10000 and 15000 ms put it at 25000 within the break.
                long clipStart = 0L;
                for (AdvertBreakClip clip : advertBreak.clips) {
                  clipStart += clip.duration;
                }
                AdvertBuilders.BreakBuilder breakBuilder = new AdvertBuilders.BreakBuilder(advertBreak);
                AdvertBuilders.BreakClipBuilder clipBuilder = new AdvertBuilders.BreakClipBuilder();
                clipBuilder.adId = ad.getAdId();
                clipBuilder.startTime = clipStart;
                clipBuilder.duration = adDuration;
                clipBuilder.sequence = adPodInfo.getAdPosition();
                breakBuilder.setClipBuilder(breakBuilder.lastIndex + 1, clipBuilder);
                // The rebuilt break takes the old one's slot in the breaks array that is handed to
                // updateBreaks.
                breaks[breakIndex] = breakBuilder.build();
              } else {
                // With no break at the playhead, the breaks are copied with room for one more. A
                // new one-clip break is inserted before the first break starting after the
                // playhead, or appended if none does, so the order is kept when the input was in
                // start order.
                AdvertBuilders.BreakArrayBuilder arrayBuilder = new AdvertBuilders.BreakArrayBuilder(breaks.length + 1);
                int length = breaks.length;
                AdvertBuilders.BreakBuilder newBreakBuilder = null;
                for (int i = 0; i < length; i++) {
                  AdvertBreak existingBreak = breaks[i];
                  if (newBreakBuilder == null && existingBreak.startTime > playhead) {
                    newBreakBuilder = new AdvertBuilders.BreakBuilder(1);
                    arrayBuilder.add(newBreakBuilder);
                  }
                  arrayBuilder.add(new AdvertBuilders.BreakBuilder(existingBreak));
                }
                if (newBreakBuilder == null) {
                  newBreakBuilder = new AdvertBuilders.BreakBuilder(1);
                  arrayBuilder.add(newBreakBuilder);
                }
                AdvertBuilders.BreakClipBuilder clipBuilder = new AdvertBuilders.BreakClipBuilder();
                clipBuilder.adId = ad.getAdId();
                clipBuilder.startTime = 0L;
                clipBuilder.duration = adDuration;
                clipBuilder.sequence = adPodInfo.getAdPosition();
                newBreakBuilder.setClipBuilder(newBreakBuilder.lastIndex + 1, clipBuilder);
                // The new break starts at the playhead and spans the pod's maximum duration, so
                // 30.0 s becomes 30000 ms.
                newBreakBuilder.startTime = playhead;
                newBreakBuilder.duration = Math.round(adPodInfo.getMaxDuration() * 1000.0);
                breaks = arrayBuilder.build();
              }
              sessionManager.updateBreaks(session.activeClip, session.activeBreak, breaks);
            }
          }
        }
      }
      // The held load event is cleared after a single attempt, whatever that attempt did.
      sessionAdapter.pendingAdLoaded = null;
    }

    // Make the clip of the pending started ad the current one.
    AdEvent pendingAdStarted = sessionAdapter.pendingAdStarted;
    if (pendingAdStarted != null) {
      AdvertExtension extension = sessionAdapter.extension;
      AdvertSessionManager sessionManager = extension.getSessionManager();
      if (sessionManager == null) {
        sessionAdapter.pendingAdStarted = pendingAdStarted;
      } else {
        Ad ad = pendingAdStarted == null ? null : pendingAdStarted.getAd();
        if (ad != null) {
          AdvertSession session = sessionManager.session;
          AdvertBreak[] breaks = session.getBreaks();
          AdvertBreak advertBreak = AdUtil.getBreak(
              session.findBreakIndex(extension.doris.exoPlayer.getContentPosition() + sessionAdapter.timelineStart, breaks),
              breaks);
          // Finds the clip by ad id, starting from the zero-based pod position. When a clip is
          // found it becomes the adapter's current clip, lastReportedPosition is reset to -1, and
          // progress is reported from 0.
          int clipIndex = AdUtil.findClipIndexByIdBefore(ad.getAdPodInfo().getAdPosition() - 1, ad.getAdId(), advertBreak);
          AdvertBreakClip clip = AdUtil.getClip(clipIndex, advertBreak);
          if (clip != null) {
            sessionAdapter.breakIndex = clipIndex;
            sessionAdapter.lastReportedPosition = -1L;
            sessionAdapter.currentClip = clip;
            sessionAdapter.reportProgress(0L);
          }
        }
      }
      // Cleared like the load event, whether or not a clip was found.
      sessionAdapter.pendingAdStarted = null;
    }
  }

  @Override
  public final void loadSource(Source source, boolean shouldPlay) {
    throw null;
  }

  /**
   * Walks every metadata entry, picking out ID3 TXXX text frames and emsg event messages; emsg
   * bytes are turned into text with the platform default charset.
   */
  public final Player.Listener playerListener = new Player.Listener() {
    @Override
    public void onMetadata(Metadata metadata) {
      for (int i = 0; i < metadata.length(); i++) {
        Metadata.Entry entry = metadata.get(i);
        if (entry instanceof TextInformationFrame) {
          TextInformationFrame textFrame = (TextInformationFrame) entry;
          if (textFrame.id.equals("TXXX")) {
            Log.getLogLevel();
          }
        } else if (entry instanceof EventMessage) {
          EventMessage eventMessage = (EventMessage) entry;
          String value = "Received user text: " + new String(eventMessage.messageData);
          Log.getLogLevel();
        }
      }
    }
  };
}
