package com.velnodex.admanagement;

import android.text.TextUtils;

import com.velnodex.admanagement.util.ConversionUtils;
import com.velnodex.admanagement.util.CustomStringBuilder;
import com.velnodex.admanagement.util.YoLog;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Advert containing all parsed VAST information.
 *
 * <p>An Advert item can be filler only or contain various Creative types.
 */
public final class Advert implements XmlValidation, AdvertEventHandler {

  public static final int NONE;

  static {
    NONE = 0;
    /* Display names of the viewable events */
    final EnumMap viewableEventNames = new EnumMap(AdvertEventHandler.ViewableEvent.class);
    viewableEventNames.put(AdvertEventHandler.ViewableEvent.VIEWABLE, "Viewable");
    viewableEventNames.put(AdvertEventHandler.ViewableEvent.NOT_VIEWABLE, "NotViewable");
    viewableEventNames.put(AdvertEventHandler.ViewableEvent.VIEW_UNDETERMINED, "ViewUndetermined");
  }

  /** The identifier of this ad, the part of the parsed id after "_YO_"; empty if absent. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final String adId;

  // CHECKSTYLE.ON: VisibilityModifier

  /** The properties of this ad. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final List properties;
  // CHECKSTYLE.ON: VisibilityModifier

  /** Progress events keyed by their millisecond offset within the linear creative. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final TreeMap<Integer, String> progressEvents = new TreeMap<>();
  // CHECKSTYLE.ON: VisibilityModifier

  /** Attribute map of this ad. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final HashMap<String, String> attributes = new HashMap<>();
  // CHECKSTYLE.ON: VisibilityModifier

  /** A creative asset containing Linear creative info. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final LinearCreative linear;

  // CHECKSTYLE.ON: VisibilityModifier

  /** Whether this Advert is active. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance boolean
  public boolean active;

  // CHECKSTYLE.ON: VisibilityModifier

  /** Indicates if this ad is a filler; its description then holds only the duration. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final boolean filler;

  // CHECKSTYLE.ON: VisibilityModifier

  /** Offset in milliseconds from the beginning of the break to the beginning of the ad */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance value
  public long offset;

  // CHECKSTYLE.ON: VisibilityModifier

  /** The ad system of this ad, the part of the parsed id before "_YO_"; empty if absent. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final String adSystem;

  // CHECKSTYLE.ON: VisibilityModifier

  /** Whether viewability has been reported for this ad. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance boolean
  public boolean viewableReported;

  /** Set once the parser has given the advert its offset, broker and progress events. */
  public boolean prepared;

  // CHECKSTYLE.ON: VisibilityModifier

  /** An integer that indicates the playback order of this ad. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance value
  public final int sequence;

  // CHECKSTYLE.ON: VisibilityModifier

  /** Optional value of the Ad Type. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance String
  public final String adType;

  // CHECKSTYLE.ON: VisibilityModifier

  /**
   * When set the duration of this ad is reported as zero and its linear creative is left out of
   * its description.
   */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance boolean
  public final boolean wrapper;

  // CHECKSTYLE.ON: VisibilityModifier

  /** Impression reports of this ad. */
  public TrackingReport impressions;

  /** Error reports of this ad. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final TrackingReport errors;
  // CHECKSTYLE.ON: VisibilityModifier

  /** Tracking viewable reports for this ad */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final Map viewableImpressions;
  // CHECKSTYLE.ON: VisibilityModifier

  /** A broker for sending analytic reports */
  public AnalyticBroker broker;

  /** The extension node of this ad. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final XmlNode extensions;
  // CHECKSTYLE.ON: VisibilityModifier

  /**
   * The wrapper lineage of this ad. It is null unless every wrapper in the chain has properties.
   */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final AdvertWrapper lineage;
  // CHECKSTYLE.ON: VisibilityModifier

