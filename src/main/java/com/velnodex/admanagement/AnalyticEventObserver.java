package com.velnodex.admanagement;

/**
 * Events sent by session(s) to associated observers
 */
public interface AnalyticEventObserver {

  /**
   * Called when Session has started.
   *
   * @param sessionProperties : Session info.
   */
  void onSessionStart(Session sessionProperties);

  /**
   * Called with an adbreak.
   *
   * @param adBreak : adBreak data.
   * @param sessionProperties: Session data.
   */
  void onAdBreak(AdBreak adBreak, Session sessionProperties);

  /**
   * Called with an advert.
   *
   * @param advert : advert data.
   * @param sessionProperties : Session data.
   */
  void onAdvert(Advert advert, Session sessionProperties);

  /**
   * Called with a tracking event.
   *
   * @param trackingEventName : Tracking event name.
   * @param sessionProperties : Session data.
   */
  void onTrackingEvent(String trackingEventName, Session sessionProperties);

  /**
   * Called with a tracking error.
   *
   * @param error : TrackingErrors.
   */
  void onTrackingError(TrackingErrors.Error error);

  /**
   * Called when the session encounters an error.
   *
   * @param sessionError : SessionError.
   * @param sessionProperties: Session data.
   */
  void onSessionError(SessionError sessionError, Session sessionProperties);

  /**
   * Called when the session ends.
   *
   * @param sessionProperties: Session data.
   */
  void onSessionEnd(Session sessionProperties);

  /**
   * Called when a Session has timed out
   *
   * @param sessionProperties : The session the timeout was for
   */
  void onSessionTimeout(Session sessionProperties);

  /**
   * Called when the session is reset.
   *
   * @param sessionProperties: Session data.
   */
  void onSessionReset(Session sessionProperties);

  /**
   * Called when a break is cut short at the playhead: its following adverts are gone.
   *
   * @param sessionProperties : The session whose break was truncated
   */
  void onEarlyReturn(Session sessionProperties);

  /**
   * Called when the session's ad breaks have changed: a new analytics payload, or filled
   * placeholder breaks.
   *
   * @param sessionProperties : The session whose breaks changed
   */
  void onAnalyticsUpdated(Session sessionProperties);

  /** Session errors */
  enum SessionError {

    /** SessionError */
    TIMEOUT,
    /**
     * Adding or reordering constants changes ordinal() and the order of values(). Observers
     * receive these values through onSessionError.
     */
    UNRESOLVED_BREAK,
    PARSING_ERROR;
  }
}
