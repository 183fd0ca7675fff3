package com.teldelor.demo.launch

import com.teldelor.demo.deeplinks.ActivationLink
import com.teldelor.demo.deeplinks.DeepLinkParent
import com.teldelor.demo.tools.request.networking.ApiServiceRepository

/**
 * Function to request deeplink activation.
 */
suspend fun requestDeeplinkActivation(deepLink: DeepLinkParent) =
    ApiServiceRepository(deepLink.eventId).deeplinkActivation(
        eventId = deepLink.eventId,
        token = (deepLink as ActivationLink).token ?: "",
        type = deepLink.typeActivation.typeName,
    )
