/*
 * Checks ActionsState.copy with a field mask and the four reducers. Whole states are compared, so
 * each check also shows which positional fields stay as they were.
 */
package com.torsano.cliprefactoring.presentation.clip.single;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActionsStateReducersTest {
    private final ActionsState state = new ActionsState(4, true, true, true, true);

    @Test
    public void copyKeepsMaskedFieldsAndAlwaysKeepsCanShowSubtitles() {
        ActionsState copied = ActionsState.copy(state, false, 9, false, false, 0x12);
        assertEquals(new ActionsState(4, false, false, true, true), copied);
    }

    @Test
    public void reducersChangeOnlyTheirOwnField() {
        assertEquals(new ActionsState(4, true, false, true, true), ClearActionsReducer.INSTANCE.invoke(state));
        assertEquals(new ActionsState(4, false, true, true, true), ClearLikedState.INSTANCE.invoke(state));
        // ResetActionsReducer puts the leading Int field from 4 back to 0 and leaves every flag
        // true.
        assertEquals(new ActionsState(0, true, true, true, true), ResetActionsReducer.INSTANCE.invoke(state));
        assertEquals(new ActionsState(4, true, true, false, true), new PlaybackStateReducer(false).invoke(state));
    }
}
