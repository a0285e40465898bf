package com.velnodex.admanagement;

import java.util.AbstractMap;
import java.util.Map;

/** Holds constants for the library and inside the classes' scope */
public class Constant {

  /** The HTTP user agent, falling back to the SDK name when none is set */
  public static final String userAgent =
      System.getProperty("http.agent") != null
          ? System.getProperty("http.agent")
          : "Velnodex SDK/3.0";

  /**
   * Linear events are a list of events related to standard linear tracking.
   *
   * <p>This list is not used to enforce the valid name of a tracking event to a defined list but
   * can be used as a helper to identify what event allowable.
   */
  public static final String[] trackingEventNames = {
    "loaded",
    "start",
    "firstQuartile",
    "midpoint",
    "thirdQuartile",
    "complete",
    "progress",
    "mute",
    "unmute",
    "pause",
    "resume",
    "rewind",
    "playerExpand",
    "playerCollapse",
    "closeLinear",
    "skip",
    "otherAdInteraction"
  };

  /**
   * Creative view events.
   *
   * <p>This list is not used to enforce the valid name of a tracking event to a defined list but
   * can be used as a helper to identify what event allowable.
   */
  public static final String[] creativeViewEvents = {"creativeView"};

  /**
   * AdVerification events are a list of events related to AdVerification tracking.
   *
   * <p>This list is not used to enforce the valid name of a tracking event to a defined list but
   * can be used as a helper to identify what event allowable.
   */
  public static final String[] verificationEvents = {"verificationNotExecuted"};

  /**
   * SIMID events are a list of events related to SIMID tracking.
   *
   * <p>This list is not used to enforce the valid name of a tracking event to a defined list but
   * can be used as a helper to identify what event allowable.
   */
  public static final String[] interactiveEvents = {"interactiveStart"};

  /**
   * Break events are a list of events related to break tracking.
   *
   * <p>This list is not used to enforce the valid name of a tracking event to a defined list but
   * can be used as a helper to identify what event allowable.
   */
  public static final String[] breakEvents = {"breakStart", "breakEnd"};

  /**
   * Companion events are a list of events related to standard companion creative tracking.
   *
   * <p>This list is not used to enforce the valid name of a tracking event to a defined list but
   * can be used as a helper to identify what event allowable.
   */
  public static final String[] companionEvents = {
    "creativeView",
    "mute",
    "unmute",
    "pause",
    "resume",
    "rewind",
    "skip",
    "playerExpand",
    "playerCollapse",
    "adExpand",
    "adCollapse",
    "minimize",
    "overlayViewDuration",
    "acceptInvitation",
    "close",
    "otherAdInteraction"
  };

  /** Aliases mapping event names to the event names they stand for. */
  public static final Map eventAliases =
      Map.ofEntries(
          new AbstractMap.SimpleEntry<String, String>("creativeView", "start"),
          new AbstractMap.SimpleEntry<String, String>("fullscreen", "playerExpand"),
          new AbstractMap.SimpleEntry<String, String>("exitFullscreen", "playerCollapse"),
          new AbstractMap.SimpleEntry<String, String>("expand", "playerExpand"),
          new AbstractMap.SimpleEntry<String, String>("collapse", "playerCollapse"));

  /**
   * Response error codes
   *
   * <ul>
   *   <li>0 = No error has occurred
   *   <li>-1 Connection failed or host not resolvable
   *   <li>-2 Read timeout or read stream error
   *   <li>-3 Malformed url
   *   <li>-21 Fallback url
   * </ul>
   */
  public enum ResponseErrorCode {
    NONE,
    ERR_MALFORMED_URL,
    ERR_CONNECTION_FAILED,
    ERR_UNRESOLVABLE_HOST,
    ERR_READ_TIMEOUT,
    ERR_READ_STREAM,
    ERR_FALLBACK_URL;

    /** Returns the integer code of this error */
    public int getValue() {
      // Some constants share a code: both read errors give -2, and both connection and host errors
      // give -1. The number alone cannot tell these apart.
      switch (this) {
        case ERR_MALFORMED_URL:
          return -3;
        case ERR_READ_STREAM:
        case ERR_READ_TIMEOUT:
          return -2;
        case ERR_UNRESOLVABLE_HOST:
        case ERR_CONNECTION_FAILED:
          return -1;
        case ERR_FALLBACK_URL:
          return -21;
        // NONE gives 0, and so does any constant added without its own case.
        default:
          return 0;
      }
    }
  }

  /** Events marking the playback progress of a linear creative. */
  public static final String[] progressEvents = {
    "start",
    "firstQuartile",
    "midpoint",
    "thirdQuartile",
    "complete",
    "progress"
  };

  /** Builds a log tag from the calling file, method and line number */
  public static String getLogTag() {
    // Frame 0 is this method and frame 1 its direct caller, so index 2 names the method one level
    // above that caller. Calling this from a different depth changes which frame is named, and at
    // least three frames must exist.
    final StackTraceElement[] stackTraceElements = (new Throwable()).fillInStackTrace().getStackTrace();
    return "YoAdManagement:" +
            stackTraceElements[2].getFileName() +
            ":" +
            stackTraceElements[2].getMethodName() +
            ":" +
            stackTraceElements[2].getLineNumber();
  }
}
