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
        OMIDPlayerStateFullscreen
    }

    public enum OMIDFriendlyObstructionPurpose
    {
        OMIDFriendlyObstructionPurposeMediaControls,
        OMIDFriendlyObstructionPurposeCloseAd,
        OMIDFriendlyObstructionPurposeNotVisible,
        OMIDFriendlyObstructionPurposeOther
    }
}
