package com.velnodex.admanagement;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An Icon ClickFallback Image.
 *
 * <p>The IconClickFallbackImage class includes the properties, alternative text and resource of a
 * VAST Icon ClickFallback Image.
 */
public final class IconClickFallbackImage implements XmlValidation {
  /** The properties of the fallback image. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a constant object
  public final List properties;
  // CHECKSTYLE.ON: VisibilityModifier

  /**
   * The fallback image's alternateText property.
   */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a constant object
  public final String altText;
  // CHECKSTYLE.ON: VisibilityModifier

  /**
   * The fallback image's resource.
   */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a constant object
  public final Resource iconResource;

  // CHECKSTYLE.ON: VisibilityModifier

  /**
   * Builds an Icon ClickFallback Image instance.
   */
  public IconClickFallbackImage(
      final ArrayList parsedProperties,
      final String parsedAltText,
      final Resource parsedResource) {
    // Missing properties become an immutable empty list, so toString can loop without a null
    // check.
    this.properties = parsedProperties != null ? parsedProperties : Collections.EMPTY_LIST;
    this.altText = parsedAltText;
    this.iconResource = parsedResource;
  }

  /**
   * return a string representation for the fallback image and its properties.
   *
   * @return String
   */
  @Override
  public final String toString() {
    StringBuilder resultString = new StringBuilder();

    /* IconClickFallbackImage properties */
    if (!properties.isEmpty()) {
      // The heading is printed only when there is at least one property.
      resultString.append("\nIconClickFallbackImage Properties: ");
    }
    for (VASTProperty property : (List<VASTProperty>) this.properties) {
      resultString.append("\n").append(CustomStringBuilder.format(property));
    }

    // altText
    resultString.append("\nAlt Text: ").append(CustomStringBuilder.format(altText));

    // Icon Resource
    if (iconResource != null) {
      // The resource line is left out entirely when there is no resource, while the alt text line
      // is always printed.
      resultString.append("\nIcon Resource: ").append(CustomStringBuilder.format(iconResource));
    }

    return resultString.toString();
  }
}