  /** Builds an Advert from parsed advert data. */
  public Advert(final AnalyticParser.AdvertData parsedAdvert) {

    /* Without an id both identifiers stay empty */
    if (parsedAdvert.id == null) {
      adId = "";
      adSystem = "";
    } else {
      /* An id has the format ${adSystem}_YO_${adId} */
      String[] adIdSplit = parsedAdvert.id.split("_YO_");
      if (adIdSplit.length == 2) {
        adSystem = adIdSplit[0];
        adId = adIdSplit[1];
      } else {
        adId = "";
        adSystem = "";
      }
    }

    // Missing lists and maps are replaced by immutable empty ones, so getProperty and toString can
    // loop over them without null checks.
    this.properties = parsedAdvert.properties != null ? parsedAdvert.properties : Collections.EMPTY_LIST;

    /* creatives */
    this.linear = parsedAdvert.linearCreative;
    // Empty NonLinearAds and CompanionAds stand in for missing ones, so toString can always format
    // them.
    this.nonLinear = parsedAdvert.nonLinearAds != null ? parsedAdvert.nonLinearAds : new NonLinearAds();
    this.companions = parsedAdvert.companionAds != null ? parsedAdvert.companionAds : new CompanionAds();

    /* impression reports */
    this.impressions = parsedAdvert.impressionReport;

    /* error reports */
    this.errors = parsedAdvert.errorReport;

    // toString calls size() on this map and formats the verifications without null checks, so both
    // need non-null defaults.
    this.viewableImpressions = parsedAdvert.viewableReports != null ? parsedAdvert.viewableReports : Collections.EMPTY_MAP;
    this.verifications = parsedAdvert.verifications != null ? parsedAdvert.verifications : Collections.EMPTY_LIST;    this.sequence = parsedAdvert.sequence;

    this.adType = parsedAdvert.adType;
    this.wrapper = parsedAdvert.nonLinear;
    this.filler = parsedAdvert.filler;

    /* The lineage is kept only when every wrapper in the chain has properties */
    AdvertWrapper ancestor = parsedAdvert.wrapper;
    // The walk stops at the first wrapper without properties. ancestor reaches null only when
    // every link in the chain has properties.
    while (ancestor != null && !ancestor.properties.isEmpty()) {
      ancestor = ancestor.previous;
    }
    // An absent chain also leaves the lineage null.
    if (parsedAdvert.wrapper != null && ancestor == null) {
      lineage = parsedAdvert.wrapper;
    } else {
      lineage = null;
    }

    this.extensions = parsedAdvert.adExtensionNode;

    // The broker stays null until a caller assigns one.
    broker = null;
    active = false;
    viewableReported = false;
  }

  /**
   * Registers a progress event at the given fraction of the linear duration. When that millisecond
   * offset is already taken the next free one is used.
   *
   * @param eventName the event to add
   * @param percentile fraction of the linear duration at which the event occurs.
   */
  public final void addProgressEvent(final String eventName, double percentile) {
    // Requires a non-null linear creative. The cast truncates, e.g. 0.25 of a 30001 ms creative
    // gives 7500.
    final int milliseconds = (int) (percentile * this.linear.duration);

    int nearMiss = milliseconds;

    /* Add event as a progress event and increase offset until we find an insertion point */
    while (progressEvents.containsKey(nearMiss)) {
      nearMiss++;
    }

    progressEvents.put(nearMiss, eventName);
  }

  /** The duration of the Advert in milliseconds; zero when the wrapper flag is set. */
  public final long getDuration() {
    long result = 0;

    if (!wrapper) {
      result = linear.duration;
    }

    return result;
  }

  /**
   * Returns the first property with the given name.
   *
   * @param propertyId property name
   * @return the property, else null
   */
  public final VASTProperty getProperty(final String propertyId) {
    // The first match wins. A null propertyId matches nothing and returns null, and each
    // property's name must be non-null.
    for (VASTProperty prop : (List<VASTProperty>) properties) {
      if (prop.name.equals(propertyId)) {
        return prop;
      }
    }
    return null;
  }

  /**
   * The skip offset of the linear creative in milliseconds, given either as a percentage of its
   * duration or as a time string.
   *
   * @return the skip offset, or -1 if it is absent or invalid
   */
  public final long getSkipOffset() {
    // Requires a non-null linear creative.
    final String skipOffset = linear.skipOffset;
    if (TextUtils.isEmpty(skipOffset)) {
      return -1;
    }
    // "25%" of a 20000 ms creative gives 5000, and "12.5%" of 10000 ms gives 1250 after rounding
    // half up. Only the last character is stripped before parsing.
    if (skipOffset.contains("%")) {
      final String percentage = skipOffset.substring(0, skipOffset.length() - 1);
      Double value = null;
      try {
        value = Double.parseDouble(percentage);
      } catch (Exception e) {
        // value stays null and the skip offset is reported as invalid
      }
      if (value != null) {
        return Math.round(value.doubleValue() * linear.duration / 100.0);
      }
      YoLog.warnChunked(Constant.getLogTag(), "Invalid skipoffset string: ".concat(skipOffset));
      return -1;
    }
    return ConversionUtils.parseTimeOffset(-1, skipOffset);
  }

