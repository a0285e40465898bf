/*
 * Resolves a placeholder ad break in a VOD session by requesting the ad tag URI stored on one of
 * its linear breaks. The response goes to VmapMergeListener in mode 0, which merges the parsed
 * breaks back into the session. When no usable URI is found, the session gets an UNRESOLVED_BREAK
 * error instead.
 */
package com.velnodex.admanagement;

import android.text.TextUtils;

import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpRequest;
import com.velnodex.admanagement.util.YoLog;

import java.util.TreeMap;

public final class PartialVmapRunnable implements Runnable {
   public final SessionVOD sessionVod;

   public PartialVmapRunnable(SessionVOD sessionVod) {
      this.sessionVod = sessionVod;
   }

   @Override
   public final void run() {
      Session.SessionProperties sessionProperties = this.sessionVod.properties;
      ReportsManager reportsManager = this.sessionVod.reportsManager;
      Constant.getLogTag();
      YoLog.logChunked(2, "Found partial VMAP");
      String adTagUri = null;

      // Scans from the last linear break backwards and stops at the first non-empty customData; if
      // none has one, adTagUri ends up null or empty and parseUrl decides the outcome.
      for(int i = this.sessionVod.linearAdBreaks.size() - 1; i >= 0; --i) {
         adTagUri = this.sessionVod.linearAdBreaks.get(i).customData;
         if (!TextUtils.isEmpty(adTagUri)) {
            break;
         }
      }

      if (HttpConnection.parseUrl(adTagUri) != null) {
         TreeMap<String, String> headers = sessionProperties.customHeaders;
         // The map is the session's own customHeaders, so this entry is written into the shared
         // properties and stays there for later requests.
         headers.put("Sdk-Version", "3.8.1");
         HttpRequest vmapRequest = new HttpRequest(adTagUri, headers, sessionProperties.userAgent, sessionProperties.timeout);
         final VmapMergeListener responseHandler = new VmapMergeListener(this.sessionVod, 0);
         HttpConnection.send(vmapRequest, responseHandler);
      } else {
         YoLog.errorChunked(Constant.getLogTag(), "adTagURI for partial ad break empty or malformed");
         reportsManager.notifySessionError(AnalyticEventObserver.SessionError.UNRESOLVED_BREAK, this.sessionVod);
         // With no registered observers, the error is still kept on the session's
         // unresolvedBreakErrors.
         if (reportsManager.observers.isEmpty()) {
            this.sessionVod.unresolvedBreakErrors.addError(new UnresolvedBreakErrors.Error());
         }
      }

   }
}
