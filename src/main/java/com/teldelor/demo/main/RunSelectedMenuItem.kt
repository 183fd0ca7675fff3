/*
 * Runs a menu selection by building a SelectedMenuItemActionRunner and invoking it.
 */
package com.teldelor.demo.main

internal suspend fun runSelectedMenuItem(viewModel: MainViewModel, menu: MenuActionContainer) =
    SelectedMenuItemActionRunner(viewModel, menu)()
