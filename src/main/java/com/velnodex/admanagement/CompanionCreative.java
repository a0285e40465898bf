package com.velnodex.admanagement;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A companion creative with its properties, resources, click data and tracking events.
 *
 * @see Creative
 * @see Resource
 */
public final class CompanionCreative extends Creative {
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  /** The companion's properties. */
  public final List properties;
  // CHECKSTYLE.ON: VisibilityModifier

  /** The alternative text of the companion. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance String
  public final String altText;
  // CHECKSTYLE.ON: VisibilityModifier

  /** The resources of the companion keyed by resource type. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final EnumMap resources = new EnumMap(Resource.ResourceType.class);
  // CHECKSTYLE.ON: VisibilityModifier

  /** Click data for the companion ad */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final VideoClicks clicks;
  // CHECKSTYLE.ON: VisibilityModifier

  /** The tracking events of the companion. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance Map, a list of tracked events
  public final Map trackingEvents;
  // CHECKSTYLE.ON: VisibilityModifier

  /** The contents of CompanionAd extensions */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public XmlNode extensions;
  // CHECKSTYLE.ON: VisibilityModifier

  /** a broker for sending analytic reports */
  public final AnalyticBroker broker;

  /**
   * Builds Companion Ad instances with their associated supporting Objects
   *
   * @param parsedData : Parsed data
   * @param parsedClicks : Parsed clicks data
   * @param parsedResources : Parsed resources data
   * @param parsedTrackingEvents : Parsed tracking events data
   * @param parsedBroker : Parsed broker instance
   */
  public CompanionCreative(AnalyticParser.CreativeData parsedData,
      VideoClicks parsedClicks,
      ArrayList parsedResources,
      HashMap parsedTrackingEvents,
      AnalyticBroker parsedBroker) {

    super(parsedData);

    this.properties = parsedData.properties != null ? parsedData.properties : Collections.EMPTY_LIST;
    this.altText = parsedData.altText;
    // Missing tracking events become an immutable empty map, and missing clicks become an empty
    // VideoClicks, so toString can format clicks without a null check.
    this.trackingEvents =
        parsedTrackingEvents != null ? parsedTrackingEvents : Collections.EMPTY_MAP;
    this.clicks = parsedClicks != null ? parsedClicks : new VideoClicks();
    this.broker = parsedBroker;

    /* need to convert the results into the enum keyed hashmap */
    for (Resource resource : (ArrayList<Resource>) parsedResources) {
      this.resources.put(resource.resourceType, resource);
    }

    this.extensions = parsedData.companionExtensionNode;
  }

  /**
   * @return Generates a string representing the properties, resources and click through
   *     information.
   */
  @Override
  public final String toString() {
    final StringBuilder resultString = new StringBuilder("\n--- Companion ---\n");

    for (VASTProperty property : (List<VASTProperty>) this.properties) {
      resultString.append("\n").append(CustomStringBuilder.format(property));
    }
    final String altTextString = "\nAlt Text: " + this.altText;
    resultString.append(CustomStringBuilder.format(altTextString));
    resultString.append(CustomStringBuilder.format(this.clicks));

    // EnumMap iterates in ResourceType declaration order, not in parse order.
    for (Map.Entry resource :  (Set<Map.Entry>)resources.entrySet()) {
     resultString.append("\n").append(CustomStringBuilder.format(resource.getValue()));
    }

    // The base Creative description is appended last.
    resultString.append(super.toString());

    return resultString.toString();
  }
}
