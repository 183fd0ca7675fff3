/*
 * States of a synchronization run. Progress counts stored rows against maxValue, which defaults to
 * 100.
 */
package com.teldelor.demo.tools

sealed class SynchroState {
    data class Progress(val progress: Int, val maxValue: Int = 100) : SynchroState()
    object PrepareData : SynchroState()
    object PrepareDB : SynchroState()
    object Unknown : SynchroState()
    object Finish : SynchroState()
    object TryToRepeat : SynchroState()
    object NoInternet : SynchroState()
    object UnAuthorizedAccess : SynchroState()
}
