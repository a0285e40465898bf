/*
 * Drives a Player through its setters and checks what isUnavailable, getUnavailabilityIconRes and
 * getUnavailabilityType derive from the injury and suspension strings. The first test sets both
 * statuses and then removes the suspension. The second test starts from empty strings and then
 * adds a suspension.
 */
package com.bradara.euro2016.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradara.euro2016.R;
import org.junit.Test;

/** The rules the injuries-and-suspensions views read from a player. */
public class PlayerAvailabilityTest {

    @Test
    public void aSuspensionWinsTheIconAndAnInjuryWinsTheType() {
        Player player = new Player();
        player.setInjuredStatus("injured");
        player.setTypeInjury("knee");
        player.setSuspended("suspended");

        assertTrue(player.isUnavailable());
        assertEquals(R.drawable.ic_suspended, player.getUnavailabilityIconRes());
        assertEquals("knee", player.getUnavailabilityType());

        // Clearing the suspension with an empty string gives the icon back to the injury.
        player.setSuspended("");
        assertEquals(R.drawable.ic_injured, player.getUnavailabilityIconRes());
        // The doubtful icon needs the code in lowercase; the capitalised value set next falls back
        // to the injured icon.
        player.setInjuredStatusCode("doubtful");
        assertEquals(R.drawable.ic_doubtful, player.getUnavailabilityIconRes());
        player.setInjuredStatusCode("Doubtful");
        assertEquals(R.drawable.ic_injured, player.getUnavailabilityIconRes());
    }

    @Test
    public void emptyStatusesMeanAvailable() {
        Player player = new Player();
        player.setInjuredStatus("");
        player.setSuspended("");

        assertFalse(player.isUnavailable());
        assertNull(player.getUnavailabilityType());
        // An empty suspension reads back as null, while the empty injured status comes back as the
        // empty string it was given.
        assertNull(player.getSuspended());
        assertEquals("", player.getInjuredStatus());

        // With no injury, the suspension's own text becomes the unavailability type.
        player.setSuspended("red card");
        assertTrue(player.isUnavailable());
        assertEquals("red card", player.getUnavailabilityType());
    }
}