  /** Non Linear ads of this Advert. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final NonLinearAds nonLinear;
  // CHECKSTYLE.ON: VisibilityModifier

  /** Companion Ads associated with this Advert. */
  // CHECKSTYLE.OFF: VisibilityModifier - this is a instance object
  public final CompanionAds companions;
  // CHECKSTYLE.ON: VisibilityModifier

  /**
   * A list of Verification Vendors for this advert
   */
  public final List<AdVerification> verifications;

  /**
   * Describes the advert with its reports and creatives.
   *
   * @return String
   */
  @Override
  public final String toString() {
    /* A filler only describes its duration */
    if (filler) {
      return "\n--- Advert ---\n - Filler duration:"
          + getDuration()
          + "\n";
    } else {

      final StringBuilder impressionsString = new StringBuilder();
      final StringBuilder errorsString = new StringBuilder();
      final StringBuilder resultString = new StringBuilder();

      /* Display impressions */
      impressionsString.append("\n* Impression(s):");
      // A missing impression report prints "NONE" right after the heading. An empty one prints the
      // heading alone.
      if (impressions != null) {
        for (final String url : Collections.unmodifiableList(impressions.urls)) {
          impressionsString.append(CustomStringBuilder.format("\n - " + url));
        }
      } else {
        impressionsString.append("NONE");
      }

      final StringBuilder viewableImpressionString = new StringBuilder();
      if (viewableImpressions.size() > 0) {
        for (Iterator iterator = viewableImpressions.entrySet().iterator(); iterator.hasNext(); ) {
          final Map.Entry entry = (Map.Entry) iterator.next();
          viewableImpressionString.append(CustomStringBuilder.format("\n " + entry.toString()));
        }
      } else {
        viewableImpressionString.append("NONE");
      }
      final StringBuilder viewableString = new StringBuilder("\n* Viewable Impression(s):");
      viewableString.append(viewableImpressionString.toString());

      final StringBuilder verificationsString = new StringBuilder("\n* Ad Verification(s):");
      // The verifications list is formatted as one object rather than item by item.
      verificationsString.append(CustomStringBuilder.format(verifications));

      /* errors */
      errorsString.append("\n* Error(s):");
      if (errors != null) {
        for (final String error : Collections.unmodifiableList(errors.urls)) {
          errorsString.append(CustomStringBuilder.format("\n - " + error));
        }
      } else {
        errorsString.append("NONE");
      }

      /* ad */
      resultString
          .append("\n--- Advert ---\n")
          .append(" ID:")
          .append(adId)
          .append("(")
          .append(adSystem)
          .append(")")
          .append(" duration:")
          .append(getDuration())
          .append(" sequence:")
          .append(sequence)
          .append(" adtype:")
          .append(adType)
          .append(" isActive:")
          .append(active);

      /* ad properties */
      for (VASTProperty adMetadataItem : (List<VASTProperty>) properties) {
        resultString.append("\n").append(CustomStringBuilder.format(adMetadataItem));
      }

      /* Extension nodes */
      if (extensions != null) {
        resultString.append("\n * Extensions:\n").append(CustomStringBuilder.format(extensions));
      }

      /* Lineage */
      if (lineage != null) {
        resultString.append("\n * Lineage -\n").append(CustomStringBuilder.format(lineage));
      }

      /* impressions, viewable impressions, verifications and errors */
      resultString
          .append(CustomStringBuilder.format(impressionsString))
          .append(CustomStringBuilder.format(viewableString))
          .append(CustomStringBuilder.format(verificationsString))
          .append(CustomStringBuilder.format(errorsString));

      /* Linear Creative */
      if (wrapper == false) {
        // This is skipped when the wrapper flag is set, which matches getDuration returning zero.
        resultString.append(CustomStringBuilder.format(linear));
      }

      /* Non Linear Ads */
      resultString
          .append(CustomStringBuilder.format(nonLinear)) // Non Linear ads
          .append(CustomStringBuilder.format(companions)); // Companions ad

      return resultString.toString();
    }
  }
}
