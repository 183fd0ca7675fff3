package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.extension.isEnableViewProfile

/**
 * Keeps the items whose profile may be viewed; accounts listed in [excluded] are kept without the permission check.
 */
fun <T: PermissionParametersInterface> List<T>.filterViewProfile(config: Config?, excluded: List<Long>): List<T> {
    // Excluded accounts short-circuit past the permission check; a null config passes null
    // permissions to isEnableViewProfile.
    return this.filter { excluded.contains(it.accountId) || it.isEnableViewProfile(config?.userPermissions) }
}
