package com.alletec.doris.ext.yossai.internal;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.velnodex.admanagement.AdBreak;
import com.velnodex.admanagement.Advert;
import com.velnodex.admanagement.Session;

import es.lorretec.media3.common.AdPlaybackState;
import es.lorretec.media3.common.MediaItem;
import es.lorretec.media3.common.util.Log;

import java.util.Collections;
import java.util.List;

/** Session handler. */
@SuppressLint("DefaultLocale")
public class YoSessionHandler {

  public final YoTimeManager timeManager;
  public String sessionId = "";
  public long lastPosition;
  /** Cleared with the session id when a session starts; nothing else reads them yet. */
  public final SessionTracker tracker = new SessionTracker();
  public long startTime;

  public YoSessionHandler(YoTimeManager timeManager) {
    this.timeManager = timeManager;
  }

  /**
   * Computes initial break start time.
   *
   * @param advertBreak ad break
   * @return break start time
   */
  public static long computeBreakStart(AdBreak advertBreak) {
    // Positions, offsets and durations are multiplied by 1000, giving the microsecond scale the
    // AdPlaybackState is built with.
    int size = Collections.unmodifiableList(advertBreak.adverts).size();
    long startTime = advertBreak.startPosition * 1000;
    if (size == 0) return startTime;
    long sum = startTime;
    for (int i = 0; i < size; i++) {
      Advert ad = Collections.unmodifiableList(advertBreak.adverts).get(i);
      // The first gap between an advert's offset and the running sum shifts the start. With
      // startPosition 10000, adverts at 10000 (15000 long) and 26000, the sum reaches 25000000,
      // diff is 1000000, and 11000000 is returned.
      long diff = ad.offset * 1000 - sum;
      if (diff != 0) {
        return startTime + diff;
      } else {
        sum += ad.getDuration() * 1000;
      }
    }
    return startTime;
  }

  /**
   * Builds new AdPlaybackState with new ad breaks.
   *
   * @param adBreaks new ad breaks
   */
  public final void buildAdPlaybackState(List<AdBreak> adBreaks) {
    // Adding the offset to zero yields the manager's offset alone, scaled like the break starts.
    long offset = timeManager.addOffset(0) * 1000;
    int size = adBreaks.size();
    long[] breakStartTimes = new long[size];
    Session.PlaybackMode playbackMode = timeManager.playbackMode;
    for (int i = 0; i < size; i++) {
      AdBreak adBreak = adBreaks.get(i);
      long adBreakStart = adBreak.startPosition * 1000;
      long sum = computeBreakStart(adBreak);
      if (adBreakStart != sum) {
        String.format("find abnormal break start - sdkBreak %.3f, sdkAds %.3f, break#%d-%d.",
            adBreakStart / 1e6f, sum / 1e6f, i + 1, size);
        Log.getLogLevel();
        // A mismatched break keeps the advert-derived start without the live offset that the
        // normal path adds.
        breakStartTimes[i] = sum;
        continue;
      }
      breakStartTimes[i] = playbackMode == Session.PlaybackMode.LIVE ? adBreakStart + offset : adBreakStart;
    }
    // The array holds every break, empty ones included, so ad group i always matches adBreaks
    // index i in the loop below.
    AdPlaybackState adPlaybackState = new AdPlaybackState(timeManager.getShortSessionId(), breakStartTimes);
    for (int i = 0; i < adBreaks.size(); i++) {
      AdBreak advertBreak = adBreaks.get(i);
      int advertSize = Collections.unmodifiableList(advertBreak.adverts).size();
      // An empty break keeps an unset ad count, so code that tests count < 1 skips its group.
      if (advertSize == 0) continue;
      adPlaybackState = adPlaybackState.withAdCount(i, advertSize);
      long[] adDurationsUs = new long[advertSize];
      for (int j = 0; j < advertSize; j++) {
        Advert ad = Collections.unmodifiableList(advertBreak.adverts).get(j);
        Uri adUri = Uri.parse("id://" + ad.adId);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(adUri);
        adPlaybackState = adPlaybackState.withAvailableAdMediaItem(i, j, mediaItemBuilder.build());
        // Marking inactive adverts played makes getNextAdIndexToPlay step past them.
        if (!ad.active) {
          adPlaybackState = adPlaybackState.withPlayedAd(i, j);
        }
        adDurationsUs[j] = ad.getDuration() * 1000;
      }
      adPlaybackState = adPlaybackState.withAdDurationsUs(i, adDurationsUs);
    }
    timeManager.updateAdPlaybackState(adBreaks, adPlaybackState);
    Log.getLogLevel();
  }

  /** The session that the handler tracks. */
  public static final class SessionTracker {
    public Session session;
  }
}
