package com.velnodex.admanagement;

/**
 * AnalyticBroker interface
 *
 * <p>This is an interface class for the analytic broker interface
 */
public interface AnalyticBroker {

  /**
   * Sends a tracking report for a creative.
   *
   * @param trackingReport Report to send.
   * @param creative Creative the tracking report belongs to.
   */
  void sendTracking(final TrackingReport trackingReport, final LinearCreative creative);

  /**
   * Tracks the given linear creative.
   *
   * @param linearCreative LinearCreative
   */
  void trackLinear(LinearCreative linearCreative);

  /**
   * Records a time for the given position.
   *
   * @param startPositionMs A position in milliseconds.
   * @param PlaylistDateTime A playlist date time string.
   * @return the recorded time.
   */
  long recordTime(final long startPositionMs, final String PlaylistDateTime);

  /**
   * Sends a report.
   *
   * @param trackingReport the tracking report to send.
   */
  void sendReport(final TrackingReport trackingReport);

  /**
   * Return the parsing errors object.
   *
   * @return ParsingErrors
   */
  ParsingErrors getParsingErrors();

  /**
   * Return the session properties.
   *
   * @return SessionProperties
   */
  Session.SessionProperties getSessionProperties();
}
