/*
 * Bundles realm, environment and API key, and builds from the realm and the environment's short
 * code a key that tells cached values apart.
 */
package com.alletec.doris.sdk.playback;

public class ApiConfig {

    public enum Env {
        PRODUCTION("prod"),
        STAGING("stag"),
        DEVELOPMENT("dev"),
        QA("qa");

        public final String code;

        Env(String code) {
            this.code = code;
        }

        public String getName() {
            return code;
        }
    }

    public final String realm;

    public final Env env;

    public final String apiKey;

    public final String cacheKey;

    public ApiConfig(Env env, String realm, String apiKey) {
        this.realm = realm;
        this.env = env;
        this.apiKey = apiKey;
        // For example, realm "abc" with STAGING gives "abc_stag_vcid".
        this.cacheKey = realm + "_" + env.code + "_vcid";
    }
}
