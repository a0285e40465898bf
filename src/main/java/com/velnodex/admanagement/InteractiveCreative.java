package com.velnodex.admanagement;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An interactive creative with its source, properties and, for SIMID, a tracking event.
 *
 * @see Creative
 */
public final class InteractiveCreative implements XmlValidation, CreativeEventHandler {

  /** The source of the interactive creative. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a final instance string
  public final String source;
  // CHECKSTYLE.ON: VisibilityModifier

  /** Parsed creative properties. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a final instance object
  public final List properties;
  // CHECKSTYLE.ON: VisibilityModifier

  /** List containing extra properties related to the interactive content. */
  public ArrayList extraProperties;

  /** The non-linear creatives of the advert that share this creative's apiFramework. */
  public List<NonLinearCreative> nonLinearCreatives;

  /**
   * A tracking report, only set when the apiFramework property of the creative is SIMID.
   */
  public final TrackingReport trackingEvent;

  /** a broker for sending analytic reports */
  public final AnalyticBroker broker;

  /**
   * Builds an interactive creative.
   * @param parsedSource : parsed source.
   * @param parsedProperties : parsed properties.
   * @param parsedBroker : parsed broker instance.
   * @param parsedTrackingEvents : parsed simid tracking event.
   */
  public InteractiveCreative(
      final String parsedSource,
      final ArrayList parsedProperties,
      final AnalyticBroker parsedBroker,
      final TrackingReport parsedTrackingEvents) {

    this.source = parsedSource;
    this.properties = parsedProperties != null ? parsedProperties : Collections.EMPTY_LIST;
    this.broker = parsedBroker;

    /* check the first apiFramework property for SIMID */
    TrackingReport simidTrackingEvent = null;
    // Only the first apiFramework property counts. The loop stops there even when its value is not
    // SIMID, so a later SIMID entry is ignored, and the match is case-sensitive, so "simid" does
    // not qualify.
    for (VASTProperty element : (List<VASTProperty>) this.properties) {
      if (element.name.equals("apiFramework")) {
        /* Only a SIMID creative keeps the tracking event */
        if (element.value.equals("SIMID")) {
          simidTrackingEvent = parsedTrackingEvents;
        }
        break;
      }
    }
    // This is null when there is no apiFramework property or its value is not SIMID. The passed
    // report is then dropped.
    this.trackingEvent = simidTrackingEvent;
  }

  /**
   * return a string representation for the Interactive creative and its properties.
   *
   * @return String
   */
  @Override
  public final String toString() {
    StringBuilder resultString =
        new StringBuilder("\nInteractiveCreative source:").append(source);

    if (!properties.isEmpty()) {
      resultString.append("\nProperties: ");
    }

    for (VASTProperty prop : (List<VASTProperty>) this.properties) {
      resultString.append("\n").append(CustomStringBuilder.format(prop));
    }

    // Only a SIMID creative keeps a tracking event, so only such a creative prints one.
    if (this.trackingEvent != null) {
      TrackingReport trackingReport = trackingEvent;
      String trackingReportString = "\n " + trackingReport.toString();
      String result =
          new StringBuilder()
              .append(CustomStringBuilder.format(trackingReportString))
              .toString();

      resultString.append("\nTracking event: ").append(result);
    }

    return resultString.toString();
  }
}
