/*
 * Holds fixed sample links for manual testing, grouped by topic. Each group is a Pair whose first
 * value is a group label and whose second is an ordered list of TestDataUniversalLink entries,
 * each a title plus a link string. A Kotlin object is initialized once, on first access, so every
 * group below is built together the first time any property is read. Nothing in this object
 * gathers the groups into one list, so each property is read on its own. Titles are plain labels
 * and can repeat within a group, so only the link tells entries apart.
 */
package com.bradara.ucl.ui.settings.item

/**
 * Holds no mutable state: every property is a val bound to a read-only List built by listOf, so
 * each read returns the same instances.
 */
object TestUniversalLinksDataProvider {

    /**
     * One entry: title labels it and link is the string under test. As a data class, two entries
     * with equal title and link compare equal and hash alike, which matters if entries are stored
     * in sets or used as map keys.
     */
    data class TestDataUniversalLink(val title: String, val link: String)

    val emailLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Email", listOf(
                TestDataUniversalLink(
                    "Email",
                    "tester@league.example"
                )
            )
        )

    /**
     * Three coefficients pages that differ only in the competition path segment before
     * /coefficients/, and all end with a slash.
     */
    val coefficientLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Location priming screen",
            listOf(
                TestDataUniversalLink(
                    "Coefficients UCL",
                    "https://www.league.example/championsleague/coefficients/"
                ),
                TestDataUniversalLink(
                    "Coefficients UEL",
                    "https://www.league.example/europaleague/coefficients/"
                ),
                TestDataUniversalLink(
                    "Coefficients UECL",
                    "https://www.league.example/europaconferenceleague/coefficients/"
                ),
            )
        )

    /**
     * One entry under the euro2024 path, with no trailing slash.
     */
    val locationPrimingLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Location priming screen",
            listOf(
                TestDataUniversalLink(
                    "Location priming screen",
                    "https://www.league.example/euro2024/location-priming"
                )
            )
        )

    /**
     * Simulator pages for three competitions, none with a trailing slash; the third uses the
     * segment conferenceleague, whereas coefficientLinks uses europaconferenceleague for its third
     * entry.
     */
    val simulatorLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Simulator",
            listOf(
                TestDataUniversalLink(
                    "UCL simulator",
                    "https://www.league.example/championsleague/simulator"
                ),
                TestDataUniversalLink(
                    "UEL simulator",
                    "https://www.league.example/europaleague/simulator"
                ),
                TestDataUniversalLink(
                    "UECL simulator",
                    "https://www.league.example/conferenceleague/simulator"
                ),
            )
        )

    val campaignLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Campaign",
            listOf(
                TestDataUniversalLink(
                    "Pepsi INT",
                    "https://www.int.league.example/championsleague/campaign/pepsi-gotw/?webview=true"
                ),
                TestDataUniversalLink(
                    "Crypto INT",
                    "https://www.int.league.example/championsleague/campaign/cryptocom-winfinalticketsandcro/?webview=true"
                )
            )
        )
    /**
     * Three depths of the same adc path, from most to least specific: match id plus language
     * (1/en), match id alone (1), then the bare base path, so each depth is covered once.
     */
    val audioDescriptiveLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Audio Descriptive commentary",
            listOf(
                TestDataUniversalLink(
                    "Audio descriptive matchId + language",
                    "https://www.league.example/euro2024/adc/1/en"
                ),
                TestDataUniversalLink(
                    "Audio descriptive match id",
                    "https://www.league.example/euro2024/adc/1"
                ),
                TestDataUniversalLink(
                    "Audio descriptive base link",
                    "https://www.league.example/euro2024/adc"
                )
            )
        )

    /**
     * The first link puts accessCode=YOUR_ACCESS_CODE in a path segment rather than a query, and
     * the placeholder has to be replaced by hand to test a real code; the second is the plain
     * hospitality path with a trailing slash.
     */
    val hospitalityLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Hospitality",
            listOf(
                TestDataUniversalLink(
                    "UCL: Hospitality with access code",
                    "https://www.league.example/championsleague/app/hospitality/accessCode=YOUR_ACCESS_CODE"
                ),
                TestDataUniversalLink(
                    "UCL: Hospitality",
                    "https://www.league.example/championsleague/app/hospitality/"
                )
            )
        )

    /**
     * Ten entries. The first three share one article URL and differ only in the fragment: none,
     * #matchday-schedule and #Matchday-FAQs, which also differ in letter case. The other seven use
     * the companionScreen query with the values fan-pass, festival, updates or guides, and the
     * last five add companionMatchId and companionSpectatorsTags. The festival link has no slash
     * before the ?, as in app?companionScreen=festival, while the others keep it.
     */
    val eventCompanionLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Event Companion",
            listOf(
                TestDataUniversalLink(
                    "EC article",
                    "https://www.league.example/championsleague/event-guide/stadium/?articleid=027d-172b8f79ad38-70d5439cbfa0-1000/"
                ),
                TestDataUniversalLink(
                    "EC article with anchor - Matchday schedule",
                    "https://www.league.example/championsleague/event-guide/stadium/?articleid=027d-172b8f79ad38-70d5439cbfa0-1000/#matchday-schedule"
                ),
                TestDataUniversalLink(
                    "EC article with anchor 2 - Matchday faqs",
                    "https://www.league.example/championsleague/event-guide/stadium/?articleid=027d-172b8f79ad38-70d5439cbfa0-1000/#Matchday-FAQs"
                ),
                TestDataUniversalLink(
                    "UCL: open alviro",
                    "https://www.league.example/championsleague/app/?companionScreen=fan-pass"
                ),
                TestDataUniversalLink(
                    "UCL: tab festival",
                    "https://www.league.example/championsleague/app?companionScreen=festival"
                ),
                TestDataUniversalLink(
                    "UCL: from ticketing app. Updates tab. Match UCL final. Spectatorstg=companionSpectatorsTags",
                    "https://www.league.example/championsleague/app/?companionScreen=updates&companionMatchId=2037765&companionSpectatorsTags=all-ticket-holders"
                ),
                TestDataUniversalLink(
                    "SCUP: from ticketing app. Guides tab. Final match",
                    "https://www.league.example/supercup/app/?companionScreen=guides&companionMatchId=2037792&companionSpectatorsTags=all-ticket-holders"
                ),
                TestDataUniversalLink(
                    "UEL: from ticketing app. Updates tab. Match UEL final",
                    "https://www.league.example/europaleague/app/?companionScreen=guides&companionMatchId=2037767&companionSpectatorsTags=all-ticket-holders"
                ),
                TestDataUniversalLink(
                    "UECL: from ticketing app. Updates tab. Match UECL final",
                    "https://www.league.example/europaconferenceleague/app/?companionScreen=guides&companionMatchId=2037766&companionSpectatorsTags=all-ticket-holders"
                ),
                TestDataUniversalLink(
                    "UNLF: from ticketing app. Updates tab. Match UNLF final",
                    "https://www.league.example/nationsleague/app/?companionScreen=updates&companionMatchId=2035584&companionSpectatorsTags=all-ticket-holders"
                ),
            )
        )

    /**
     * Eight entries whose titles repeat: Tournament appears three times, and Round and Week twice
     * each, so a title cannot identify an entry. The first two use the european-qualifiers path
     * and differ only by a trailing slash. The championsleague entries come in two forms, with and
     * without /video/; for example, Round maps to .../video/goal-of-the-round and to
     * .../goal-of-the-round.
     */
    val goalOfTheLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Goal of the...",
            listOf(
                TestDataUniversalLink(
                    "Tournament /",
                    "https://www.league.example/european-qualifiers/video/goal-of-the-tournament/"
                ),
                TestDataUniversalLink(
                    "Tournament",
                    "https://www.league.example/european-qualifiers/video/goal-of-the-tournament"
                ),
                TestDataUniversalLink(
                    "Tournament",
                    "https://www.league.example/championsleague/video/goal-of-the-tournament"
                ),
                TestDataUniversalLink(
                    "Round",
                    "https://www.league.example/championsleague/video/goal-of-the-round"
                ),
                TestDataUniversalLink(
                    "Week",
                    "https://www.league.example/championsleague/video/goal-of-the-week"
                ),
                TestDataUniversalLink(
                    "Tournament",
                    "https://www.league.example/championsleague/goal-of-the-tournament"
                ),
                TestDataUniversalLink(
                    "Round",
                    "https://www.league.example/championsleague/goal-of-the-round"
                ),
                TestDataUniversalLink(
                    "Week",
                    "https://www.league.example/championsleague/goal-of-the-week"
                ),
            )
        )

    /**
     * Both entries are titled Week and differ only by the /video/ segment, following the same two
     * forms as goalOfTheLinks.
     */
    val playerOfTheLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Player of the...",
            listOf(
                TestDataUniversalLink(
                    "Week",
                    "https://www.league.example/championsleague/video/player-of-the-week"
                ),
                TestDataUniversalLink(
                    "Week",
                    "https://www.league.example/championsleague/player-of-the-week"
                ),
            )
        )

    /**
     * The same article id appears twice under one title: first with a slug after a double hyphen
     * and a trailing slash, then as the bare id, so both forms of the article path are covered.
     */
    val articleLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Article",
            listOf(
                TestDataUniversalLink(
                    "Article detail",
                    "https://www.league.example/championsleague/news/0271-144113ab93a1-1fb323151a65-1000--chelsea-vs-losc-champions-league-round-of-16-preview-where-to-w/"
                ),
                TestDataUniversalLink(
                    "Article detail",
                    "https://www.league.example/championsleague/news/0271-144113ab93a1-1fb323151a65-1000"
                )
            )
        )

    /**
     * Six entries that mix path styles: a numeric match path, a fixtures-results path whose match
     * id sits in the #/md/ fragment, section roots under womenseuro, euro2024 and euro-2024, and a
     * match path with a slug followed by a /statistics/ segment.
     */
    val matchLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Match",
            listOf(
                TestDataUniversalLink(
                    "Match detail",
                    "https://www.league.example/championsleague/match/2032662"
                ),
                TestDataUniversalLink(
                    "Match detail (fixture-results)",
                    "https://www.league.example/womenseuro/fixtures-results/#/md/34323"
                ),
                TestDataUniversalLink(
                    "Match section",
                    "https://www.league.example/womenseuro/fixtures-results"
                ),
                TestDataUniversalLink(
                    "Euro2024 Match section",
                    "https://www.league.example/euro2024/fixtures-results"
                ),
                TestDataUniversalLink(
                    "Euro-2024 Match section",
                    "https://www.league.example/euro-2024/fixtures-results"
                ),
                TestDataUniversalLink(
                    "Match detail - stats tab",
                    "https://www.league.example/womenseuro/match/2032235--germany-vs-france/statistics/"
                )
            )
        )

    /**
     * Two entries: audioplayer without a trailing slash and podcasts with one.
     */
    val audioPodcastLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Audio & Podcast",
            listOf(
                TestDataUniversalLink(
                    "Audio Player",
                    "https://www.league.example/championsleague/audioplayer"
                ),
                TestDataUniversalLink(
                    "Podcast",
                    "https://www.league.example/championsleague/podcasts/"
                )
            )
        )

    /**
     * A club path with the numeric id 50080, then the clubs and teams list roots, so both path
     * words are tried.
     */
    val teamLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Team",
            listOf(
                TestDataUniversalLink(
                    "Team detail",
                    "https://www.league.example/championsleague/clubs/50080"
                ),
                TestDataUniversalLink(
                    "Clubs list",
                    "https://www.league.example/championsleague/clubs"
                ),
                TestDataUniversalLink(
                    "Teams list",
                    "https://www.league.example/championsleague/teams"
                )
            )
        )

    /**
     * A player id nested under clubs/players, with no trailing slash.
     */
    val playerLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Player",
            listOf(
                TestDataUniversalLink(
                    "Player detail",
                    "https://www.league.example/championsleague/clubs/players/250076574"
                )
            )
        )

    /**
     * A single guest link at the site root with no competition segment.
     */
    val guestLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Hospitality",
            listOf(
                TestDataUniversalLink(
                    "Guest",
                    "https://www.league.example/guest"
                )
            )
        )

    /**
     * One statistics root, ending with a slash.
     */
    val statisticsLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Statistics",
            listOf(
                TestDataUniversalLink(
                    "Statistics",
                    "https://www.league.example/championsleague/statistics/"
                )
            )
        )

    /**
     * A video id in the same hyphen-separated form as the article ids, with no slug and no
     * trailing slash.
     */
    val videoLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Video",
            listOf(
                TestDataUniversalLink(
                    "Video detail",
                    "https://www.league.example/championsleague/video/0272-1485ee065a44-bac37d7fadef-1000"
                )
            )
        )

    /**
     * Standings and groups roots, both ending with a slash.
     */
    val groupsLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Groups",
            listOf(
                TestDataUniversalLink(
                    "Standings section",
                    "https://www.league.example/championsleague/standings/"
                ),
                TestDataUniversalLink(
                    "Groups section",
                    "https://www.league.example/championsleague/groups/"
                )
            )
        )

    /**
     * The only entry on the womenseuro.tickets subdomain, and it points at a static .html page
     * rather than a section path.
     */
    val ticketsLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Tickets",
            listOf(
                TestDataUniversalLink(
                    "WEURO tickets",
                    "https://womenseuro.tickets.league.example/lottery/closed_en.html"
                )
            )
        )

    /**
     * One history root, ending with a slash.
     */
    val historyLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "History",
            listOf(
                TestDataUniversalLink(
                    "History section",
                    "https://www.league.example/championsleague/history/"
                )
            )
        )

    /**
     * The draw root, then the same path extended by a year segment (2022) and the round id 2001308
     * named in the title.
     */
    val drawLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Draw",
            listOf(
                TestDataUniversalLink("Latest draw", "https://www.league.example/championsleague/draws/"),
                TestDataUniversalLink("Draw with roundId", "https://www.league.example/championsleague/draws/2022/2001308")
            )
        )

    /**
     * Five entries on the gaming subdomain, each under /en/ with the game name as its last
     * segment; the four predictors differ only in that name.
     */
    val gamesLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Games",
            listOf(
                TestDataUniversalLink("UCL Fantasy section", "https://gaming.league.example/en/uclfantasy/"),
                TestDataUniversalLink("UCL Predictor", "https://gaming.league.example/en/uclpredictor/"),
                TestDataUniversalLink("UEL Predictor", "https://gaming.league.example/en/uelpredictor/"),
                TestDataUniversalLink("UECL Predictor", "https://gaming.league.example/en/ueclpredictor/"),
                TestDataUniversalLink("UWCL Predictor", "https://gaming.league.example/en/uwclpredictor/")
            )
        )

    /**
     * Six unrelated entries. League tv is the only link on another host and has no path, and the
     * two home feed links differ only in euro-2024 versus euro2024.
     */
    val genericLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Generic",
            listOf(
                TestDataUniversalLink("Moments", "https://www.league.example/championsleague/video/assists/"),
                TestDataUniversalLink("Top Scorer", "https://www.league.example/championsleague/top-scorer/"),
                TestDataUniversalLink("HomeFeed", "https://www.league.example/championsleague/app/"),
                TestDataUniversalLink("League tv", "https://www.leaguetv.example"),
                TestDataUniversalLink("Home feed Euro-2024", "https://www.league.example/euro-2024/app/"),
                TestDataUniversalLink("Home Feed Euro2024", "https://www.league.example/euro2024/app/")
            )
        )

    /**
     * Fourteen competition roots, none with a trailing slash; euro2024 and euro-2024 both appear,
     * so each spelling is exercised. Most titles pair a short code with its path word, but the
     * first five give only the code.
     */
    val splashScreenLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Test Splash Screen",
            listOf(
                TestDataUniversalLink("UNL", "https://www.league.example/nationsleague"),
                TestDataUniversalLink("WEURO", "https://www.league.example/womenseuro"),
                TestDataUniversalLink("WEQ", "https://www.league.example/womenseuropeanqualifiers"),
                TestDataUniversalLink("WUNL", "https://www.league.example/womensnationsleague"),
                TestDataUniversalLink("FWWC", "https://www.league.example/womensworldcup"),
                TestDataUniversalLink("EURO - euro2024", "https://www.league.example/euro2024"),
                TestDataUniversalLink("EURO - euro-2024", "https://www.league.example/euro-2024"),
                TestDataUniversalLink("EQ - european-qualifiers", "https://www.league.example/european-qualifiers"),
                TestDataUniversalLink("FIN - finalissima", "https://www.league.example/finalissima"),
                TestDataUniversalLink("WFIN- womensfinalissima", "https://www.league.example/womensfinalissima"),
                TestDataUniversalLink("SCUP- supercup", "https://www.league.example/supercup"),
                TestDataUniversalLink("UCL- championsleague", "https://www.league.example/championsleague"),
                TestDataUniversalLink("UEL - europaleague", "https://www.league.example/europaleague"),
                TestDataUniversalLink("UWCL - womenschampionsleague", "https://www.league.example/womenschampionsleague")
            )
        )

    /**
     * One link on the fan-center subdomain whose route sits in the #/teams fragment; the group
     * label and the entry title are the same text.
     */
    val landeLiaLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Your Teams",
            listOf(
                TestDataUniversalLink("Your Teams", "https://fan-center.league.example/#/teams"),
            )
        )

    /**
     * Ten comparison links whose titles quote the ids they use. A path with two ids compares both,
     * and the same path with one id leaves the second side open, for example
     * players/comparison/250105927/250160989/ versus players/comparison/250105927/. UCL and UNL
     * each have both forms for players and for teams, while WEURO has only the two-id forms. Team
     * comparisons use the clubs/comparison path in every competition.
     */
    val statsComparisonLinks: Pair<String, List<TestDataUniversalLink>> =
        Pair(
            "Stats Comparison",
            listOf(
                TestDataUniversalLink("UCL Players: 250105927 & 250160989", "https://www.league.example/championsleague/players/comparison/250105927/250160989/"),
                TestDataUniversalLink("UCL Player: 250105927", "https://www.league.example/championsleague/players/comparison/250105927/"),
                TestDataUniversalLink("UCL Teams: 50067 & 50139", "https://www.league.example/championsleague/clubs/comparison/50067/50139/"),
                TestDataUniversalLink("UCL Team: 50067", "https://www.league.example/championsleague/clubs/comparison/50067/"),
                TestDataUniversalLink("UNL Players: 250176450 & 250016833", "https://www.league.example/nationsleague/players/comparison/250176450/250016833/"),
                TestDataUniversalLink("UNL Player: 250176450", "https://www.league.example/nationsleague/players/comparison/250176450/"),
                TestDataUniversalLink("UNL Teams: 122 & 39", "https://www.league.example/nationsleague/clubs/comparison/122/39/"),
                TestDataUniversalLink("UNL Team: 122", "https://www.league.example/nationsleague/clubs/comparison/122/"),
                TestDataUniversalLink("WEURO Teams: 500122 & 500039", "https://www.league.example/womenseuro/clubs/comparison/500122/500039/"),
                TestDataUniversalLink("WEURO Players: 250101503 & 250067552", "https://www.league.example/womenseuro/players/comparison/250101503/250067552/")
            )
        )
}
