/*
 * Callback a schedule list uses to hand a tapped session to its host.
 */
package com.teldelor.demo.schedule

import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

interface OnSessionItemDetailInterface {
    fun showModelDetail(model: SessionSealed)
}
