/*
 * Session adapter for IMA DAI streams that holds the ad-loaded and ad-started events until the
 * extension's onResume applies them. It measures ad progress from the content position against the
 * current clip, and it ignores timeline updates.
 */
package com.alletec.doris.ext.imadai;

import android.annotation.SuppressLint;

import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.alletec.doris.extension.AdvertExtension;
import com.alletec.doris.extension.ad.BaseAdapter;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import es.lorretec.media3.common.Timeline;

@SuppressLint("DefaultLocale")
public class ImaDaiSessionAdapter extends BaseAdapter {
  public AdEvent pendingAdLoaded;
  public AdEvent pendingAdStarted;

  public ImaDaiSessionAdapter(AdvertExtension extension) {
    super(extension);
  }

  @Override
  public final void updateTimeline(Timeline timeline) {
  }

  @Override
  public final long getCurrentPosition() {
    long streamProgressTime = extension.doris.exoPlayer.getContentPosition();
    if (currentClip != null) {
      AdvertBreakClip clip = currentClip;
      // With startTime 30000, endTime 15000 and timelineStart 5000, a content position of 45000
      // gives 45000 − (45000 − 5000) = 5000; with no current clip the result is -1.
      long breakEndTimeUtc = clip.startTime + clip.endTime;
      return streamProgressTime - (breakEndTimeUtc - timelineStart);
    }
    return -1L;
  }
}
