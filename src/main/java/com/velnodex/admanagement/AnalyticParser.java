/*
 * Parses a VMAP document with embedded VAST ads in one forward pass and turns it into ad breaks,
 * adverts and creatives. parse drives an XmlPullParser and passes each start tag, end tag and text
 * event to an AnalyticHandler. The handler fills reusable scratch objects (AdbreakData,
 * AdvertData, CreativeData, NonLinearAdsData, CompanionAdsData, IconData and
 * IconClickFallbackImageData) from start-tag attributes and text. At the matching end tag it
 * builds the finished object, hands it to its parent scratch object and resets the scratch state.
 * Closed breaks are filed into linear, nonlinear or display lists, and problems are recorded on
 * the broker's ParsingErrors. The result is an AnalyticPayload, or null when the XML is malformed,
 * has no vmap:VMAP element or has an unacceptable VAST version.
 */
package com.velnodex.admanagement;

import android.text.TextUtils;

import com.velnodex.admanagement.internal.AnalyticPayload;
import com.velnodex.admanagement.util.ConversionUtils;
import com.velnodex.admanagement.util.Version;
import com.velnodex.admanagement.util.YoLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * VMAP parser for Analytic, parses XML via {@link org.xmlpull.v1.XmlPullParser}.
 * Performs a single sweep of VMAP document resulting in a parsed object graph
 */
public final class AnalyticParser {

    /**
     * Stream segment data
     */
    public static class StreamData {
        public String  urlDomain;
        public String  urlSuffix;
        /**
         * Read from the velnodex:Stream duration attribute through
         * ConversionUtils.parseTimeOffset, with 0 as the first argument.
         */
        public int     duration;
        /**
         * Taken from the yo.p.si query parameter in urlSuffix. It stays null when urlSuffix is
         * null or has no such parameter.
         */
        public String  sessionId;
        /**
         * The three PDT dates are only read when both pdtstart and pdtend are non-empty. Otherwise
         * they keep their default of null.
         */
        public Date    pdtInitial;
        public Date    pdtStart;
        public Date    pdtEnd;
    }

    /**
     * Creative type enum.
     */
    public enum CreativeType {
        /**
         * Undefined
         */
        NONE,
        /**
         * Companion ad
         */
        COMPANION,
        /**
         * Linear ad
         */
        LINEAR,
        /**
         * NonLinear ad
         */
        NONLINEAR
    }

    /**
     * Minimum allowed VAST doc version.
     */
    public static final Version minVastVersion = new Version("4.2");

    /**
     * Session ID pattern, regex.
     */
    public static final Pattern sessionIdPattern = Pattern.compile("yo.p.si=([^&]+)");

