/*
 * Replaces the stored product source, then calls updateProducts after the assignment.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.tools.db.entity.common.ProductEntity

internal fun EditContactViewModel.onProductSourceLoaded(list: List<ProductEntity>) {
    productSource = list
    updateProducts()
}
