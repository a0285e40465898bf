package com.velnodex.admanagement;

import java.util.HashMap;
import java.util.Map;

/**
 * A named value of a VAST document (an ad's title, a creative's universal ad id, an icon's
 * width, a verification script...), with the attributes of its element.
 */
public final class VASTProperty {
  // CHECKSTYLE.OFF: VisibilityModifier - this is a final object
  public final String name;
  public final String value;
  /** The element's attributes; the parser adds more after construction. */
  public final Map<String, String> attributes = new HashMap<>();
  // CHECKSTYLE.ON: VisibilityModifier

  public VASTProperty(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public VASTProperty(String name, String value, String attributeName, String attributeValue) {
    this(name, value);
    attributes.put(attributeName, attributeValue);
  }
}
