package com.teldelor.demo.launch.login

import com.teldelor.demo.models.User

/** Takes the user a native sign-in returned. */
interface LoginViewModelInterface {
    fun loginSuccess(userJson: User.UserJson)
}
