package com.teldelor.demo.launch

/**
 * Callback handling back action from download screen.
 */
class BackFromDownloadCallback(
    private val viewModel: LaunchViewModel
) : () -> Unit {
    override fun invoke() {
        // Going back from the download screen restarts the launch flow.
        viewModel.startFlow()
    }
}
