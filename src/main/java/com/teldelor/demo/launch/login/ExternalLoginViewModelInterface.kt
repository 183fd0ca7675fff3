package com.teldelor.demo.launch.login

/** Takes the user JSON the external sign-in page returned. */
interface ExternalLoginViewModelInterface {
    fun loginSuccess(userJson: String)
}
