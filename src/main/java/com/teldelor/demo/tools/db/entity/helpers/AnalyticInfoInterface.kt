/*
 * Four read-only values an object reports to analytics: its object type, its role flags, and an
 * optional second object id with that object's flags. Account overrides all four.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes

/** What a favourite object tells analytics about itself. */
interface AnalyticInfoInterface {
    val analyticObjectType: AnalyticObjectType
    val analyticElementObjectTypes: ObjectTypes?
    val analyticsAdditionalId: Long?
    val analyticsAdditionalObjectTypes: ObjectTypes?
}
