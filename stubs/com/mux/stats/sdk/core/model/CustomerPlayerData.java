// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.core.model;

/** The player's description: environment key, viewer, player name and version, property, experiment. */
public class CustomerPlayerData {
    private String environmentKey;
    private String viewerUserId;
    private String playerName;
    private String playerVersion;
    private String subPropertyId;
    private String experimentName;

    public String getEnvironmentKey() {
        return environmentKey;
    }

    public void setEnvironmentKey(String environmentKey) {
        this.environmentKey = environmentKey;
    }

    public void setViewerUserId(String viewerUserId) {
        this.viewerUserId = viewerUserId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    public void setSubPropertyId(String subPropertyId) {
        this.subPropertyId = subPropertyId;
    }

    public void setExperimentName(String experimentName) {
        this.experimentName = experimentName;
    }
}
