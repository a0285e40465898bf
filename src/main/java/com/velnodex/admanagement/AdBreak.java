package com.velnodex.admanagement;

import com.velnodex.admanagement.util.YoLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * An AdBreak is a collection of adverts placed at a given time offset.
 *
 * <p>An AdBreak is of one of these types:
 *
 * <ul>
 *   <li>LINEAR
 *   <li>NONLINEAR
 *   <li>DISPLAY
 * </ul>
 */
public final class AdBreak implements XmlValidation, AdBreakEventHandler {

  /** The type of this AdBreak; LINEAR when none was given. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a constant object
  public final BreakType breakType;
  // CHECKSTYLE.ON: VisibilityModifier

  /** Start position of the break in milliseconds, or -1 if it is unknown. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a constant value
  public final long startPosition;
  // CHECKSTYLE.ON: VisibilityModifier

  /** A list of the Adverts contained within this AdBreak. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public ArrayList<Advert> adverts = new ArrayList<>();
  // CHECKSTYLE.ON: VisibilityModifier

  /** The duration of the break in milliseconds. (Can be reassigned). */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance value
  public int duration;
  // CHECKSTYLE.ON: VisibilityModifier

  /** The position of the AdBreak within a stream, represented as a string. (Can be reassigned). */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance string
  public String position;
  // CHECKSTYLE.ON: VisibilityModifier

  /** Source URL of the break. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a constant value
  public final String sourceUrl;
  // CHECKSTYLE.ON: VisibilityModifier

  /** Optional custom data. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance value
  public String customData;
  // CHECKSTYLE.ON: VisibilityModifier

  /** Any tracking reports associated specifically with the AdBreak */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public Map trackingReports;
  // CHECKSTYLE.ON: VisibilityModifier

  /** A broker for sending analytic reports */
  public AnalyticBroker analyticBroker;

  /** The first parsing error recorded for this break, null when it parsed cleanly. */
  public ParsingErrors.Error error;

  /**
   * Creates an AdBreak.
   *
   * @param startPosition Time offset in milliseconds from playback start to this break.
   * @param duration Duration of the break in milliseconds
   * @param position Position string of the break
   * @param trackingReports A map holding the tracking reports associated with this break.
   * @param breakType The BreakType of the ad break, LINEAR if null.
   * @param sourceUrl Source URL of the break.
   * @param customData Optional custom data.
   */
  public AdBreak(
      final long startPosition,
      final int duration,
      final String position,
      final HashMap trackingReports,
      BreakType breakType,
      final String sourceUrl,
      final String customData) {
    // The caller's map is kept, not copied, so takeTrackingReport also removes entries from it.
    // The empty fallback map is immutable, but get on it always returns null, so remove is never
    // reached.
    this.startPosition = startPosition;
    this.duration = duration;
    this.trackingReports =
        trackingReports != null ? trackingReports : (Map) Collections.emptyMap();
    this.breakType = breakType != null ? breakType : BreakType.LINEAR;
    // Must follow the breakType assignment, because resolvePosition is given the defaulted type. A
    // null type with a non-zero start therefore resolves to "midroll".
    this.position = resolvePosition(position, startPosition, this.breakType);
    this.sourceUrl = sourceUrl;
    this.customData = customData;
  }

  /**
   * Resolves the position from the given position string. Ensures "position" values are lower
   * case, and infers the position when it is not one of preroll/midroll/postroll.
   *
   * @param position the given position string
   * @param startPosition start position of the break in milliseconds
   * @param breakType type of the break
   * @return the resolved position
   */
  public static String resolvePosition(
      final String position, final long startPosition, final BreakType breakType) {
    // Examples: ("PostRoll", 9000, LINEAR) gives "postroll"; (null, 0, DISPLAY) gives "preroll";
    // (null, -1, LINEAR) gives "midroll"; ("x", 5000, NONLINEAR) gives "unknown". A null position
    // fails all three equalsIgnoreCase checks, so it is inferred.
    String result;

    /* If position is specified, use it */
    if (("preroll".equalsIgnoreCase(position))
        || ("midroll".equalsIgnoreCase(position))
        || ("postroll".equalsIgnoreCase(position))) {
      result = position.toLowerCase();
    } else { /* Position not set, fallback to inference */
      // A zero start is checked before the break type, so a break of any type at zero is a
      // preroll.
      if (startPosition == 0) {
        result = "preroll";
      } else if (breakType == BreakType.LINEAR) {
        result = "midroll";
      } else {
        result = "unknown";
      }
    }

    return result;
  }

  /**
   * Finds the Advert in this AdBreak that is running at the given offset.
   *
   * @param offset The time offset in milliseconds
   * @return An active ad at the given offset
   */
  public final Advert getAdvertAt(final long offset) {
    Advert result = null;

    // Each advert covers the half-open range [offset, offset + duration). With back-to-back
    // adverts the shared boundary belongs to the later one, and a zero-length advert never
    // matches. The first match in list order wins, and the result is null when no advert covers
    // the offset.
    for (final Advert ad : adverts) {
      if ((ad.offset <= offset) && (offset < ad.offset + ad.linear.duration)) {
        result = ad;
        break;
      }
    }

    return result;
  }

  /**
   * Removes and returns the matching tracking report from the tracking reports list.
   *
   * @param eventName the name of the tracking event.
   */
  public final TrackingReport takeTrackingReport(final String eventName) {
    // A report is removed as it is read, so it can be taken only once. A second call with the same
    // name returns null.
    final TrackingReport result = (TrackingReport) trackingReports.get(eventName);
    if (result != null) {
      trackingReports.remove(eventName);
    }
    return result;
  }

  public final boolean hasActiveAdvert() {
    for (final Advert ad : adverts) {
      if (ad.active) {
        return true;
      }
    }

    return false;
  }

  public final boolean isValid() {
    // A LINEAR break with an unknown start is invalid whatever it holds. Any other break is valid
    // once it has adverts, tracking reports or custom data, so a non-linear break with start -1
    // can still be valid.
    boolean result = true;

    /* A LINEAR break must have a defined start position */
    if ((this.breakType == BreakType.LINEAR) && (startPosition == -1)) {
      YoLog.errorChunked(
          Constant.getLogTag(), "Linear AdBreak is invalid - start position is unknown");
      result = false;
    } else if (!adverts.isEmpty() || !trackingReports.isEmpty() || customData != null) {
      result = true;
    } else {

      result = false;
    }
    return result;
  }

  @Override
  public final String toString() {
    final String string =
        String.format(
            "%n--- AdBreak ---"
                + "%n breakType:%s start:%d milliseconds, duration:%d, position:%s%n"
                + " Number of adverts:%d",
            breakType.getValue(), startPosition, duration, position, adverts.size());

    return string;
  }

  /** The break type */
  public enum BreakType {
    LINEAR,
    NONLINEAR,
    DISPLAY;

    public String getValue() {
      String result = name();
      // Locale.ROOT gives the same result under every default locale, e.g. LINEAR gives "linear".
      result = result.toLowerCase(Locale.ROOT);
      return result;
    }
  }
}
