/*
 * Toggles the guest source's product ids in or out of selectedProducts under both locks, taking
 * the host lock first.
 */
package com.teldelor.demo.meeting.request.viewmodel

/**
 * Check all guest products or clear all choices
 */
internal suspend fun MeetingRequestViewModel.chooseAllOtherProducts(count: Int, size: Int) {
    synchronized(lockHostProducts) { synchronized(lockGuestProducts) {
        productsOtherSource?.let { source ->
            val products = source.map { it.id }

            val selection = selectedProducts.toMutableList()
            // Equal count and size removes those ids; otherwise they are added, and distinct drops
            // any repeats.
            if (count == size) selection.removeAll(products)
            else selection.addAll(products)
            selectedProducts = selection.distinct()

        }
    } }

}
