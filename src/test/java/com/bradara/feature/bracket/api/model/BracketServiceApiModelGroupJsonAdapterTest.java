/*
 * Instantiates the Moshi-generated adapters for a bracket round's group and a slot's team
 * directly, and round-trips JSON through them. The first test checks that order is read into and
 * written from both models and that an unknown key is skipped. The second test checks that a group
 * without order is rejected with JsonDataException.
 */
package com.bradara.feature.bracket.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.util.Collections;

import org.junit.Test;

public class BracketServiceApiModelGroupJsonAdapterTest {
    /**
     * A plain Moshi with no added adapters is enough here, since each generated adapter asks the
     * Moshi it is given for the adapters of its nested types.
     */
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void groupAndTeamReadAndWriteTheOrderKey() throws Exception {
        BracketServiceApiModel_Round_GroupJsonAdapter groups = new BracketServiceApiModel_Round_GroupJsonAdapter(moshi);
        // The key "extra" has no matching field and is skipped, and the fields left out stay null
        // in the expected group.
        BracketServiceApiModel.Round.Group group = groups.fromJson(
                "{\"groupId\": \"g1\", \"order\": 2, \"extra\": 1, \"matches\": [{\"matchId\": \"m1\"}]}");
        assertEquals(new BracketServiceApiModel.Round.Group("g1", null, 2, null, null,
                Collections.singletonList(new BracketServiceApiModel.Round.Group.MatchId("m1"))), group);
        assertTrue(groups.toJson(group).contains("\"order\":2"));

        BracketServiceApiModel_Round_Group_Slot_TeamJsonAdapter teams = new BracketServiceApiModel_Round_Group_Slot_TeamJsonAdapter(moshi);
        BracketServiceApiModel.Round.Group.Slot.Team team = teams.fromJson("{\"teamId\": \"t\", \"order\": 1}");
        assertEquals(new BracketServiceApiModel.Round.Group.Slot.Team(null, "t", 1), team);
        // Moshi omits null values by default, so the written team has only teamId and order, in
        // that order.
        assertEquals("{\"teamId\":\"t\",\"order\":1}", teams.toJson(team));
    }

    @Test
    public void groupWithoutOrderFails() throws Exception {
        try {
            new BracketServiceApiModel_Round_GroupJsonAdapter(moshi).fromJson("{\"groupId\": \"g1\"}");
            fail("a group without order was read");
        } catch (JsonDataException e) {
            // The message names the missing property in quotes, which is what the check looks for,
            // and it is also passed as the failure text.
            assertTrue(e.getMessage(), e.getMessage().contains("'order'"));
        }
    }
}
