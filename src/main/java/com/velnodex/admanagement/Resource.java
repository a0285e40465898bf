package com.velnodex.admanagement;

import android.text.TextUtils;

/**
 * A creative's or icon's resource: a static resource (with its MIME creativeType), an HTML
 * resource (possibly XML-encoded) or an IFrame URL.
 */
public final class Resource {

  /** The three resource elements of VAST. */
  public enum ResourceType {
    STATIC,
    HTML,
    IFRAME
  }

  // CHECKSTYLE.OFF: VisibilityModifier - this is a final object
  public final ResourceType resourceType;
  public final String creativeType;
  public final boolean xmlEncoded;
  /** Set by the parser for the resource of an icon's click fallback image. */
  public boolean isFallbackImage;
  // CHECKSTYLE.ON: VisibilityModifier

  private final String value;

  /** A static resource of the given MIME type. */
  public Resource(String value, String creativeType) {
    this.value = value;
    this.resourceType = ResourceType.STATIC;
    this.creativeType = creativeType;
    this.xmlEncoded = false;
  }

  /** An HTML resource. */
  public Resource(String value, boolean xmlEncoded) {
    this.value = value;
    this.resourceType = ResourceType.HTML;
    this.creativeType = null;
    this.xmlEncoded = xmlEncoded;
  }

  /** An IFrame resource. */
  public Resource(String value) {
    this.value = value;
    this.resourceType = ResourceType.IFRAME;
    this.creativeType = null;
    this.xmlEncoded = false;
  }

  public String getValue() {
    return value;
  }

  /**
   * A resource needs a value; a static one also its creativeType, which must be an image type
   * for a click fallback image.
   */
  public boolean isValid() {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    if (resourceType != ResourceType.STATIC) {
      return true;
    }
    if (TextUtils.isEmpty(creativeType)) {
      return false;
    }
    return !isFallbackImage || creativeType.startsWith("image/");
  }

  @Override
  public String toString() {
    return resourceType + (creativeType != null ? " (" + creativeType + ")" : "") + ": " + value;
  }
}
