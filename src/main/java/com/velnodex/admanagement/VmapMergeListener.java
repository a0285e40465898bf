/*
 * Response handler with two behaviours chosen by the constructor's mode. Mode 0 parses the VMAP
 * fetched by PartialVmapRunnable with AnalyticParser. It fills each placeholder linear break,
 * marked by non-null customData, from the parsed break with the same startPosition, then either
 * notifies an analytics update or reports UNRESOLVED_BREAK. Any other mode records the event
 * payload's string form as the REASON attribute of an Advert target.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.internal.AnalyticPayload;
import com.velnodex.admanagement.net.HttpResponse;
import com.velnodex.admanagement.util.YoLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class VmapMergeListener implements EventListener {
   public final Object target;
   public final int mode;

   public VmapMergeListener(Object target, int mode) {
      this.target = target;
      this.mode = mode;
   }

   @Override
   public final void onEvent(Event event) {
      switch (mode) {
         case 0:
            SessionVOD sessionVOD = (SessionVOD) target;
            boolean logFmt;

            HttpResponse httpResponse = (HttpResponse) event.payload;
            AnalyticPayload analyticPayload;
            if (httpResponse.isSuccessful()) {
               analyticPayload = AnalyticParser.parse(httpResponse.getBody(), false, sessionVOD);
               // Parsing errors are reported as PARSING_ERROR, but processing continues with
               // whatever payload the parser returned.
               logFmt = !sessionVOD.parsingErrors.errors.isEmpty();
               if (logFmt) {
                  sessionVOD.reportsManager.notifySessionError(AnalyticEventObserver.SessionError.PARSING_ERROR, sessionVOD);
               }

               if (analyticPayload != null) {
                  boolean ok = true;

                  // Breaks with null customData are skipped. The first parsed break with an equal
                  // startPosition supplies adverts, duration and position, and its tracking
                  // reports only when the placeholder has none. Clearing customData marks the
                  // placeholder fulfilled. For example, placeholders at 30000 and 60000 with
                  // parsed breaks only at 30000 leave the second one unfulfilled.
                  for (int k = 0; k < (sessionVOD.linearAdBreaks.size()); k++) {
                     AdBreak adBreak = sessionVOD.linearAdBreaks.get(k);
                     if (adBreak.customData != null) {
                        for (AdBreak mergedAdBreak : (List<AdBreak>) analyticPayload.linearAdBreaks) {
                           if (mergedAdBreak.startPosition == adBreak.startPosition) {
                              // The new ArrayList copies the parsed adverts, so adding or removing
                              // adverts on this break later does not change the parsed payload's
                              // list.
                              adBreak.adverts = new ArrayList(Collections.unmodifiableList(mergedAdBreak.adverts));
                              adBreak.duration = mergedAdBreak.duration;
                              adBreak.position = mergedAdBreak.position;
                              Map trackingReports = adBreak.trackingReports;
                              if (trackingReports == null || trackingReports.isEmpty()) {
                                 adBreak.trackingReports = mergedAdBreak.trackingReports;
                              }
                              adBreak.customData = null;
                              break;
                           }
                        }

                        // An unmatched placeholder sets ok to false, but the loop still goes on
                        // merging the remaining breaks.
                        if (sessionVOD.linearAdBreaks.get(k).customData != null) {
                           ok = false;
                        }
                     }
                  }

                  if (!ok) {
                     YoLog.errorChunked(Constant.getLogTag(), "At least one placeholder ad break was not fulfilled");
                  }

                  if (ok) {
                     sessionVOD.reportsManager.notifyAnalyticsUpdated(sessionVOD);
                     return;
                  }
               }

               // Reached when the payload is null or any placeholder stayed unfulfilled; merges
               // already applied to other breaks are kept.
               YoLog.errorChunked(Constant.getLogTag(), "Merging into placeholder ad break(s) failed");
               sessionVOD.reportsManager.notifySessionError(AnalyticEventObserver.SessionError.UNRESOLVED_BREAK, sessionVOD);
               if (sessionVOD.reportsManager.observers.isEmpty()) {
                  sessionVOD.unresolvedBreakErrors.addError(new UnresolvedBreakErrors.Error());
               }
            } else {
               // A non-successful HTTP response is reported as UNRESOLVED_BREAK without the
               // merge-failure log line.
               sessionVOD.reportsManager.notifySessionError(AnalyticEventObserver.SessionError.UNRESOLVED_BREAK, sessionVOD);
               if (sessionVOD.reportsManager.observers.isEmpty()) {
                  sessionVOD.unresolvedBreakErrors.addError(new UnresolvedBreakErrors.Error());
               }
            }
            return;

         default:
            Advert advert = (Advert) target;
            // String.valueOf turns a null payload into the text "null".
            advert.attributes.put("REASON", String.valueOf(event.payload));
      }
   }
}
