/*
 * Parses a DASH MPD manifest with SAX into a PlaylistPayload. The handler reads the analytics and
 * livePause attributes of the MPD element. From the Location element's text it records URL parts
 * and a session identifier taken from a jsessionid path parameter, or failing that a yo.js query
 * parameter. The result is null for empty input, a parser configuration error, any exception
 * during parsing, or a Location that is malformed or yields no identifier. Otherwise the result
 * carries source code 1600 and the whole manifest text.
 */
package com.velnodex.admanagement.internal;

import android.util.Log;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.util.YoLog;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.helpers.DefaultHandler;

public final class DashManifestParser {
    public DashManifestParser() {
    }

    /**
     * Null or zero-length input returns null after logging; the manifest text is decoded with the
     * platform default charset.
     */
    public static PlaylistPayload parse(byte[] dashManifestBytes) {
        if (dashManifestBytes != null && dashManifestBytes.length != 0) {
            PlaylistPayload dashPlaylist = null;
            ByteArrayInputStream manifestStream = new ByteArrayInputStream(dashManifestBytes);
            final SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            try {
                // External entities are disabled; a parser that does not know these features only
                // logs a warning and parsing continues, while a configuration error returns null.
                parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXNotRecognizedException | SAXNotSupportedException e) {
                String logTag = Constant.getLogTag();
                YoLog.logWithCallback("Unsupported feature in this parser", e, msg -> Log.w(logTag, msg));
            } catch (ParserConfigurationException e) {
                YoLog.logException(Constant.getLogTag(), "Failed to set XML parser configuration: ", e);
                return null;
            }
            try {
                final SAXParser dashParser = parserFactory.newSAXParser();
                final DashManifestHandler dashHandler = new DashManifestHandler();
                dashParser.parse(manifestStream, dashHandler);

                // parseFailed is set only while handling a Location element, so a manifest without
                // one still succeeds, with null location and session identifier in the payload.
                if (dashHandler.parseFailed) {
                    YoLog.errorChunked(Constant.getLogTag(), "DASH playlist could not be parsed");
                    return null;
                }

                String playlistText = new String(dashManifestBytes);
                if (!dashHandler.parseFailed) {
                    // 1600 becomes the payload's sourceCode.
                    dashPlaylist = new PlaylistPayload(1600, playlistText, dashHandler.manifestValues);
                }

                return dashPlaylist;
            } catch (Exception e) {
                YoLog.logException(Constant.getLogTag(), "Failed to parse DASH manifest: ", e);
                return null;
            }
        } else {
            String logTag = Constant.getLogTag();
            YoLog.errorChunked(logTag, "DASH manifest is empty");
            return null;
        }
    }

    public static class DashManifestHandler extends DefaultHandler {
        /**
         * For example, the query "a=1&yo.js=abc&b=2" gives "abc", and the path
         * "/live/x.mpd;jsessionid=XYZ" gives "XYZ".
         */
        public static final Pattern yoJsPattern = Pattern.compile("yo.js=([^&]+)");
        public static final Pattern jsessionIdPattern = Pattern.compile(";jsessionid=([^?\\s]+)");
        /**
         * Keys are the uppercase names that PlaylistPayload reads back.
         */
        public final HashMap manifestValues;
        /**
         * Cleared at every start tag and filled by characters, so at an end tag it holds the text
         * since the last start tag, which for Location is its whole content even when SAX delivers
         * it in several chunks.
         */
        public final StringBuilder textBuffer;

        public boolean parseFailed;

        public DashManifestHandler() {
            this.textBuffer = new StringBuilder();
            this.manifestValues = new HashMap();
        }

        @Override
        public final void characters(char[] chars, int start, int length) throws SAXException {
            super.characters(chars, start, length);
            this.textBuffer.append(chars, start, length);
        }

        @Override
        public final void endElement(String uri, String localName, String qName) throws SAXException {
            super.endElement(uri, localName, qName);
            if (qName.equalsIgnoreCase("Location")) {
                String locationElementText = this.textBuffer.toString().trim();
                manifestValues.put("LOCATION", locationElementText);
                String[] urlParts = locationElementText.split("\\?");
                try {
                    URL url = new URL(urlParts[0]);
                    manifestValues.put("SCHEME", url.getProtocol());
                    manifestValues.put("HOST", url.getHost());
                    int port = url.getPort();
                    // getPort returns -1 when the URL has no port, which is stored as an empty
                    // string; the example above stores SCHEME "http", HOST "h" and PORT "8080".
                    manifestValues.put("PORT", port == -1 ? "" : Integer.toString(port));
                    String queryString = urlParts.length == 2 ? urlParts[1] : "";
                    manifestValues.put("QUERYSTRING", queryString);

                    // The jsessionid parameter in the part before "?" wins; yo.js in the query is
                    // used only when it is absent.
                    Matcher jsessionIdMatcher = jsessionIdPattern.matcher(urlParts[0]);
                    if (jsessionIdMatcher.find()) {
                        manifestValues.put("SESSIONIDENTIFIER", jsessionIdMatcher.group(1));
                    } else {
                        Matcher yoJsMatcher = yoJsPattern.matcher(queryString);
                        if (yoJsMatcher.find()) {
                            manifestValues.put("SESSIONIDENTIFIER", yoJsMatcher.group(1));
                        }
                    }

                    // The values already stored stay in the map even though the parse is marked
                    // failed.
                    if (manifestValues.get("SESSIONIDENTIFIER") == null) {
                        this.parseFailed = true;
                    }
                } catch (MalformedURLException e) {
                    YoLog.logException(Constant.getLogTag(), "Failed to parse Location element", e);
                    this.parseFailed = true;
                }
            }

        }

        @Override
        public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            super.startElement(uri, localName, qName, attributes);
            // Clearing here keeps the text of one element from running into the text of the next.
            this.textBuffer.setLength(0);
            if (qName.equalsIgnoreCase("MPD")) {
                // getValue returns null for a missing attribute, so the map may hold null values
                // for these keys.
                String analyticUrl = attributes.getValue("analytics");
                manifestValues.put("ANALYTICURL", analyticUrl);
                String pauseUrl = attributes.getValue("livePause");
                manifestValues.put("PAUSEURL", pauseUrl);
            }

        }
    }
}
