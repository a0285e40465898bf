// Stand-in for the WebRTC library's PeerConnectionFactory (native code that no package serves under
// the build that the mediasoup client loads): only the members that the play-by-ear player calls.
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {

    private static InitializationOptions initializationOptions;

    /** Records the options; the native library (options.nativeLibraryName) is not loaded here. */
    public static void initialize(InitializationOptions options) {
        // Real WebRTC's initialize also loads the native library, starts the internal tracer when
        // enableInternalTracer is set and hooks up injectableLogger; this stub does none of these
        // and only keeps the options, so the tracer and logger settings have no effect.
        initializationOptions = options;
    }

    public static boolean isInitialized() {
        return initializationOptions != null;
    }

    public static class InitializationOptions {
        public final Context applicationContext;
        public final boolean enableInternalTracer;
        public final Loggable injectableLogger;
        public final Logging.Severity loggableSeverity;
        public final String nativeLibraryName;

        private InitializationOptions(Builder builder) {
            applicationContext = builder.applicationContext;
            enableInternalTracer = builder.enableInternalTracer;
            injectableLogger = builder.injectableLogger;
            loggableSeverity = builder.loggableSeverity;
            nativeLibraryName = builder.nativeLibraryName;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        /**
         * Real WebRTC's builder also offers field trials and a native library loader; this one
         * keeps only the options shown here.
         */
        public static class Builder {
            private final Context applicationContext;
            private boolean enableInternalTracer;
            private Loggable injectableLogger;
            private Logging.Severity loggableSeverity = Logging.Severity.LS_NONE;
            private String nativeLibraryName = "jingle_peerconnection_so";

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                this.enableInternalTracer = enableInternalTracer;
                return this;
            }

            public Builder setInjectableLogger(Loggable injectableLogger, Logging.Severity severity) {
                this.injectableLogger = injectableLogger;
                this.loggableSeverity = severity;
                return this;
            }

            public Builder setNativeLibraryName(String nativeLibraryName) {
                this.nativeLibraryName = nativeLibraryName;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(this);
            }
        }
    }
}
