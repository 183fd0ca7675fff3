package com.teldelor.demo.deeplinks

/** A link whose token the server resolves to an account ([activationInfo]) before sign-in. */
interface ActivationLink {
    var token: String?
    var activationInfo: DeepLinkActivationInfo?
}
