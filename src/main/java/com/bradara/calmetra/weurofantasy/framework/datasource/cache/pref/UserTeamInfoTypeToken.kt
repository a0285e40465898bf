/*
 * Keeps the UserTeamInfo type at runtime so deserialization can be given its target type.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo

class UserTeamInfoTypeToken : TypeToken<UserTeamInfo>() {
}
