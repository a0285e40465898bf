/*
 * Builds the debug section of the navigation menu as a new list of NavigationItemDelegate entries
 * on every invoke. It takes the DebugMenuItems held by the given NavigationItemProvider and adds
 * entries in three groups, in this order: four fixed items, then one companion-tickets item per
 * competition id, then five more fixed items.
 */
package com.bradara.feature.menu;

import com.bradara.feature.common.datamodels.competition.Competition;
import com.bradara.feature.menu.models.NavigationItemDelegate;
import com.bradara.ucl.ui.drawer.DebugMenuItems;
import com.bradara.ucl.ui.drawer.DebugMenuItems$getDebugItems$1;
import com.bradara.ucl.ui.drawer.DebugMenuItems$getDebugItems$10;
import com.bradara.ucl.ui.drawer.DebugMenuItems$getDebugItems$2;
import com.bradara.ucl.ui.drawer.DebugMenuItems$getDebugItems$3;
import com.bradara.ucl.ui.drawer.DebugMenuItems$getDebugItems$4;
import com.bradara.ucl.ui.drawer.DebugMenuItems$getDebugItems$6;
import com.bradara.ucl.ui.drawer.DebugMenuItems$getDebugItems$7;
import com.bradara.ucl.ui.drawer.DebugMenuItems$getDebugItems$8;
import com.bradara.ucl.ui.drawer.DebugMenuItems$getDebugItems$9;
import com.bradara.ucl.ui.drawer.DebugMenuItems$getUserTicketsForEventCompanions$1$1;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DebugMenuItemsProvider implements Function0 {
    public final NavigationItemProvider provider;

    public DebugMenuItemsProvider(NavigationItemProvider navigationItemProvider) {
        this.provider = navigationItemProvider;
    }

    @Override
    public final Object invoke() {
        // Each entry is constructed around this same DebugMenuItems instance.
        DebugMenuItems debugMenuItems = this.provider.debugMenuItems;
        ArrayList items = new ArrayList<>();
        items.add(new DebugMenuItems$getDebugItems$1(debugMenuItems));
        items.add(new DebugMenuItems$getDebugItems$2(debugMenuItems));
        items.add(new DebugMenuItems$getDebugItems$3(debugMenuItems));
        items.add(new DebugMenuItems$getDebugItems$4(debugMenuItems));
        // one entry per competition id
        Iterable competitionIds = (Iterable) debugMenuItems.competitionIdsProvider.getCompetitionIds();
        // collectionSizeOrDefault uses the size when the ids form a Collection and 10 otherwise,
        // so three ids give an initial capacity of three.
        ArrayList companionItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(competitionIds, 10));
        for (String competitionId : (Iterable<String>) competitionIds) {
            // The competition is looked up once per id, before its item is created, and is passed
            // in together with that id.
            Competition competition = debugMenuItems.competitionRepository.getCompetition(competitionId);
            companionItems.add(new DebugMenuItems$getUserTicketsForEventCompanions$1$1(competition, debugMenuItems, competitionId));
        }
        // Appending here places the per-competition entries, in id order, between the four leading
        // and five trailing items. With no ids the list holds only the nine fixed items, and two
        // ids give eleven.
        for (NavigationItemDelegate delegate : (ArrayList<NavigationItemDelegate>) companionItems) {
            items.add(delegate);
        }
        items.add(new DebugMenuItems$getDebugItems$6(debugMenuItems));
        items.add(new DebugMenuItems$getDebugItems$7(debugMenuItems));
        items.add(new DebugMenuItems$getDebugItems$8(debugMenuItems));
        items.add(new DebugMenuItems$getDebugItems$9(debugMenuItems));
        items.add(new DebugMenuItems$getDebugItems$10(debugMenuItems));
        return items;
    }
}
