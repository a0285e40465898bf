/*
 * Exercises two link predicates on links built by the link helper or as a PushNotificationLink.
 * The article predicate is checked against the supported slug list and the named groups of the
 * link, and PollGamesLinkMatcher against a destination and a push type. The matcher is built with
 * 0 for the universal link case and 1 for the push case.
 */
package com.bradara.ucl.applinker.links;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradara.ucl.applinker.adapters.PushNotificationLink;
import com.bradara.ucl.applinker.adapters.UniversalLink;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LinkPredicatesTest {
    /**
     * The only slug in the supported list: the same groups under a URL with another slug fail the
     * article check.
     */
    private static final List<String> SLUGS = Collections.singletonList("/uefachampionsleague");

    private static UniversalLink link(String destination, String url, Map<String, String> groups) {
        // The URL goes under the "url" key, and groups are passed through as the link's named
        // matches.
        return new UniversalLink(destination, Collections.singletonMap("url", url), SLUGS, groups);
    }

    @Test
    public void articleLinkNeedsSupportedSlugAndBothGroups() {
        Map<String, String> groups = new HashMap<>();
        groups.put("competitionSlug", "uefachampionsleague");
        groups.put("articleId", "42");
        ArticleLinkPredicate predicate = new ArticleLinkPredicate();
        assertTrue(predicate.invoke(link("ARTICLE", "/uefachampionsleague/news/42", groups)));
        assertFalse(predicate.invoke(link("ARTICLE", "/uefaeuro/news/42", groups)));
        // Only the competitionSlug group is present here, so the missing articleId alone makes the
        // link fail.
        assertFalse(predicate.invoke(link("ARTICLE", "/uefachampionsleague/news/42",
                Collections.singletonMap("competitionSlug", "uefachampionsleague"))));
        // A null link gives false instead of throwing.
        assertFalse(predicate.invoke((UniversalLink) null));
    }

    @Test
    public void pollGamesMatchesDestinationOrKnownPushTypes() {
        PollGamesLink pollGames = new PollGamesLink();
        assertTrue(new PollGamesLinkMatcher(pollGames, 0).invoke(
                link("POLLGAMES", "/x", Collections.<String, String>emptyMap())));
        PushNotificationLink push = new PushNotificationLink(Collections.<String, String>emptyMap());
        push.setType("POLLS_GOTW");
        // Push type "POLLS_GOTW" counts as a poll-games push, while "ARTICLE" below does not.
        assertTrue(new PollGamesLinkMatcher(pollGames, 1).invoke(push));
        push.setType("ARTICLE");
        assertFalse(new PollGamesLinkMatcher(pollGames, 1).invoke(push));
    }
}
