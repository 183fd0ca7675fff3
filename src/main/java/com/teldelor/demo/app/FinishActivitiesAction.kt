/*
 * Publishes a finish-activities state to the delegate, logging the user out first when it is
 * UnAuthorizedAccess.
 */
package com.teldelor.demo.app

internal class FinishActivitiesAction (
    private val doFinish: FinishActivitiesState,
    private val delegate: AppDelegate
) {
    internal operator fun invoke() {
        if(doFinish == FinishActivitiesState.UnAuthorizedAccess) {
            delegate.userLogOut()
        }
        delegate._finishActivitiesState.value = doFinish
    }
}
