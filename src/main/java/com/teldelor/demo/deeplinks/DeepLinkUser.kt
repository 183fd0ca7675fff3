package com.teldelor.demo.deeplinks

/** A link that names the login to sign in with. */
interface DeepLinkUser {
    val userLogin: String?
}
