package com.velnodex.admanagement;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An industry icon of a VAST document, with its properties, resources, click data and click
 * fallback images.
 */
public final class IndustryIcon implements XmlValidation, CreativeEventHandler {
  /** The icon's properties. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a final object
  public final List<VASTProperty> properties;
  // CHECKSTYLE.ON: VisibilityModifier

  /** map of resources per resource type. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a final object
  public final EnumMap resources = new EnumMap(Resource.ResourceType.class);
  // CHECKSTYLE.ON: VisibilityModifier

  /** Contain the Click through URL for the industry icon. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a final object
  public final VideoClicks clicks;
  // CHECKSTYLE.ON: VisibilityModifier

  /** A list containing the industry icon fallback images. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a final object
  public final List fallbackImages;
  // CHECKSTYLE.ON: VisibilityModifier

  /** A broker for sending analytic reports */
  public final AnalyticBroker broker;

  /**
   * Icon ad entity.
   * @param parsedProperties : List of icon properties.
   * @param parsedResources : List of icon resources.
   * @param parsedClicks : Parsed clicks.
   * @param parsedFallbackImages : List of IconClickFallbackImages
   * @param parsedBroker : The current broker for sending the tracking calls.
   */
  public IndustryIcon(
      final ArrayList parsedProperties,
      final ArrayList parsedResources,
      final VideoClicks parsedClicks,
      final ArrayList parsedFallbackImages,
      final AnalyticBroker parsedBroker) {
    this.properties = parsedProperties != null ? parsedProperties : Collections.EMPTY_LIST;
    // A missing VideoClicks is replaced by an empty one, so getClickThrough and toString never
    // dereference a null clicks object.
    this.clicks = parsedClicks != null ? parsedClicks : new VideoClicks();
    this.fallbackImages = parsedFallbackImages != null ? parsedFallbackImages : Collections.EMPTY_LIST;
    this.broker = parsedBroker;

    /* Populate resources */
    if (parsedResources != null) {
      for (Resource resource : (ArrayList<Resource>) parsedResources) {
        // Only one resource per type is kept, and a later resource of the same type replaces an
        // earlier one.
        this.resources.put(resource.resourceType, resource);
      }
    }
  }

  /**
   * @return The click through url associated with the icon.
   */
  public final String getClickThrough() {
    return this.clicks.clickThroughUrl;
  }

  /**
   * return the Icon clicks with the fallback images and the resources.
   *
   * @return String
   */
  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder();

    /* Icon clicks */
    result.append(this.clicks.toString());

    /* Icon attributes */
    if (!properties.isEmpty()) {
      result.append("\nIcon Properties: ");
    }
    for (VASTProperty property : this.properties) {
      result.append("\n").append(CustomStringBuilder.format(property));
    }

    if (!resources.isEmpty()) {
      result.append("\nIcon Resource(s): ");
    }
    // EnumMap iterates in ResourceType declaration order, not in parse order.
    for (Map.Entry entry : ((Set<Map.Entry>) this.resources.entrySet())) {
      result.append("\n").append(CustomStringBuilder.format(entry.getValue()));
    }

    /* IconClickFallbackImages */
    if (!fallbackImages.isEmpty()) {
      result.append("\nIcon Click Fallback Images: ");
    }
    for (IconClickFallbackImage image : (List<IconClickFallbackImage>) this.fallbackImages) {
      result.append("\n").append(CustomStringBuilder.format(image));
    }

    return result.toString();
  }
}
