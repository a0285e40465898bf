package com.velnodex.openmeasurement;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal() values.
 */
public class OMIDAdapterTypes
{
    public enum OMIDPlayerState
    {
        OMIDPlayerStateMinimised,
        OMIDPlayerStateCollapsed,
        OMIDPlayerStateNormal,
        OMIDPlayerStateExpanded,
        OMIDPlayerStateFullscreen,
        OMIDPlayerStateClosed
    }

    public enum OMIDFriendlyObstructionPurpose
    {
        OMIDFriendlyObstructionPurposeMediaControls,
        OMIDFriendlyObstructionPurposeCloseAd,
        OMIDFriendlyObstructionPurposeNotVisible,
        OMIDFriendlyObstructionPurposeOther
    }

    /** What the adapter tells its owner: a player state change (args[0] names the state) or a session step. */
    public enum OMIDEventType
    {
        OMIDEventTypePlayerStateChange,
        OMIDEventTypeAdSessionStart,
        OMIDEventTypeAdSessionPauseVideo,
        OMIDEventTypeAdSessionResumeVideo,
        OMIDEventTypeAdSessionEnd
    }

    /** The player side of an OMIDAdapter, which hears its events. */
    public interface OMIDOwner
    {
        void onOMIDEvent(OMIDEventType eventType, Object... args);
    }
}
