/*
 * A callable that restarts the launch flow on the given view model.
 */
package com.teldelor.demo.launch

internal class UnAuthorizeRestart(private val viewModel: LaunchViewModel): () -> Unit {
    override fun invoke() {
        viewModel.startFlow()
    }
}
