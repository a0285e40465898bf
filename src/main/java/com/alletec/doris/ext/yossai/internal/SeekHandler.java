package com.alletec.doris.ext.yossai.internal;

import android.annotation.SuppressLint;
import android.os.Handler;

import es.lorretec.media3.common.AdPlaybackState;
import es.lorretec.media3.common.C;
import es.lorretec.media3.common.util.Log;

@SuppressLint("DefaultLocale")
public class SeekHandler {

  public final YoTimeManager timeManager;
  public boolean seekSuppressed;
  /**
   * A start of the media3 unset time marks a skip found by findSkippableFragment. Such a seek is
   * never timer-driven.
   */
  public YoTimeManager.YoTimeFragment pendingSeek;
  public final Runnable seekRunnable;
  public final Handler handler;
  public long lastSeekTime;

  public SeekHandler(YoTimeManager timeManager) {
    this.timeManager = timeManager;
    // The timer runs the seek of the pending fragment.
    seekRunnable = this::performSeek;
    handler = new Handler();
  }

  /**
   * Returns whether there is a pending seek operation that has an unknown start time.
   */
  public final boolean hasUnknownStart() {
    return pendingSeek != null && pendingSeek.startTime == C.TIME_UNSET;
  }

  /**
   * Returns whether there is a pending seek operation with a known start time and seeking is not
   * suppressed.
   */
  public final boolean isSeekPending() {
    return !seekSuppressed && pendingSeek != null && pendingSeek.startTime != C.TIME_UNSET;
  }

  /** Seeks to the end of the {@link #pendingSeek}. */
  public final void performSeek() {
    // Removes every queued callback, so the timer cannot fire a second seek after this one.
    handler.removeCallbacksAndMessages(null);
    YoTimeManager.YoTimeFragment seek = pendingSeek;
    if (seek == null) {
      return;
    }
    // 200 ms margin past the fragment end when its start is known
    long seekTime = seek.endTime + (hasUnknownStart() ? 0 : 200);

    long clampPosition = timeManager.clampSeekPosition(seekTime);
    timeManager.getPlayer().seekTo(clampPosition);
    String.format("Perform seek [%.3f, %.3f], %s, seekTo %.3f",
        hasUnknownStart() ? -1 : pendingSeek.startTime / 1000f,
        pendingSeek.endTime / 1000f, timeManager.timelineHandler.timelineLabel, clampPosition / 1000f);
    Log.getLogLevel();
    // Post-roll handling receives the unclamped seek time.
    timeManager.handlePostRollSkip(seekTime, true);
  }

  /**
   * Finds the ad group fragment to skip when moving from {@code positionMs} to {@code endTimeMs}.
   * If one is found, a pending seek with an unknown start time that ends at {@code rangeBeginMs} is
   * set.
   *
   * @param positionMs period playback position.
   * @return a pending skip seek if any, {@code null} otherwise
   */
  public final YoTimeManager.YoTimeFragment findSkippableFragment(
      long positionMs, long endTimeMs, long rangeBeginMs) {
    // Live streams never skip ads.
    if (timeManager.isLive()) {
      return null;
    }
    YoTimeManager.YoTimeFragment target = null;
    AdPlaybackState adPlaybackState = timeManager.adPlaybackState;
    int totalAdGroupCount = adPlaybackState == null ? 0 : adPlaybackState.adGroupCount;
    if (totalAdGroupCount != 0 && positionMs < endTimeMs) {
      // Positions are scaled to microseconds to compare with group times; 5000 becomes 5,000,000.
      positionMs *= 1000;
      endTimeMs *= 1000;
      // The scan runs from the last group backward. It skips empty groups and those starting after
      // endTimeMs, and stops at the first group whose fragment is non-null. The scan also stops
      // when positionMs is not below computeBreakDuration for that group.
      for (int i = totalAdGroupCount - 1; i >= 0; i--) {
        AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(i);
        if (adGroup.count < 1 || endTimeMs < adGroup.timeUs) continue;
        if (positionMs >= YoTimeManager.computeBreakDuration(adGroup)) break;
        YoTimeManager.YoTimeFragment fragment = YoTimeManager.toFragment(adGroup);
        if (fragment != null) {
          target = fragment;
          break;
        }
      }
    }
    if (target != null) {
      // The pending seek ends at rangeBeginMs, not at the fragment's end. Its unknown start keeps
      // isSeekPending false.
      pendingSeek = new YoTimeManager.YoTimeFragment(C.TIME_UNSET, rangeBeginMs, true);
    }
    return target;
  }

  /**
   * Setup {@link #pendingSeek}. Note that you must call it before {@link #scheduleSeekTimer}, i.e.
   * when the player is moving forward (playing).
   */
  public final void setupPendingSeek(long elapsedRealtime) {
    // Queued seeks and the previous pending seek are dropped. If no group qualifies, pendingSeek
    // stays null.
    handler.removeCallbacksAndMessages(null);
    pendingSeek = null;
    AdPlaybackState adPlaybackState = timeManager.adPlaybackState;
    int totalAdGroupCount = adPlaybackState == null ? 0 : adPlaybackState.adGroupCount;
    YoTimeManager.YoTimeFragment fragment = null;
    long positionUs = elapsedRealtime * 1000;
    for (int i = 0; i < totalAdGroupCount; i++) {
      AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(i);
      if (adGroup.count < 1 || positionUs > adGroup.timeUs) continue;
      int firstUnPlayedIndex = adGroup.getNextAdIndexToPlay(-1);
      // Index 0 means nothing before it to skip. For a group at 60,000,000 with ads of 15,000,000
      // and 30,000,000 and index 2, the fragment is [60000, 105000].
      if (firstUnPlayedIndex != 0 && firstUnPlayedIndex <= adGroup.count) {
        long sum = adGroup.timeUs;
        for (int index = 0; index < firstUnPlayedIndex; index++) {
          sum += adGroup.durationsUs[index];
        }
        fragment = new YoTimeManager.YoTimeFragment(adGroup.timeUs / 1000, sum / 1000, true);
      }
      // Only the first non-empty group at or after the position is examined, whether or not it
      // gives a fragment.
      break;
    }
    pendingSeek = fragment;
    String.format("Setup pending seek [%.3f, %.3f] while playing, %s",
        fragment == null ? -1 : fragment.startTime / 1000f,
        pendingSeek != null ? pendingSeek.endTime / 1000f : -1,
        timeManager.timelineHandler.timelineLabel);
    Log.getLogLevel();
    if (isSeekPending()) {
      scheduleSeekTimer(elapsedRealtime);
    }
  }

  /**
   * Schedules the seek of {@link #pendingSeek} 200 ms before its start time, or performs it at once
   * when that time has already passed.
   */
  public final void scheduleSeekTimer(long elapsedRealtime) {
    lastSeekTime = C.TIME_UNSET;
    // pendingSeek must be non-null. With a start of 60000 and a time of 59500, the delay is 300;
    // at 59900 it is -100 and the seek runs at once.
    long delay = pendingSeek.startTime - elapsedRealtime - 200;
    if (delay <= 0) {
      performSeek();
    } else {
      handler.postDelayed(seekRunnable, delay);
      String.format(
          "Setup seek timer for skipping watched ads, delay %.3f, pending seek [%.3f, %.3f], %s",
          delay / 1000f, pendingSeek.startTime / 1000f, pendingSeek.endTime / 1000f,
          timeManager.timelineHandler.timelineLabel);
      Log.getLogLevel();
    }
  }
}
