// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen.impl.configuration;

import android.app.Application;
import android.content.Context;

/** What a client is set up with: the app, the host it would report to and the debug switch. */
public class ElriFenConfiguration {
    private final Context context;
    private final String hostName;
    private final boolean debugMode;

    private ElriFenConfiguration(Context context, String hostName, boolean debugMode) {
        this.context = context;
        this.hostName = hostName;
        this.debugMode = debugMode;
    }

    public Context getContext() {
        return context;
    }

    /** Kept for the record: the stand-in connects to no host. */
    public String getHostName() {
        return hostName;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public static class Builder {
        private String hostName;
        private boolean debugMode;

        public Builder setHostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public ElriFenConfiguration build(Application application) {
            return new ElriFenConfiguration(application, hostName, debugMode);
        }
    }
}
