/*
 * Suspendable predicate over a fixtures resource, suited to filtering out in-progress states;
 * every Resource that is not Loading yields true.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.utils.Resource

internal class IsNotLoadingFixtures : suspend (Resource<List<Fixture>>) -> Boolean {
    override suspend operator fun invoke(resource: Resource<List<Fixture>>): Boolean {
        return resource !is Resource.Loading
    }
}
