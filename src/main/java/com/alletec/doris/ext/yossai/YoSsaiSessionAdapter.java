package com.alletec.doris.ext.yossai;

import android.util.Pair;

import com.alletec.doris.common.ad.sdk.AdvertBreak;
import com.alletec.doris.common.ad.sdk.AdvertBreakClip;
import com.alletec.doris.common.ad.sdk.AdvertBuilders;
import com.alletec.doris.common.ad.sdk.AdvertSession;
import com.alletec.doris.common.ad.sdk.AdvertSessionManager;
import com.alletec.doris.common.ad.util.AdUtil;
import com.alletec.doris.extension.AdvertExtension;
import com.alletec.doris.extension.ad.BaseAdapter;
import com.velnodex.admanagement.AdBreak;
import com.velnodex.admanagement.Advert;
import com.velnodex.admanagement.LinearCreative;

import es.lorretec.media3.common.AdPlaybackState;
import es.lorretec.media3.common.Timeline;

import java.util.Collections;
import java.util.List;

public class YoSsaiSessionAdapter extends BaseAdapter {

  /**
   * Holds the ad breaks and Velnodex breaks from a call made before the session manager existed. A
   * later early call replaces the earlier pair.
   */
  public Pair pendingAdData;

  public YoSsaiSessionAdapter(AdvertExtension extension) {
    super(extension);
  }

  @Override public final void updateTimeline(Timeline timeline) {}

  /**
   * Update real ad breaks.
   *
   * @param sessionId external session id
   * @param adBreaks  real ad breaks
   * @param sdkAds    Velnodex ad breaks, one per ad group
   */
  public final void updateAdBreaks(String sessionId, AdPlaybackState adBreaks, List<AdBreak> sdkAds) {
    AdvertSessionManager manager = extension.getSessionManager();
    // Without a session manager nothing is built; the data is parked in pendingAdData instead.
    if (manager == null) {
      // delay update of ad breaks after session manager created
      pendingAdData = Pair.create(adBreaks, sdkAds);
      return;
    }
    // A null state gives zero groups, so an empty break array is still pushed to the manager.
    int totalAdGroupCount = adBreaks == null ? 0 : adBreaks.adGroupCount;
    AdvertSession session = manager.session;
    session.setExternalSession(sessionId);
    AdvertBreak[] advertBreaks = session.getBreaks();
    AdvertBuilders.BreakArrayBuilder breakArrayBuilder =
        new AdvertBuilders.BreakArrayBuilder(totalAdGroupCount);
    for (int i = 0; i < totalAdGroupCount; i++) {
      AdPlaybackState.AdGroup adGroup = adBreaks.getAdGroup(i);
      // Groups with no ads are skipped. sdkAds is read at the same index i, so it must have at
      // least as many entries as the state has groups.
      if (adGroup.count < 1) continue;

      AdBreak sdkBreak = sdkAds.get(i);
      // Group and ad times are in microseconds and are turned into milliseconds here. For example,
      // 30,000,000 becomes 30000. The existing break is matched by this start time as a string.
      long startTime = adGroup.timeUs / 1000;
      AdvertBreak breakItem = AdUtil.getBreakByName(String.valueOf(startTime), advertBreaks);
      AdvertBuilders.BreakBuilder breakBuilder = new AdvertBuilders.BreakBuilder(breakItem);
      breakArrayBuilder.add(breakBuilder);

      // A clip's offset inside the break is its endTime (the break builder sets each clip's
      // startTime to the break's). Ads of 15000 and 30000 ms get 0 and 15000, and the break
      // duration is 45000.
      long breakTime = 0;
      for (int adIndex = 0; adIndex < adGroup.count; adIndex++) {
        long adTime = adGroup.durationsUs[adIndex] / 1000;
        Advert ad = Collections.unmodifiableList(sdkBreak.adverts).get(adIndex);
        AdvertBreakClip.VastIcon adIcon =
            ExoDorisYoSsaiUtil.buildVastIcon(ExoDorisYoSsaiUtil.findWhyThisAdIcon(ad), ad);
        LinearCreative linearCreative = ad.linear;
        AdvertBreakClip clip = AdUtil.getClip(adIndex, breakItem);
        AdvertBuilders.BreakClipBuilder clipBuilder = new AdvertBuilders.BreakClipBuilder(clip);
        clipBuilder.adId = ad.adId;
        clipBuilder.sequence = adIndex + 1;
        clipBuilder.endTime = breakTime;
        clipBuilder.duration = adTime;
        clipBuilder.skipOffset = ad.getSkipOffset();
        clipBuilder.iconBuilder = new AdvertBuilders.VastIconBuilder(adIcon);
        AdvertBuilders.ClickThroughBuilder clickThroughBuilder =
            new AdvertBuilders.ClickThroughBuilder();
        clickThroughBuilder.url = linearCreative == null ? null : linearCreative.getClickThrough();
        clipBuilder.clickThroughBuilder = clickThroughBuilder;
        breakBuilder.setClipBuilder(adIndex, clipBuilder);

        breakTime += adTime;
      }
      breakBuilder.breakId = sdkBreak.sourceUrl;
      breakBuilder.startTime = startTime;
      breakBuilder.duration = breakTime;
    }
    // The current active clip and break are passed along with the rebuilt array.
    manager.updateBreaks(session.activeClip, session.activeBreak, breakArrayBuilder.build());
  }

  /**
   * Returns the content position of the player relative to the current ad clip.
   *
   * @return player position relative to the ad, or -1 if no clip is active
   */
  @Override public final long getCurrentPosition() {
    long position = extension.doris.exoPlayer.getContentPosition();
    AdvertBreakClip clip = currentClip;
    return clip != null ? position - (clip.startTime + clip.endTime - timelineStart)
        : -1;
  }
}