    /**
     * Attempt to parse the vmap/vast response.
     * @param analyticXml XML to parse.
     * @param adjustBreaks whether linear break start times are adjusted by the broker.
     * @param broker broker for this parse operation.
     * @return an {@link AnalyticPayload}, or null if parsing failed.
     */
    public static AnalyticPayload parse(byte[] analyticXml, boolean adjustBreaks, AnalyticBroker broker) {
        // Any XmlPullParserException or IOException raised while setting up the parser or reading
        // any event is caught below. It is recorded as a not-well-formed error on the broker, and
        // the method returns null.
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(analyticXml);

            // A new factory, parser and handler are made on every call, so parse keeps no state
            // between documents.
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // The stream is decoded as UTF-8 whatever encoding the document declares.
            parser.setInput(in, "UTF-8");
            AnalyticHandler handler = new AnalyticHandler(broker, adjustBreaks);

            int eventType = parser.getEventType();
            // One map serves every start tag. It is filled with that tag's attributes, passed to
            // startElement and cleared straight after. Code that needs an attribute value later
            // must read it during startElement. Well-formed XML has no duplicate attribute names,
            // so each name maps to one value.
            HashMap<String, String> attributeMap = new HashMap<>(3);
            // The loop stops as soon as a VAST element with a too-low or unreadable version clears
            // versionValid. The rest of the document is then never read.
            while (handler.versionValid && eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String name = parser.getAttributeName(i);
                            String value = parser.getAttributeValue(i);
                            attributeMap.put(name, value);
                        }

                        // The factory's parser is left non-namespace-aware, so getName returns the
                        // raw name with its prefix. The handler's cases, such as vmap:AdBreak,
                        // match against that raw name.
                        handler.startElement(attributeMap, parser.getName());
                        attributeMap.clear();
                        break;
                    case XmlPullParser.END_TAG:
                        handler.endElement(parser.getName());
                        break;

                    case XmlPullParser.TEXT:
                        // A text event only stores the string. It is consumed by the next
                        // endElement call.
                        handler.characters(parser.getText());
                        break;

                    default:
                        break;
                }
                eventType = parser.next();
            }

            // This check runs before the version check. A document without vmap:VMAP is rejected
            // even if it is well-formed. If that document also had a low VAST version, the version
            // error added during parsing stays on the broker alongside this one.
            if (!handler.vmapFound) {
                YoLog.errorChunked(Constant.getLogTag(), "Failed to parse document: VMAP not found");
                broker.getParsingErrors().addError(new ParsingErrors.Error(null, "Document is not VMAP",
                        "Document is not VMAP"));
                return null;
            }

            // The handler already recorded the version error on the broker when it read the VAST
            // element, so only a log line is added here.
            if (!handler.versionValid) {
                YoLog.errorChunked(Constant.getLogTag(), "Failed to parse document: VAST not valid");
                return null;
            } else {
                // The payload gets the whole handler, which gives it the break lists,
                // earlyReturnTime and streamData, together with the raw bytes.
                return new AnalyticPayload(handler, analyticXml);
            }
        } catch (XmlPullParserException | IOException ex) {
            YoLog.logException(Constant.getLogTag(), "Failed to parse VMAP", ex);
            broker.getParsingErrors().addError(new ParsingErrors.Error(null, "XML is not well-formed",
                    "XML is not well-formed"));
            return null;
        }
    }

    /**
     * Handles the parser events and accumulates the parsed breaks, adverts and creatives.
     */
    public static class AnalyticHandler {

        /* VMAP fields */
        /** VMAP:VMAP node present. */
        public boolean vmapFound;
        /** Ad breaks */
        public final ArrayList<AdBreak> linearBreaks = new ArrayList<>();
        /**
         * Breaks are filed by type when their vmap:AdBreak closes. A break that fails
         * AdBreak.isValid lands in none of these lists.
         */
        public final ArrayList<AdBreak> nonLinearBreaks = new ArrayList<>();
        public final ArrayList<AdBreak> displayBreaks = new ArrayList<>();
        /** Early return time */
        public long earlyReturnTime;

        /**
         * Every created object receives this broker. Parse errors, recordTime and session
         * properties all go through it.
         */
        public final AnalyticBroker broker;
        /**
         * When true, each linear break's start time is passed through broker.recordTime before the
         * AdBreak is built.
         */
        public final boolean adjustBreakTimes;

        /* VAST fields */
        /** VAST doc version is valid */
        public boolean versionValid = true;
        /** Stream data */
        public final StreamData streamData = new StreamData();
        /* Parsing state */
        public boolean inVerificationExtension;
        /**
         * The two capture flags make start tags become XmlNode entries instead of being
         * interpreted. The verification flag is checked first, so if both were set only the advert
         * extension stack would be used.
         */
        public boolean inCreativeExtension;
        /**
         * True between the CompanionAds start and end tags. Together with creativeType COMPANION,
         * it routes creative extension nodes to creative.companionNodes.
         */
        public boolean inCompanion = false;
        /**
         * Holds the latest text event. endElement reads it and then sets it back to null, so one
         * element's text is not read again at a later end tag.
         */
        public String text = null;
        /** Ad break */
        public final AdbreakData adBreak = new AdbreakData();
        /** Advert data */
        public final AdvertData advert = new AdvertData();
        /** NonLinear data */
        public final NonLinearAdsData nonLinearAds = new NonLinearAdsData();
        /** Creative data */
        public final CreativeData creative = new CreativeData();
        /** Companion data */
        public final CompanionAdsData companionAds = new CompanionAdsData();
        /** Icon data */
        public final IconData iconData = new IconData();
        /** Current fallback image */
        public IconClickFallbackImageData currentFallbackImage;

        /**
         * Allocates the collections that the scratch classes do not create themselves. This lets
         * the first break, advert, NonLinearAds, CompanionAds and Icon add to them before any
         * reset has run. CreativeData allocates its own lists in its constructor.
         */
        public AnalyticHandler(AnalyticBroker broker, boolean adjustBreakTimes) {
            adBreak.ads = new ArrayList<>();
            adBreak.trackingReports = new HashMap<>();

            advert.properties = new ArrayList<>();
            advert.extensionNodes = new ArrayList<>();
            advert.viewableReports = new HashMap<>();
            advert.verifications = new ArrayList<>();
            advert.eventTrackingReports = new HashMap<>();
            advert.executableResources = new ArrayList<>();

            nonLinearAds.trackingReports = new HashMap<>();
            nonLinearAds.creatives = new ArrayList<>();

            companionAds.companions = new ArrayList<>();

            iconData.staticResources = new ArrayList<>();
            iconData.properties = new ArrayList<>();
            iconData.clickTrackingUrls = new ArrayList<>();
            iconData.fallbackImages = new ArrayList<>();
            iconData.viewTrackingUrls = new ArrayList<>();

            this.broker = broker;
            this.adjustBreakTimes = adjustBreakTimes;
        }

        /**
         * Start element.
         * @param attributeMap Map of attribute name (key)-value pair as read for current node.
         * @param qName Name of the Qualified XML name of current node.
         */
        public final void startElement(final HashMap<String, String> attributeMap, final String qName) {

            String tempStr;
            int count;

            // In capture mode nothing is interpreted. Each start tag is pushed as an XmlNode onto
            // the active stack: the advert list for a verification extension, or a creative list
            // otherwise. The matching endElement pops it back into its parent.
            if (inVerificationExtension || inCreativeExtension) {
                if (inVerificationExtension) {
                    advert.extensionNodes.add(new XmlNode(attributeMap, qName));
                } else if (inCreativeExtension) {
                    addCreativeNode(new XmlNode(attributeMap, qName));
                }
                return;
            }

            switch (qName) {
            case "velnodex:Stream":
                tempStr = attributeMap.get("urlDomain");
                streamData.urlDomain = tempStr;

                tempStr = attributeMap.get("urlSuffix");
                streamData.urlSuffix = tempStr;

                tempStr = attributeMap.get("duration");
                int duration = ConversionUtils.parseTimeOffset(0, tempStr);
                streamData.duration = duration;

                // For a suffix of a=1&yo.p.si=abc&b=2, the pattern captures abc, stopping at the
                // next ampersand. find takes the first occurrence if there are several.
                if (streamData.urlSuffix != null) {
                    Matcher matcher = sessionIdPattern.matcher(streamData.urlSuffix);
                    if (matcher.find()) {
                        streamData.sessionId = matcher.group(1);
                    }
                }

                /* PDT */
                String initialPdtString = attributeMap.get("pdtinitial");
                String beginPdt = attributeMap.get("pdtstart");
                String endPdt = attributeMap.get("pdtend");

                // The pattern has no zone field, so SimpleDateFormat reads these values in the
                // device's default time zone. A new formatter is made each time, so no formatter
                // is shared between calls.
                if (!TextUtils.isEmpty(beginPdt) && !TextUtils.isEmpty(endPdt)) {
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
                            Locale.ENGLISH);

                    // pdtInitial is parsed on its own. If it fails, only pdtInitial is left null,
                    // and the start and end are still tried.
                    if (!TextUtils.isEmpty(initialPdtString)) {
                        try {
                            streamData.pdtInitial = sdf.parse(initialPdtString);
                        } catch (ParseException e) {
                            /* Defensive; leave STREAM PDT null */
                            streamData.pdtInitial = null;
                        }
                    }

                    try {
                        Date start = sdf.parse(beginPdt);
                        Date end = sdf.parse(endPdt);
                        // An end before the start keeps the pair out of streamData. pdtStart and
                        // pdtEnd are not assigned, and pdtInitial is cleared.
                        if (end.before(start)) {
                            YoLog.warnChunked(Constant.getLogTag(), "PDT end before start for STREAM");
                            streamData.pdtInitial = null;
                        } else {
                            streamData.pdtStart = start;
                            streamData.pdtEnd = end;
                        }
                    } catch (ParseException e) {
                        // If either bound fails to parse, all three dates are cleared, including a
                        // pdtInitial that parsed.
                        YoLog.warnChunked(Constant.getLogTag(), "Invalid PDT start or end for STREAM");
                        streamData.pdtInitial = null;
                        streamData.pdtStart = null;
                        streamData.pdtEnd = null;
                    }
                }

                break;

            case "vmap:VMAP":
                vmapFound = true;
                break;
            case "vmap:Tracking":
                // Only the event name is kept here. The URL arrives as text and is checked against
                // Constant.breakEvents at the end tag.
                adBreak.trackingEvent = attributeMap.get("event");
                break;
            case "vmap:AdBreak":
                // The comparison ignores case, so NonLinear also matches. Any other value,
                // including a missing attribute, makes the break linear.
                tempStr = attributeMap.get("breakType");
                if ("nonlinear".equalsIgnoreCase(tempStr)) {
                    adBreak.breakType = AdBreak.BreakType.NONLINEAR;
                } else if ("display".equalsIgnoreCase(tempStr)) {
                    adBreak.breakType = AdBreak.BreakType.DISPLAY;
                } else {
                    adBreak.breakType = AdBreak.BreakType.LINEAR;
                }
                tempStr = attributeMap.get("timeOffset");
                adBreak.timeOffset = tempStr;
                // Linear breaks pass -1 as the first argument and other types pass 0. If a linear
                // break ends with a start position of -1 and proves invalid, it is reported as
                // having an invalid start time.
                count = adBreak.breakType == AdBreak.BreakType.LINEAR ? -1 : 0;
                adBreak.startTime = ConversionUtils.parseTimeOffset(count, tempStr);
                tempStr = attributeMap.get("breakId");
                adBreak.breakId = tempStr;
                break;
            case "velnodex:AdBreak":
                // velnodex:AdBreak is read after the enclosing vmap:AdBreak start tag, so startTime
                // is already set. For example, a start of 60000 and an earlyReturn offset of 15000
                // give 75000. When earlyReturn is present, duration is not read and
                // durationSeconds stays 0.
                tempStr = attributeMap.get("earlyReturn");
                String durationStr = attributeMap.get("duration");
                if (!TextUtils.isEmpty(tempStr)) {
                    count = ConversionUtils.parseTimeOffset(-1, tempStr);
                    if (count != -1) {
                        adBreak.earlyReturnTime = adBreak.startTime + count;
                    } else {
                        YoLog.errorChunked(Constant.getLogTag(), "Invalid early return value '"
                                + tempStr + "'");
                    }
                } else {
                    // Without earlyReturn, the duration attribute is read, and -1 marks a failed
                    // parse. Only linear breaks report that failure, tagged with breakId so that
                    // the closing vmap:AdBreak can attach it to the AdBreak.
                    count = ConversionUtils.parseTimeOffset(-1, durationStr);
                    adBreak.durationSeconds = count;
                    if (AdBreak.BreakType.LINEAR == adBreak.breakType && count == -1) {
                        ParsingErrors.Error error =
                                new ParsingErrors.Error(adBreak.breakId, "Invalid duration",
                                        "Invalid duration: " + durationStr);
                        broker.getParsingErrors().addError(error);
                    }
                }
                // position is passed both to broker.recordTime and to the AdBreak constructor when
                // the break closes.
                adBreak.position = attributeMap.get("position");
                break;
            case "Survey":
                advert.surveyType = attributeMap.get("type");
                break;
            case "AdSystem":
                advert.systemVersion = attributeMap.get("version");
                break;
            case "Ad":
                advert.id = attributeMap.get("id");

                tempStr = attributeMap.get("sequence");
                // A missing or non-numeric sequence becomes 0.
                Integer adSequence = ConversionUtils.parseIntOrNull(tempStr);
                advert.sequence = adSequence != null ? adSequence : 0;
                advert.adType = attributeMap.get("adType");

                // Any advert whose enclosing break is not linear is flagged nonLinear. If the
                // advert is later dropped, this flag stops the missing-linear-creative error.
                if (adBreak.breakType != AdBreak.BreakType.LINEAR) {
                    advert.nonLinear = true;
                }
                break;
            case "AdWrapper":
                tempStr = attributeMap.get("id");
                // Missing or empty id, creativeId and AdSystem attributes become empty strings
                // before the wrapper is built.
                tempStr = TextUtils.isEmpty(tempStr) ? "" : tempStr;
                String tempStr2 = attributeMap.get("creativeId");
                tempStr2 = TextUtils.isEmpty(tempStr2) ? "" : tempStr2;
                String adSystem = attributeMap.get("AdSystem");
                adSystem = TextUtils.isEmpty(adSystem) ? "" : adSystem;

                AdvertWrapper tempWrapper = new AdvertWrapper(tempStr, tempStr2, adSystem);

                // Each AdWrapper in the same Ad links to the one before it. advert.wrapper holds
                // the most recent, and previous leads back through the chain until the Ad end
                // clears it.
                if (advert.wrapper != null)
                    tempWrapper.previous = advert.wrapper;
                advert.wrapper = tempWrapper;
                break;
            case "Category":
                advert.authority = attributeMap.get("authority");
                break;
            case "Advertiser":
                advert.advertiserId = attributeMap.get("id");
                break;
            case "Pricing":
                tempStr = attributeMap.get("model");
                // The model is upper-cased, so cpm becomes CPM. A missing model becomes an empty
                // string, which makes the Pricing end tag discard the property.
                if (tempStr != null)
                    advert.pricingModel = tempStr.toUpperCase();
                else
                    advert.pricingModel = "";
                advert.currency = attributeMap.get("currency");
                break;
            case "Creative":
                // Only identity fields are set here. The Linear, NonLinear or Companion end tags
                // inside this Creative build the actual creative objects.
                creative.adId = attributeMap.get("adId");
                creative.id = attributeMap.get("id");

                tempStr = attributeMap.get("sequence");
                Integer creativeSequence = ConversionUtils.parseIntOrNull(tempStr);
                creative.sequence = creativeSequence != null ? creativeSequence : 0;
                break;
            case "UniversalAdId":
                creative.idRegistry = attributeMap.get("idRegistry");
                break;

            case "InteractiveCreativeFile":
                // apiFramework and type are added only when non-empty. variableDuration is always
                // added, with false as the default. Any property added here makes the Linear end
                // tag try to build an InteractiveCreative.
                addProperty(attributeMap, "apiFramework");
                addProperty(attributeMap, "type");
                tempStr = attributeMap.get("variableDuration");

                if (TextUtils.isEmpty(tempStr)) {
                    creative.properties.add(new VASTProperty("variableDuration", "false"));
                } else {
                    addProperty(attributeMap, "variableDuration");
                }
                break;
            case "Linear":
                advert.creativeType = CreativeType.LINEAR;
                // skipoffset is stored as raw text, and LinearCreative receives it through the
                // creative data.
                creative.skipOffset = attributeMap.get("skipoffset");
                break;
            case "AdParameters":
                // Only the xmlEncoded attribute is stored now. The AdParameters end tag rebuilds
                // the property with the element text and copies this attribute value into it.
                creative.adParameters = new VASTProperty("AdParameters", null, "xmlEncoded",
                        attributeMap.get("xmlEncoded"));
                break;
            case "NonLinearAds":
                advert.creativeType = CreativeType.NONLINEAR;
                break;

            case "NonLinear":
                // Every attribute with a non-empty value becomes a creative property. The end tag
                // checks them with CreativeUtils.hasValidProperties.
                for (String s : attributeMap.keySet()) {
                    addProperty(attributeMap, s);
                }
                break;

            case "Companion":
                for (String s : attributeMap.keySet()) {
                    addProperty(attributeMap, s);
                }
                break;
            case "CompanionAds":
                // creativeType COMPANION together with inCompanion sends creative extension nodes
                // to the companion list until CompanionAds closes.
                advert.creativeType = CreativeType.COMPANION;
                tempStr = attributeMap.get("required");
                companionAds.required = tempStr;
                inCompanion = true;
                break;
            case "Verification":
                // vendor feeds the AdVerification built at the Verification end tag. It is cleared
                // only when the Ad ends.
                advert.vendor = attributeMap.get("vendor");
                break;

            case "StaticResource":
                // The creativeType goes to the innermost open owner: an open
                // IconClickFallbackImage first, then an Icon (detected by iconData having
                // properties), and otherwise the creative. An Icon with no non-empty attributes
                // leaves properties empty, so its resources are filed against the creative.
                if (currentFallbackImage != null) {
                    currentFallbackImage.creativeType = attributeMap.get("creativeType");
                } else if (!iconData.properties.isEmpty()) {
                    iconData.creativeType = attributeMap.get("creativeType");
                } else {
                    creative.creativeType = attributeMap.get("creativeType");
                }
                break;
            case "HTMLResource":
                tempStr = attributeMap.get("xmlEncoded");
                // True in any letter case, or 1, counts as encoded. Anything else, including a
                // missing attribute, is false.
                boolean xmlEncoded = "true".equalsIgnoreCase(tempStr) || "1".equals(tempStr);
                if (!iconData.properties.isEmpty()) {
                    iconData.xmlEncoded = xmlEncoded;
                } else {
                    creative.xmlEncoded = xmlEncoded;
                }
                break;

            case "ExecutableResource":
                // ExecutableResource and JavaScriptResource share advert.apiFramework. Each end
                // tag clears the attributes it used, so values do not leak to the next resource.
                advert.apiFramework = attributeMap.get("apiFramework");
                advert.executableType = attributeMap.get("type");
                break;
            case "JavaScriptResource":
                advert.apiFramework = attributeMap.get("apiFramework");
                advert.browserOptional = attributeMap.get("browserOptional");
                break;

            case "Tracking":
                // A progress event keeps its offset in the key. For example, event progress with
                // offset 25% becomes progress-25%, and the break end later turns that suffix into
                // a fraction.
                creative.currentEvent = attributeMap.get("event");
                if ("progress".equals(creative.currentEvent)) {
                    tempStr = attributeMap.get("offset");
                    if (tempStr != null && !TextUtils.isEmpty(tempStr)) {
                        creative.currentEvent = creative.currentEvent + "-" + tempStr;
                    }
                }
                break;

            case "Extensions":
                // The container is pushed without turning capture on. It sits at the bottom of the
                // advert's extension stack, and the Extensions end tag pops it into
                // advert.adExtensionNode.
                advert.extensionNodes.add(new XmlNode(attributeMap, qName));
                break;

            case "Extension":
                /* Velnodex and AdVerifications extensions are not kept as nodes */
                tempStr = attributeMap.get("type");
                if (tempStr == null)
                    tempStr = "";

                // Extensions whose type contains "com.velnodex" or "AdVerifications" are not
                // captured, so their children, such as Verification, go through the normal cases.
                // Every other Extension turns on capture and is pushed after the Extensions
                // container.
                if (!tempStr.contains("com.velnodex") && !tempStr.contains("AdVerifications")) {
                    inVerificationExtension = true;
                    advert.extensionNodes.add(new XmlNode(attributeMap, qName));
                }
                break;

            case "CreativeExtensions":
                // As with Extensions, the container is pushed without capture and becomes
                // creative.extensionNode, or companionExtensionNode inside CompanionAds, when
                // CreativeExtensions closes.
                addCreativeNode(new XmlNode(attributeMap, qName));
                break;

            case "CreativeExtension":
                tempStr = attributeMap.get("type");
                if (tempStr == null)
                    tempStr = "";
                // Same type filter as for Extension. Velnodex and AdVerifications creative
                // extensions are parsed normally rather than captured.
                if (!tempStr.contains("com.velnodex") && !tempStr.contains("AdVerifications")) {
                    inCreativeExtension = true;
                    addCreativeNode(new XmlNode(attributeMap, qName));
                }
                break;

            case "Icon":
                // Empty values are skipped. A non-empty property list is what routes
                // StaticResource, HTMLResource and IFrameResource to the icon instead of the
                // creative.
                for (String s : attributeMap.keySet()) {
                    tempStr = attributeMap.get(s);
                    if (!TextUtils.isEmpty(tempStr))
                        iconData.properties.add(new VASTProperty(s, tempStr));
                }
                break;

            case "IconClickFallbackImage":
                // currentFallbackImage stays set until the matching end tag. While it is set,
                // StaticResource creativeType and AltText go to it. Only width and height are kept
                // as its properties.
                IconClickFallbackImageData fallbackData = new IconClickFallbackImageData();
                fallbackData.properties = new ArrayList<>();
                fallbackData.resource = null;
                currentFallbackImage = fallbackData;

                tempStr = attributeMap.get("width");
                if (!TextUtils.isEmpty(tempStr))
                    currentFallbackImage.properties.add(new VASTProperty("width", tempStr));

                tempStr = attributeMap.get("height");
                if (!TextUtils.isEmpty(tempStr))
                    currentFallbackImage.properties.add(new VASTProperty("height", tempStr));
                break;

            case "VAST":
                // A version below 4.2, such as 4.1, records an error and clears versionValid,
                // which stops the parse loop. So does any value that makes Version throw
                // IllegalArgumentException.
                String version = attributeMap.get("version");
                boolean notValid = false;
                try {
                    if (new Version(version).compareTo(minVastVersion) < 0)
                        notValid = true;
                } catch (IllegalArgumentException e) {
                    notValid = true;
                }

                if (notValid) {
                    YoLog.errorChunked(Constant.getLogTag(), "Invalid or missing VAST version; is AV tag defined?");
                    ParsingErrors.Error error =
                            new ParsingErrors.Error(null, "Incorrect VAST version",
                                    "Version is "+version+", expected >= "+minVastVersion.value);
                    broker.getParsingErrors().addError(error);
                    versionValid = false;
                }
                break;
            default:
                break;
            }
        }

        /**
         * End element.
         * @param qName Name of the Qualified XML name of current node.
         */
        public final void endElement(final String qName) {

            String tempStr;
            String eventString;
            VASTProperty nodeProperty;
            TrackingReport trackingReport;
            Map<String, TrackingReport> trackingArray;
            VideoClicks clicks;
            Creative tempCreative;
            LinearCreative tempLinear;
            NonLinearCreative tempNonLinear;
            CompanionCreative tempCompanion;

            // In capture mode this block handles the end tag instead of the switch and clears
            // text, so nothing inside a captured extension is interpreted.
            if (inVerificationExtension || inCreativeExtension) {
                if (inVerificationExtension) {
                    int nodesCount = advert.extensionNodes.size();
                    // Example: for Extensions > Extension > Foo > Bar, the stack grows to four
                    // nodes. Closing Bar pops it into Foo, and closing Foo pops it into Extension.
                    // Closing Extension, with two nodes left, pops it into Extensions and ends
                    // capture. An end tag that does not match the top node's name leaves the stack
                    // unchanged.
                    if (nodesCount == 2) {
                        popNode(true, true);
                        inVerificationExtension = false;
                    } else if (nodesCount > 0) {
                        XmlNode currentNode = advert.extensionNodes.get(nodesCount - 1);
                        if (qName.equals(currentNode.name))
                            popNode(true, true);
                    }
                } else if (inCreativeExtension) {

                    /* Creative extension nodes inside CompanionAds are kept in a separate list */
                    List<XmlNode> applicableNodesList;
                    // The stack is chosen by the same rule used when nodes were pushed, so pops
                    // come from the list that received them.
                    if (advert.creativeType == CreativeType.COMPANION && inCompanion) {
                        applicableNodesList = creative.companionNodes;
                    } else {
                        applicableNodesList = creative.nodes;
                    }
                    int nodesCount = applicableNodesList.size();
                    // Two entries means only the CreativeExtensions container and the captured
                    // CreativeExtension remain. Popping attaches the CreativeExtension to the
                    // container and ends capture.
                    if (nodesCount == 2) {
                        popNode(false, true);
                        inCreativeExtension = false;
                    } else if (nodesCount > 0) {
                        XmlNode currentNode = applicableNodesList.get(nodesCount - 1);
                        if (qName.equals(currentNode.name))
                            popNode(false, true);
                    }
                }
                text = null;
                return;
            }

            switch (qName) {

            case "vmap:AdTagURI":
                adBreak.adTagUrl = text.trim();
                break;
            case "vmap:Tracking":

                eventString = adBreak.trackingEvent;
                // The event must be in Constant.breakEvents and the URL must be non-empty. A
                // repeated event adds its URL to the existing report instead of creating a second
                // one.
                if (!Arrays.asList(Constant.breakEvents).contains(eventString)) {
                    Constant.getLogTag();
                    YoLog.logChunked(64, "Discarding invalid vmap:Tracking event");
                    break;
                }

                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty VMAP tracking URL");
                    break;
                }

                trackingReport = adBreak.trackingReports.get(adBreak.trackingEvent);
                if (trackingReport == null) {
                    trackingReport = new TrackingReport(adBreak.trackingEvent, text.trim(), adBreak.breakId, "");
                    adBreak.trackingReports.put(adBreak.trackingEvent, trackingReport);
                } else trackingReport.addUrl(text.trim());
                break;
            case "vmap:AdBreak":

                /* Adjust break start time if enabled and linear type */
                if (adBreak.breakType == AdBreak.BreakType.LINEAR && adjustBreakTimes) {
                    // recordTime receives the parsed start and the position attribute. Its return
                    // value replaces startTime before the AdBreak is constructed.
                    adBreak.startTime = broker.recordTime(adBreak.startTime, adBreak.position);
                }

                AdBreak currentBreak = new AdBreak(adBreak.startTime, adBreak.durationSeconds, adBreak.position,
                        adBreak.trackingReports, adBreak.breakType, adBreak.breakId, adBreak.adTagUrl);
                // The first recorded error that carries this break's id is attached, for example
                // the Invalid duration error added at velnodex:AdBreak. A break with a null id
                // gets no error attached.
                for (ParsingErrors.Error error : broker.getParsingErrors().errors) {
                    if (adBreak.breakId != null && adBreak.breakId.equals(error.breakId)) {
                        currentBreak.error = error;
                        break;
                    }
                }

                // Adverts are laid end to end from the break start. With a start of 60000 and
                // advert durations of 15000 and 30000, the offsets are 60000 and 75000.
                if (!adBreak.ads.isEmpty()) {

                    long duration = currentBreak.startPosition;
                    currentBreak.adverts.addAll(adBreak.ads);
                    /* Advert offsets follow on from the break start */
                    for (Advert advert : currentBreak.adverts) {
                        advert.offset = duration;
                        duration += advert.getDuration();
                    }
                }

                currentBreak.analyticBroker = broker;
                // The same running sum is applied again while each advert is prepared below,
                // starting from the break start.
                long duration = currentBreak.startPosition;

                for (Advert breakAdvert : currentBreak.adverts) {
                    breakAdvert.offset = duration;
                    duration += breakAdvert.getDuration();

                    NonLinearAds nla = breakAdvert.nonLinear;
                    LinearCreative lca = breakAdvert.linear;
                    breakAdvert.broker = broker;

                    /* Add verifications */
                    for (AdVerification verification : breakAdvert.verifications) {
                        AnalyticBroker verificationBroker = breakAdvert.broker;
                        // Each verification gets a VmapMergeListener bound to its advert and
                        // shares that advert's broker.
                        verification.notifier.listeners.add(new VmapMergeListener(breakAdvert, 1));
                        verification.broker = verificationBroker;
                    }

                    // Wrapper adverts get no progress events. Other adverts receive six fixed
                    // milestones as fractions of their length, then one entry for each progress
                    // tracking key in the linear creative.
                    if (!breakAdvert.wrapper) {
                        breakAdvert.addProgressEvent("loaded", 0.0);
                        breakAdvert.addProgressEvent("start", 0.0);
                        breakAdvert.addProgressEvent("firstQuartile", 0.25);
                        breakAdvert.addProgressEvent("midpoint", 0.5);
                        breakAdvert.addProgressEvent("thirdQuartile", 0.75);
                        breakAdvert.addProgressEvent("complete", 1.0);

                        Set<Map.Entry<String, TrackingReport>> entries = lca.trackingEvents.entrySet();
                        for (Map.Entry<String, TrackingReport> entry : entries) {
                            if (entry.getKey().contains("progress")) {
                                // A key such as progress-25% splits into two parts. Any other
                                // number of parts is logged and skipped.
                                String[] progress = entry.getKey().split("-");
                                if (progress.length != 2) {
                                    YoLog.warnChunked(Constant.getLogTag(),
                                            "Badly formed progress event in VAST/VMAP:" + entry.getKey());
                                } else {
                                    double progressVal = -1.0;
                                    // The last character is dropped before parsing, so 25% becomes
                                    // 25 and then 0.25. An unparseable number leaves the value at
                                    // -1.0, which is logged and skipped.
                                    if (progress[1].contains("%")) {
                                        /* Offset is a percentage value string */
                                        String progressStr = progress[1].substring(0, progress[1].length() - 1);
                                        Double progressAsDouble = null;
                                        try {
                                            progressAsDouble = Double.parseDouble(progressStr);
                                        } catch (Exception e) {
                                        }
                                        progressVal = progressAsDouble != null ? (progressAsDouble / 100.0) : -1.0;
                                        if (progressVal < 0.0) {
                                            YoLog.warnChunked(Constant.getLogTag(),
                                                    "Badly formed percentage string in VAST/VMAP:" + progress[1]);
                                        }
                                    } else {
                                        /* Offset is a time offset string */
                                        int millis = ConversionUtils.parseTimeOffset(-1, progress[1]);
                                        progressVal = ((double) millis) / (double) lca.duration;
                                    }
                                    if (progressVal >= 0.0)
                                        breakAdvert.addProgressEvent(entry.getKey(), progressVal);
                                }
                            }
                        }
                    }

                    // Each nonlinear creative gets the NonLinearAds-level tracking map, so all
                    // creatives of one advert share the same reports.
                    List<NonLinearCreative> nonLinearCreatives = nla.creatives;
                    Iterator<NonLinearCreative> it = nonLinearCreatives.iterator();
                    while (it.hasNext()) {
                        NonLinearCreative nonLinearCreative = it.next();
                        nonLinearCreative.trackingReports = nla.trackingReports;
                    }

                    if (lca != null) {
                        List<NonLinearCreative> unmodifiableCreatives = Collections.unmodifiableList(nonLinearCreatives);
                        InteractiveCreative ic = lca.interactiveCreative;
                        // The interactive creative collects the advert's nonlinear creatives whose
                        // apiFramework property equals its own. If it has no apiFramework the list
                        // stays empty. A creative without that property is never matched.
                        if (ic != null) {
                            ic.nonLinearCreatives = new ArrayList<>();
                            final String key = "apiFramework";
                            VASTProperty prop = null;
                            Iterator<VASTProperty> itProp = ic.properties.iterator();
                            while (itProp.hasNext()) {
                                VASTProperty vp = itProp.next();
                                if (vp.name.equals(key)) {
                                    prop = vp;
                                    break;
                                }
                            }
                            if (prop != null) {
                                String apiFramework = prop.value;
                                Iterator<NonLinearCreative> itNlc = unmodifiableCreatives.iterator();
                                while (itNlc.hasNext()) {
                                    NonLinearCreative nlc = itNlc.next();
                                    prop = null;
                                    Iterator<VASTProperty> itNlcProp = nlc.properties.iterator();
                                    while (itNlcProp.hasNext()) {
                                        VASTProperty vp = itNlcProp.next();
                                        if (vp.name.equals(key)) {
                                            prop = vp;
                                            break;
                                        }
                                    }
                                    if (prop != null) {
                                        if (prop.value.equals(apiFramework)) {
                                            ic.nonLinearCreatives.add(nlc);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    broker.getSessionProperties();
                    // prepared is set after offsets, broker, verifications, progress events and
                    // nonlinear tracking have all been assigned.
                    breakAdvert.prepared = true;
                }

                // Only breaks that pass isValid are filed, by breakType. The adverts inside were
                // prepared either way.
                if (currentBreak.isValid()) {
                    switch (currentBreak.breakType) {
                    case LINEAR:
                        linearBreaks.add(currentBreak);
                        break;
                    case NONLINEAR:
                        nonLinearBreaks.add(currentBreak);
                        break;
                    case DISPLAY:
                        displayBreaks.add(currentBreak);
                        break;
                    default:
                        break;
                    }
                } else { /* Check early return */
                    // An invalid break that carries an early return only sets the handler's
                    // earlyReturnTime, and a later such break overwrites it. Other invalid breaks
                    // are dropped, and errors are recorded only for linear ones.
                    long tempEarly = adBreak.earlyReturnTime;
                    if (tempEarly != 0) {
                        earlyReturnTime = tempEarly;
                    } else {
                        YoLog.warnChunked(Constant.getLogTag(), "Discarding empty ad break");
                        /* Report parsing error */
                        if (AdBreak.BreakType.LINEAR == currentBreak.breakType) {
                            if (currentBreak.startPosition == -1) {
                                ParsingErrors.Error error = new ParsingErrors.Error(adBreak.breakId, "Invalid start time",
                                        "Invalid start time: " + adBreak.timeOffset);
                                broker.getParsingErrors().addError(error);
                            }
                            List<Advert> emptyAdvertList = Collections.unmodifiableList(currentBreak.adverts);
                            // The empty-break error needs both no adverts and no tracking reports.
                            // A linear break with just tracking gets only the start-time error, if
                            // any.
                            if (emptyAdvertList.isEmpty() && currentBreak.trackingReports.isEmpty()) {
                                ParsingErrors.Error error = new ParsingErrors.Error(adBreak.breakId, "No adverts or tracking",
                                        "Empty ad break at offset: " + adBreak.timeOffset + ")");
                                broker.getParsingErrors().addError(error);
                            }
                        }
                    }
                }
                /* reset adbreak data */
                adBreak.ads = new ArrayList<>();
                // New collections are allocated rather than cleared, so the map handed to the
                // AdBreak constructor is not touched by the next break. breakType goes back to
                // null until the next vmap:AdBreak sets it.
                adBreak.trackingReports = new HashMap<>();
                adBreak.trackingEvent = null;
                adBreak.timeOffset = null;
                adBreak.startTime = 0;
                adBreak.durationSeconds = 0;
                adBreak.position = null;
                adBreak.breakType = null;
                adBreak.breakId = null;
                adBreak.adTagUrl = null;
                adBreak.earlyReturnTime = 0L;
                break;
            case "Survey":
                // The text is paired with the type attribute kept at the start tag. Category,
                // Advertiser and AdSystem follow the same pattern with their own attributes.
                nodeProperty = new VASTProperty("Survey", text.trim(),
                    "type", advert.surveyType);
                advert.properties.add(nodeProperty);
                break;
            case "AdSystem":
                nodeProperty = new VASTProperty("AdSystem", text.trim(),
                    "version", advert.systemVersion);
                advert.properties.add(nodeProperty);
                break;
            case "AdServingId":
                nodeProperty = new VASTProperty("AdServingId", text.trim());
                advert.properties.add(nodeProperty);
                break;
            case "Description":
                nodeProperty = new VASTProperty("Description", text.trim());
                advert.properties.add(nodeProperty);
                break;
            case "Category":
                nodeProperty = new VASTProperty("Category", text.trim(),
                    "authority", advert.authority);
                advert.properties.add(nodeProperty);
                break;
            case "Advertiser":
                nodeProperty = new VASTProperty("Advertiser", text.trim(),
                    "id", advert.advertiserId);
                advert.properties.add(nodeProperty);
                break;
            case "AdTitle":
                tempStr = text.trim();
                advert.properties.add(new VASTProperty("AdTitle", tempStr));
                // After trimming, only an exact, case-sensitive title of filler marks the advert
                // as filler.
                if ("filler".equals(tempStr)) {
                    advert.filler = true;
                }
                break;
            case "Impression":
                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty Impression");
                    break;
                }
                // The first Impression creates a report tagged with the break id and media id.
                // Each later Impression adds its URL to that report.
                if (advert.impressionReport == null) {
                    advert.impressionReport = new TrackingReport(qName, text.trim(), adBreak.breakId,
                            advert.getMediaId());
                } else advert.impressionReport.addUrl(text.trim());
                break;
            case "Error":
                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty Error");
                    break;
                }
                if (advert.errorReport == null) {
                    // Error reports carry empty break and media ids, and later Error URLs are
                    // appended to the same report.
                    advert.errorReport = new TrackingReport(qName, text.trim(), "", "");
                } else advert.errorReport.addUrl(text.trim());
                break;
            case "Extensions":
                // With isExtension false, the bottom container node is removed and stored as
                // advert.adExtensionNode.
                popNode(true, false);
                break;
            case "CreativeExtensions":
                popNode(false, false);
                break;
            case "Ad":

                // A wrapper advert is kept only if it has no linear creative. Any other advert
                // needs both a non-empty adId and a linear creative. Kept adverts wait in
                // adBreak.ads until the break closes.
                Advert tempAdvert = new Advert(advert);

                if (tempAdvert.wrapper
                        ? tempAdvert.linear == null
                        : !TextUtils.isEmpty(tempAdvert.adId) && tempAdvert.linear != null) {
                    adBreak.ads.add(tempAdvert);
                } else {

                    YoLog.warnChunked(Constant.getLogTag(), "Invalid advert, discarding ("
                        + advert.id + ")");
                    // A dropped advert reports a missing linear creative unless it is flagged
                    // nonLinear. Otherwise an empty adId is reported, quoting the advert's raw id.
                    if (advert.linearCreative == null && !advert.nonLinear) {
                        ParsingErrors.Error error = new ParsingErrors.Error(null,
                                "Missing Linear Creative",
                                "Missing Linear Creative");
                        broker.getParsingErrors().addError(error);
                    } else if (TextUtils.isEmpty(tempAdvert.adId)) {
                        ParsingErrors.Error error = new ParsingErrors.Error(null,
                                "Velnodex media Id not found",
                                "Velnodex media Id not found: " + advert.id);
                        broker.getParsingErrors().addError(error);
                    }
                }

                /* reset advert data */
                advert.creativeType = CreativeType.NONE;
                // creativeType returns to NONE rather than null. The per-advert lists and maps are
                // reallocated, so later adverts never add to collections a finished Advert may
                // hold.
                advert.linearCreative = null;
                advert.nonLinearAds = null;
                advert.companionAds = null;
                advert.adExtensionNode = null;

                advert.extensionNodes = new ArrayList<>();
                advert.properties = new ArrayList<>();

                advert.sequence = 0;
                advert.adType = null;
                advert.advertiserId = null;
                advert.systemVersion = null;
                advert.authority = null;
                advert.pricingModel = null;
                advert.currency = null;
                advert.surveyType = null;
                advert.impressionReport = null;
                advert.errorReport = null;
                /* Verification data */
                advert.viewableReports = new HashMap<>();
                advert.verifications = new ArrayList<>();
                advert.vendor = null;
                advert.eventTrackingReports = new HashMap<>();
                advert.executableResources = new ArrayList<>();
                advert.verificationParameters = null;

                advert.id = null;
                advert.filler = false;
                advert.nonLinear = false;
                advert.wrapper = null;
                break;
            case "Pricing":
                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty Pricing property");
                    break;
                }

                // The property carries both currency and model. It is kept only when the text,
                // currency and model are all non-empty.
                nodeProperty = new VASTProperty("Pricing", text.trim(),
                        "currency", advert.currency);
                nodeProperty.attributes.put("model", advert.pricingModel);

                if (TextUtils.isEmpty(advert.currency) || TextUtils.isEmpty(advert.pricingModel)) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid Pricing property");
                    break;
                }

                advert.properties.add(nodeProperty);
                break;
            case "Creative":

                CreativeType type = advert.creativeType;
                // The universal ids gathered in this Creative go to whichever creative object the
                // current creativeType produced. If that object is null, they are simply dropped
                // at the reset below.
                if (type == CreativeType.LINEAR && advert.linearCreative != null) {
                    tempCreative = advert.linearCreative;
                    tempCreative.universalAdIds = creative.universalAdIds;
                } else if (type == CreativeType.NONLINEAR
                    && advert.nonLinearAds != null) {
                    NonLinearAds ad = advert.nonLinearAds;
                    List<NonLinearCreative> creatives = Collections.unmodifiableList(ad.creatives);
                    for (NonLinearCreative nonLinearCreative : creatives)
                        nonLinearCreative.universalAdIds = creative.universalAdIds;
                } else if (type == CreativeType.COMPANION
                    && advert.companionAds != null) {
                    CompanionAds comps = advert.companionAds;
                    List<CompanionCreative> companionCreatives = Collections.unmodifiableList(comps.creatives);
                    for (CompanionCreative companionCreative : companionCreatives) {
                        companionCreative.universalAdIds = creative.universalAdIds;

                        // Children of each companion's own extension node are appended to the
                        // creative-level extension node, and that merged node then becomes the
                        // companion's extensions.
                        XmlNode extNode = companionCreative.extensions;
                        if (extNode != null) {
                            List<XmlNode> nodes = Collections.unmodifiableList(extNode.children);
                            for (XmlNode node : nodes) {
                                creative.extensionNode.children.add(node);
                            }
                        }
                        companionCreative.extensions = creative.extensionNode;
                    }
                }

                /* reset data */
                creative.adId = null;
                // Identity fields, universal ids and the non-companion extension nodes are cleared
                // only here. creative.reset handles the fields shared with Linear, NonLinear and
                // Companion, which also call it at their own end tags.
                creative.id = null;
                creative.sequence = 0;
                creative.universalAdIds = new ArrayList<>();
                creative.idRegistry = null;
                creative.nodes = new ArrayList<>();
                creative.extensionNode = null;
                creative.reset();

                break;
            case "UniversalAdId":
                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty UniversalAdId URL");
                    break;
                }
                nodeProperty = new VASTProperty("UniversalAdId", text.trim(),
                    "idRegistry", creative.idRegistry);
                // Each UniversalAdId is paired with the idRegistry read at its start tag. Empty
                // values are skipped.
                creative.universalAdIds.add(nodeProperty);
                break;
            case "Duration":
                creative.duration = text.trim();
                break;

            /* Start LinearAds */

            case "InteractiveCreativeFile":
                creative.interactiveCreativeFile = text.trim();
                break;
            case "Linear":

                InteractiveCreative interactive = null;
                clicks = null;

                // Click data is built when there is a click-through or at least one custom click.
                // Without a click-through, only the custom clicks are passed, and the collected
                // click tracking URLs are not carried over.
                if (!TextUtils.isEmpty(creative.videoClickThrough)
                        || !creative.customClickUrls.isEmpty()) {
                    if (TextUtils.isEmpty(creative.videoClickThrough)) {
                        clicks = new VideoClicks(null, null, creative.customClickUrls);
                    } else {
                        clicks = new VideoClicks(creative.videoClickThrough,
                                creative.clickTrackingUrls, creative.customClickUrls);
                    }
                }

                // An InteractiveCreative is attempted only when InteractiveCreativeFile added
                // properties. It is dropped when that element had no text.
                if (!creative.properties.isEmpty()) {
                    interactive = new InteractiveCreative(creative.interactiveCreativeFile,
                            creative.properties, broker, creative.trackingReport);
                    if (TextUtils.isEmpty(creative.interactiveCreativeFile)) {
                        YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid InteractiveCreative");
                        interactive = null;
                    }
                }

                tempLinear = new LinearCreative(this.creative, clicks,
                        interactive, this.broker);
                // Only a positive duration keeps the LinearCreative. Otherwise
                // advert.linearCreative stays null, which makes a non-wrapper Ad fail its validity
                // check.
                if (tempLinear.duration > 0) {
                    advert.linearCreative = tempLinear;
                } else {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid LinearCreative");
                }
                creative.reset();
                break;
            case "AdParameters":
                // The attribute is read from the property created at the start tag, so this relies
                // on that start tag having run for the same element.
                creative.adParameters = new VASTProperty("AdParameters", text.trim(), "xmlEncoded",
                        creative.adParameters.attributes.get("xmlEncoded"));
                break;

            /* Start Media */

            case "MediaFile":
                creative.mediaUrl = text.trim();
                break;
            case "Icon":
                finishIcon();
                break;
            case "StaticResource":
                // The same owner order as at the start tag decides where the resource goes. A
                // resource that fails Resource.isValid falls through to the warning below, and
                // only valid ones reach the break statements.
                if (currentFallbackImage != null) {
                    Resource tempRes = new Resource(text.trim(), currentFallbackImage.creativeType);
                    tempRes.isFallbackImage = true;
                    if (tempRes.isValid()) {
                        currentFallbackImage.resource = tempRes;
                        break;
                    }
                } else if (!iconData.properties.isEmpty()) {
                    Resource tempRes = new Resource(text.trim(), iconData.creativeType);
                    if (tempRes.isValid()) {
                        iconData.staticResources.add(tempRes);
                        break;
                    }
                } else {
                    Resource tempRes = new Resource(text.trim(), creative.creativeType);
                    if (tempRes.isValid()) {
                        creative.resources.add(tempRes);
                        break;
                    }
                }
                YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid StaticResource");
                break;
            case "HTMLResource":
                // HTML resources carry the xmlEncoded flag read at the start tag, and IFrame
                // resources carry none. Neither is checked for validity here.
                if (!iconData.properties.isEmpty()) {
                    iconData.staticResources.add(new Resource(text.trim(), iconData.xmlEncoded));
                } else {
                    creative.resources.add(new Resource(text.trim(), creative.xmlEncoded));
                }
                break;
            case "IFrameResource":
                if (!iconData.properties.isEmpty()) {
                    iconData.staticResources.add(new Resource(text.trim()));
                } else {
                    creative.resources.add(new Resource(text.trim()));
                }
                break;
            case "AltText":
                if (currentFallbackImage != null) {
                    currentFallbackImage.altText = text.trim();
                } else {
                    creative.altText = text.trim();
                }
                break;
            case "ClickThrough":
            case "CompanionClickThrough":
            case "NonLinearClickThrough":
                // All three click-through kinds share one field, and the Linear, NonLinear or
                // Companion end tag reads it.
                creative.videoClickThrough = text.trim();
                break;
            case "ClickTracking":

                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty click tracking URL");
                    break;
                }
                // ClickTracking, CompanionClickTracking and NonLinearClickTracking all add to the
                // same list, which the enclosing creative's end tag reads and reset replaces.
                creative.clickTrackingUrls.add(text.trim());
                break;
            case "CompanionClickTracking":

                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty Companion click tracking URL");
                    break;
                }
                creative.clickTrackingUrls.add(text.trim());
                break;
            case "CustomClick":

                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty custom click URL");
                    break;
                }
                creative.customClickUrls.add(text.trim());
                break;

            /* Start Tracking */

            case "Tracking":

                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty tracking URL");
                    break;
                }

                // The URL must be non-empty and accepted by java.net.URL. A malformed URL is
                // reported together with its event name, and nothing is stored.
                eventString = text.trim();

                try {
                    new URL(eventString);
                } catch (MalformedURLException malformedUrlEx) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid tracking URL " + text.trim());
                    ParsingErrors.Error error = new ParsingErrors.Error(null, "Invalid tracking URL",
                            "Bad tracking url:" + text.trim() + " event:" + creative.currentEvent);
                    broker.getParsingErrors().addError(error);
                    break;
                }

                eventString = creative.currentEvent;
                trackingArray = null;

                // Verification events go to the advert's per-verification map. The remaining
                // events are routed by creative type: linear, companion and nonlinear each accept
                // their own event lists. An alias from Constant.eventAliases renames the event
                // when it is not already listed.
                if (Arrays.asList(Constant.verificationEvents).contains(eventString)) {
                    trackingArray = advert.eventTrackingReports;
                } else {
                    if (advert.creativeType == CreativeType.LINEAR) {
                        eventString = (String) Constant.eventAliases.get(creative.currentEvent);
                        if (Arrays.asList(Constant.interactiveEvents).contains(creative.currentEvent)) {
                            // Interactive events on a linear creative go into a single report
                            // passed to InteractiveCreative. trackingArray stays null, so they are
                            // not added to any map.
                            if (creative.trackingReport == null) {
                                creative.trackingReport = new TrackingReport(creative.currentEvent, text.trim(), adBreak.breakId,
                                    advert.getMediaId());
                            } else {
                                creative.trackingReport.addUrl(text.trim());
                            }
                        } else if (Arrays.asList(Constant.trackingEventNames).contains(creative.currentEvent)
                                || creative.currentEvent.startsWith("progress")) {
                            trackingArray = creative.trackingEvents;
                        } else if (eventString != null) {
                            creative.currentEvent = eventString;
                            trackingArray = creative.trackingEvents;
                        } else {
                            YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid event : "
                                    + creative.currentEvent);
                            break;
                        }
                    } else if (advert.creativeType == CreativeType.COMPANION
                            && Arrays.asList(Constant.creativeViewEvents).contains(creative.currentEvent)) {
                        trackingArray = creative.trackingEvents;
                    } else if (advert.creativeType == CreativeType.NONLINEAR) {
                        eventString = (String) Constant.eventAliases.get(creative.currentEvent);
                        if (Arrays.asList(Constant.companionEvents).contains(creative.currentEvent)) {
                            trackingArray = nonLinearAds.trackingReports;
                        } else if (eventString != null) {
                            creative.currentEvent = eventString;
                            trackingArray = nonLinearAds.trackingReports;
                        } else {
                            YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid event : "
                                    + creative.currentEvent);
                            break;
                        }
                    }
                }

                // Reports are keyed by the current event name, which may have been renamed to its
                // alias. Progress keys keep their offset suffix, while the report itself is named
                // progress. A creative type with no route leaves trackingArray null, and the URL
                // is dropped.
                if (trackingArray != null) {
                    TrackingReport report = trackingArray.get(creative.currentEvent);
                    if (report == null) {
                        if (creative.currentEvent.contains("progress")) {
                            report = new TrackingReport("progress", text.trim(), adBreak.breakId,
                                    advert.getMediaId());
                        } else {
                            report = new TrackingReport(creative.currentEvent, text.trim(),
                                    adBreak.breakId, advert.getMediaId());
                        }
                        trackingArray.put(creative.currentEvent, report);
                    } else report.addUrl(text.trim());
                }
                break;

            case "IconViewTracking":
                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty Icon view tracking URL");
                    break;
                }
                iconData.viewTrackingUrls.add(text.trim());
                break;
            case "IconClickTracking":

                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty Icon click tracking URL");
                    break;
                }
                iconData.clickTrackingUrls.add(text.trim());
                break;
            case "IconClickThrough":
                iconData.clickThrough = text.trim();
                break;
            case "IconClickFallbackImage":
                finishIconFallbackImage();
                break;
            case "NonLinearClickTracking":

                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty Nonlinear click tracking URL");
                    break;
                }
                creative.clickTrackingUrls.add(text.trim());
                break;

            case "Verification":
                // The verification is kept only with a vendor and at least one executable or
                // JavaScript resource.
                AdVerification info = new AdVerification(advert);
                if (info.vendor == null || info.executableResources == null || info.executableResources.isEmpty()) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid AdVerification");
                } else {
                    advert.verifications.add(info);
                }

                /* reset */
                advert.eventTrackingReports = new HashMap<>();
                // The per-verification collections are reallocated after each Verification. vendor
                // is not cleared here and is reset only when the Ad ends.
                advert.executableResources = new ArrayList<>();
                advert.verificationParameters = null;
                break;

            case "VerificationParameters":
                advert.verificationParameters = text.trim();
                break;
            case "ExecutableResource":
                // The resource is kept only when both apiFramework and type were present on the
                // start tag.
                if (advert.apiFramework != null && advert.executableType != null) {
                    VASTProperty execProperty = new VASTProperty("ExecutableResource",
                        text.trim(), "apiFramework", advert.apiFramework);
                    execProperty.attributes.put("type", advert.executableType);
                    advert.executableResources.add(execProperty);
                }
                advert.apiFramework = null;
                advert.executableType = null;
                break;
            case "JavaScriptResource":
                // A JavaScriptResource needs both apiFramework and browserOptional. Without
                // either, its text is dropped.
                if (advert.apiFramework != null && advert.browserOptional != null) {
                    VASTProperty scriptProperty = new VASTProperty("JavaScriptResource",
                        text.trim(), "apiFramework", advert.apiFramework);
                    scriptProperty.attributes.put("browserOptional", advert.browserOptional);
                    advert.executableResources.add(scriptProperty);
                }
                advert.apiFramework = null;
                advert.browserOptional = null;
                break;
            case "Viewable":
            case "NotViewable":
            case "ViewUndetermined":
                if (TextUtils.isEmpty(text.trim())) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding empty ViewableImpression URL");
                    break;
                }
                // Reports are keyed by the element name, so repeated Viewable URLs accumulate in
                // one report.
                trackingArray = advert.viewableReports;
                trackingReport = trackingArray.get(qName);
                if (trackingReport == null) {
                    trackingReport = new TrackingReport(qName, text.trim(), adBreak.breakId, advert.getMediaId());
                    trackingArray.put(qName, trackingReport);
                } else trackingReport.addUrl(text.trim());
                break;

            case "NonLinear":

                clicks = null;
                // Click tracking URLs are passed only when there is a click-through.
                if (!TextUtils.isEmpty(creative.videoClickThrough)) {
                    clicks = new VideoClicks(creative.videoClickThrough, creative.clickTrackingUrls, null);
                }

                tempNonLinear = new NonLinearCreative(this.creative, clicks,
                        this.creative.resources, broker);
                // A NonLinear needs valid properties and at least one resource. Its tracking comes
                // later from the NonLinearAds-level map.
                if (!CreativeUtils.hasValidProperties(tempNonLinear.properties) || tempNonLinear.resources.size() <= 0) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid NonLinear");
                } else {
                    nonLinearAds.creatives.add(tempNonLinear);
                }
                creative.reset();
                break;
            case "NonLinearAds":
                // The collected creatives and tracking map become the advert's NonLinearAds. They
                // are then replaced with fresh ones for the next NonLinearAds element.
                advert.nonLinearAds = new NonLinearAds(nonLinearAds.trackingReports, nonLinearAds.creatives);

                /* reset */
                nonLinearAds.creatives = new ArrayList<>();
                nonLinearAds.trackingReports = new HashMap<>();
                break;
            case "Companion":

                clicks = null;
                if (!TextUtils.isEmpty(creative.videoClickThrough)) {
                    clicks = new VideoClicks(creative.videoClickThrough,
                        creative.clickTrackingUrls, null);
                }

                tempCompanion = new CompanionCreative(this.creative, clicks,
                        this.creative.resources, this.creative.trackingEvents, this.broker);
                // A companion is kept when it has valid properties and at least one resource, or
                // when it has any tracking events even without those.
                if ((!CreativeUtils.hasValidProperties(tempCompanion.properties) || tempCompanion.resources.size() <= 0)
                        && tempCompanion.trackingEvents.isEmpty()) {
                    YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid Companion");
                } else {
                    if (advert.nonLinear) {
                        /* Non-linear companion */
                    }
                    companionAds.companions.add(tempCompanion);
                }
                creative.reset();
                break;
            case "CompanionAds":
                tempStr = companionAds.required;
                // The required attribute read at the start tag is passed through unchanged,
                // possibly null.
                advert.companionAds = new CompanionAds(companionAds.companions, tempStr);
                inCompanion = false;

                /* reset */
                companionAds.required = null;
                companionAds.companions = new ArrayList<>();
                break;
            default:
                break;
            }

            // Cleared after every handled end tag, so an element without text sees null instead of
            // an earlier element's text.
            text = null;
        }

        /**
         * Populates the text field with the data between the start and end elements. The string
         * will be processed in <code>endElement</code>
         */
        public final void characters(final String chars) {
            // Outside capture mode only the raw text is stored. Inside it, non-empty trimmed text
            // is also written to the node on top of the active stack, replacing any text set
            // earlier for that node.
            text = chars;

            if ((!inVerificationExtension && !inCreativeExtension) || TextUtils.isEmpty(text.trim())) {
                return;
            }

            /* The populated xml node list is either the advert level extensionNodes
            list, or a creative node list; inside CompanionAds the companion list is used. */
            List<XmlNode> applicableNodesList;
            // The stack is chosen by the same rule as in endElement and popNode, so text lands on
            // the node most recently pushed.
            if (inVerificationExtension) {
                applicableNodesList = advert.extensionNodes;
            } else {
                if (advert.creativeType == CreativeType.COMPANION && inCompanion) {
                    applicableNodesList = creative.companionNodes;
                } else {
                    applicableNodesList = creative.nodes;
                }
            }

            int nodesCount = applicableNodesList.size();
            if (!applicableNodesList.isEmpty())
                applicableNodesList.get(nodesCount - 1).text = text.trim();
        }

        /**
         * Finish and store the built Icon.
         */
        public final void finishIcon() {
            VideoClicks clicks = null;
            // Click data is built when there is a click-through or view tracking. Without a
            // click-through, the view tracking URLs are passed alone.
            if (!TextUtils.isEmpty(iconData.clickThrough) || !iconData.viewTrackingUrls.isEmpty()) {
                if (TextUtils.isEmpty(iconData.clickThrough)) {
                    clicks = new VideoClicks(null, null, iconData.viewTrackingUrls);
                } else {
                    clicks = new VideoClicks(iconData.clickThrough,
                        iconData.clickTrackingUrls, iconData.viewTrackingUrls);
                }
            }
            IndustryIcon tempIcon = new IndustryIcon(iconData.properties, iconData.staticResources,
                clicks, iconData.fallbackImages, broker);

            /* An icon needs non-empty program, size and position attributes and a resource */
            VASTProperty width = null;
            VASTProperty height = null;
            VASTProperty program = null;
            VASTProperty xPosition = null;
            VASTProperty yPosition = null;
            // A later property with the same name replaces an earlier match. Empty values are
            // never accepted.
            for (VASTProperty property : tempIcon.properties) {
                String name = property.name;
                if ("program".equals(name) && !TextUtils.isEmpty(property.value)) {
                    program = property;
                    continue;
                }
                if ("width".equals(name) && !TextUtils.isEmpty(property.value)) {
                    width = property;
                    continue;
                }
                if ("height".equals(name) && !TextUtils.isEmpty(property.value)) {
                    height = property;
                    continue;
                }
                if ("xPosition".equals(name) && !TextUtils.isEmpty(property.value)) {
                    xPosition = property;
                    continue;
                }
                if ("yPosition".equals(name) && !TextUtils.isEmpty(property.value)) {
                    yPosition = property;
                }
            }

            // All five named properties and at least one resource are required, or the icon is
            // discarded.
            if (width == null || height == null || program == null || xPosition == null || yPosition == null
                    || tempIcon.resources.size() <= 0) {
                YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid Icon");
            } else {
                creative.icons.add(tempIcon);
            }

            /* Reset */
            iconData.properties = new ArrayList<>();
            // The lists are reallocated rather than cleared. The empty properties list also tells
            // StaticResource, HTMLResource and IFrameResource that no Icon is open.
            iconData.staticResources = new ArrayList<>();
            iconData.clickThrough = null;
            iconData.creativeType = null;
            iconData.clickTrackingUrls = new ArrayList<>();
            iconData.fallbackImages = new ArrayList<>();
            iconData.viewTrackingUrls = new ArrayList<>();
            iconData.xmlEncoded = false;
        }

        /**
         * Add an IconClickFallbackImage from the data in the <code>AnalyticParser.IconClickFallbackImageData</code>
         * object.
         */
        private void finishIconFallbackImage() {
            // Runs at the IconClickFallbackImage end tag and relies on its start tag having set
            // currentFallbackImage. The image is kept when it has alt text or a resource. Clearing
            // currentFallbackImage sends later StaticResource and AltText elements back to the
            // icon or creative.
            IconClickFallbackImageData data = currentFallbackImage;
            IconClickFallbackImage image = new IconClickFallbackImage(
                data.properties, data.altText, data.resource);
            if (TextUtils.isEmpty(image.altText) && image.iconResource == null) {
                YoLog.warnChunked(Constant.getLogTag(), "Discarding invalid IconClickFallbackImage");
            } else {
                iconData.fallbackImages.add(image);
            }
            currentFallbackImage = null;
        }

        /**
         * Pop the current node from the applicable node list.
         * @param inVerification If true the advert extension nodes are used, else the creative nodes.
         * @param isExtension If true the node is added to its parent node, else it is stored as the top node.
         */
        public final void popNode(final boolean inVerification, final boolean isExtension) {

            /* The node list is either the advert level extension list or a creative
            node list; inside CompanionAds the companion list is used. */
            List<XmlNode> parentPropertyList;
            // The list is picked by the same rule as addCreativeNode, so pops come from the list
            // that received the node.
            if (!inVerification) {
                if (advert.creativeType == CreativeType.COMPANION && inCompanion) {
                    parentPropertyList = creative.companionNodes;
                } else {
                    parentPropertyList = creative.nodes;
                }
            } else parentPropertyList = advert.extensionNodes;

            // The list must be non-empty. When isExtension is true it needs at least two entries,
            // because the popped node is attached to the entry beneath it.
            int extNodeCount = parentPropertyList.size();
            XmlNode popNode = parentPropertyList.get(extNodeCount - 1);
            parentPropertyList.remove(extNodeCount - 1);

            /* A nested node is attached to its parent; otherwise it is stored as the top node. */
            if (inVerification) {
                // With isExtension false, the popped node is the container and becomes the stored
                // top node instead of a child.
                if (isExtension)
                    parentPropertyList.get(extNodeCount - 2).children.add(popNode);
                else
                    advert.adExtensionNode = popNode;
            } else {
                if (advert.creativeType == CreativeType.COMPANION && inCompanion) {
                    if (isExtension)
                        parentPropertyList.get(extNodeCount - 2).children.add(popNode);
                    else
                        creative.companionExtensionNode = popNode;
                } else {
                    if (isExtension)
                        parentPropertyList.get(extNodeCount - 2).children.add(popNode);
                    else
                        creative.extensionNode = popNode;
                }}
        }

        /**
         * Add a property for the key-value pair given, if present, to the current creative.
         * @param attributeMap The attributeMap
         * @param key The attribute key.
         */
        public final void addProperty(final HashMap<String, String> attributeMap, final String key) {
            // Missing or empty values add nothing, so each property on the creative has a
            // non-empty value.
            String value = attributeMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                VASTProperty property = new VASTProperty(key, value);
                creative.properties.add(property);
            }
        }

        /**
         * Add a creative extension node.
         * @param node node.
         */
        public final void addCreativeNode(XmlNode node) {
            /* Inside CompanionAds the node is stored in the companion node list. */
            if (advert.creativeType == CreativeType.COMPANION && inCompanion) {
                // Nodes go to the companion list only while inside CompanionAds with a companion
                // creative type. Otherwise they go to creative.nodes.
                creative.companionNodes.add(node);
            } else {
                creative.nodes.add(node);
            }
        }

    }

    /**
     * Collection of variables to keep track of attributes parsed from an AdBreak.
     */
    public static class AdbreakData {
        /**
         * breakType is null between breaks and set again by each vmap:AdBreak start tag.
         */
        public AdBreak.BreakType   breakType;
        public String              position;
        /**
         * Set from the velnodex:AdBreak duration attribute. It stays 0 when earlyReturn is
         * present.
         */
        public int                 durationSeconds;
        public HashMap<String, TrackingReport> trackingReports;
        /**
         * Set from timeOffset, possibly adjusted by broker.recordTime, and used as the first
         * advert's offset.
         */
        public long                startTime;
        public String              breakId;
        /**
         * Adverts that passed the Ad validity check, waiting for the break to close.
         */
        public ArrayList<Advert>   ads;
        public String              adTagUrl;
        public String              trackingEvent;
        public String              timeOffset;
        /**
         * Break start plus the parsed earlyReturn offset, or 0 when there was none. It is used
         * only if the break turns out invalid.
         */
        public long                earlyReturnTime;
    }

    /**
     * Collection of variables to keep track of attributes parsed from an Ad.
     */
    public static class AdvertData {
        /**
         * Set when the trimmed AdTitle text is exactly filler.
         */
        public boolean                         filler;
        public boolean                         nonLinear;
        public String                          id;
        public int                             sequence;
        public String                          adType;

        public String                          authority;
        public String                          systemVersion;
        /**
         * Starts as null, is set by Linear, NonLinearAds or CompanionAds, and goes back to NONE at
         * each Ad end.
         */
        public CreativeType                    creativeType;
        public LinearCreative                  linearCreative;
        /**
         * Head of the wrapper chain. Each AdWrapper links to the previous one through previous.
         */
        public AdvertWrapper                   wrapper;
        public NonLinearAds                    nonLinearAds;
        public TrackingReport                  impressionReport;
        public TrackingReport                  errorReport;
        public CompanionAds                    companionAds;
        public String                          advertiserId;
        public String                          surveyType;
        public String                          pricingModel;
        public String                          currency;
        /* Additional accumulated data */
        public XmlNode                         adExtensionNode;
        /**
         * Used as a stack while an extension is captured. Index 0 is the Extensions container.
         */
        public ArrayList<XmlNode>              extensionNodes;
        public HashMap<String, TrackingReport> viewableReports;
        public ArrayList<AdVerification>       verifications;
        public ArrayList<VASTProperty>         executableResources;
        /**
         * Shared by ExecutableResource and JavaScriptResource, and cleared by each of their end
         * tags.
         */
        public String                          apiFramework;
        public String                          browserOptional;
        public String                          executableType;
        public String                          vendor;
        public String                          verificationParameters;
        public HashMap<String, TrackingReport> eventTrackingReports;
        public ArrayList<VASTProperty>         properties;

        /**
         * Extracts and returns the media Id, the part of the advert id after "_YO_".
         */
        public final String getMediaId() {
            // Examples: abc_YO_123 gives 123. a_YO_b_YO_c splits into three parts and gives an
            // empty string. abc_YO_ gives an empty string too, because split drops the trailing
            // empty part and leaves one.
            if ((this.id != null) && this.id.contains("_YO_")) {
                String[] segments = this.id.split("_YO_");
                return segments.length == 2 ? segments[1] : "";
            }
            return "";
        }
    }

    /**
     * The Class NonLinearAdsData. Collection of variables to keep track of attributes parsed from
     * AdBreak NonLinearAds.
     */
    public static class NonLinearAdsData {

        /**
         * The tracking reports for the {@link NonLinearAds}.
         */
        public HashMap<String, TrackingReport> trackingReports;

        /**
         * The NonLinear creatives.
         */
        public ArrayList<NonLinearCreative> creatives;
    }

    /**
     * Collection of variables to keep track of attributes parsed from AdBreak Creative.
     */
    public static class CreativeData {

        /* General creative fields */
        public String adId;
        public String id;
        public int sequence;
        public ArrayList<VASTProperty> universalAdIds;
        public String idRegistry;

        /* Custom metadata elements */
        public XmlNode extensionNode;
        /**
         * Stack of captured creative extension nodes outside CompanionAds. It is reallocated only
         * at the Creative end tag, not by reset.
         */
        public ArrayList<XmlNode> nodes;

        /* Custom metadata elements in CompanionAds are stored separately. */
        public XmlNode companionExtensionNode;
        /**
         * The list is final and never replaced. Entries leave it only through popNode, so it
         * persists across creatives.
         */
        public final ArrayList<XmlNode> companionNodes;

        /* Linear fields */
        public String interactiveCreativeFile;
        public ArrayList<VASTProperty> properties;
        public TrackingReport trackingReport;
        public ArrayList<Resource> resources;
        public HashMap<String, TrackingReport> trackingEvents;
        public ArrayList<String> clickTrackingUrls;
        public ArrayList<String> customClickUrls;
        public ArrayList<IndustryIcon> icons;
        public String videoClickThrough;
        public VASTProperty adParameters;
        public String duration;
        /**
         * Last Tracking event name, with a progress offset suffix when present. It may be renamed
         * to its alias when the URL is stored.
         */
        public String currentEvent;
        public String mediaUrl;
        public String skipOffset;

        /* Non-linear and Companion fields */
        public String altText;
        public String creativeType;
        public boolean xmlEncoded;

        /**
         * Allocates every list and map the first creative needs. reset and the Creative end tag
         * replace them afterwards.
         */
        public CreativeData() {
            this.universalAdIds = new ArrayList<>();
            this.nodes = new ArrayList<>();
            this.clickTrackingUrls = new ArrayList<>();
            this.trackingEvents = new HashMap<>();
            this.icons = new ArrayList<>();
            this.customClickUrls = new ArrayList<>();
            this.resources = new ArrayList<>();
            this.companionNodes = new ArrayList<>();
            this.properties = new ArrayList<>();
        }

        /**
         * Resets data values that are common to Linear and Non-Linear
         */
        public final void reset() {
            // Called at the end of Linear, NonLinear, Companion and Creative. It leaves the
            // identity fields, universal ids, nodes, extensionNode and companionNodes in place.
            this.videoClickThrough = null;
            this.clickTrackingUrls = new ArrayList<>();
            this.customClickUrls = new ArrayList<>();
            this.resources = new ArrayList<>();
            this.duration = null;
            this.trackingEvents = new HashMap<>();
            this.trackingReport = null;
            this.icons = new ArrayList<>();
            this.mediaUrl = null;
            this.skipOffset = null;
            this.adParameters = null;
            this.creativeType = null;
            this.currentEvent = null;
            this.xmlEncoded = false;
            this.altText = null;
            this.companionExtensionNode = null;

            /* Interactive creative */
            this.interactiveCreativeFile = null;
            this.properties = new ArrayList<>();
        }
    }

    /**
     * The Class CompanionAdsData. Collection of variables to keep track of attributes
     * parsed from AdBreak Companion.
     */
    public static class CompanionAdsData {
        public String required;
        public ArrayList<CompanionCreative> companions;
    }

    /**
     * The Class IconData. Collection of variables to keep track of attributes parsed from
     * Icon in an AdBreak.
     */
    public static class IconData {
        /**
         * A non-empty properties list marks an open Icon for resource routing, and finishIcon
         * replaces it with an empty one.
         */
        public ArrayList<VASTProperty> properties;
        public ArrayList<Resource> staticResources;
        public String clickThrough;
        public String creativeType;
        public ArrayList<String> clickTrackingUrls;
        public ArrayList<IconClickFallbackImage> fallbackImages;
        public ArrayList<String> viewTrackingUrls;
        public boolean xmlEncoded;
    }

    /**
     * The Class IconClickFallbackImageData. Collection of variables to keep track of
     * attributes parsed from IconClickFallbackImage in an AdBreak.
     */
    public static class IconClickFallbackImageData {
        /**
         * Filled between the IconClickFallbackImage start and end tags, then turned into an
         * IconClickFallbackImage by finishIconFallbackImage.
         */
        public String altText;
        public ArrayList<VASTProperty> properties;
        public Resource resource;
        public String creativeType;
    }
}
