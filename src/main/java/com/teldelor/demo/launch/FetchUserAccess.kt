package com.teldelor.demo.launch

import com.teldelor.demo.app.UserLogoutCallbackContainer
import com.teldelor.demo.models.Event
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.Resource

/**
 * Function to fetch user access information.
 */
suspend fun fetchUserAccess(
    container: UserLogoutCallbackContainer,
    event: Event
): Resource<ApiResponse> = ApiSimpleRepository().checkUser(
    container.id,
    event.id
)
