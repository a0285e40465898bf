package com.bradara.calmetra.uclfantasy.framework.di.qualifier

import javax.inject.Qualifier

/** The team manager of team creation. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CreateTeamManager

/** The team manager of an existing team's transfers and substitutions. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ManageTeamManager
