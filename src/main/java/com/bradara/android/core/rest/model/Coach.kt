/*
 * Coach declares no members of its own and inherits everything from MatchPerson.
 */
package com.bradara.android.core.rest.model

import com.bradara.android.core.rest.model.match.MatchPerson

class Coach : MatchPerson()
