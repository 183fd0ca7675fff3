package com.teldelor.demo.deeplinks

import android.os.Parcelable

/** A link into the app for one event; kept in AppDelegate until the app has handled it. */
abstract class DeepLinkParent : Parcelable {
    abstract var eventId: Long
    abstract val typeActivation: ActivationType
    abstract var inProgress: Boolean
    /** What the server resolved an activation link to; links of other kinds have none. */
    open var activationInfo: DeepLinkActivationInfo? = null
}
