/*
 * Collector extension whose body does nothing when called.
 */
package com.teldelor.demo.barcode.editcontact

import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Any?>.onFlowItem() {
    // Intentionally left empty
}
