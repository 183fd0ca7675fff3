package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.common.ProductEntity

/** A product of the lead's exhibitor, ticked or not for the scan being edited. */
data class ProductCheckDbModel(val product: ProductEntity, val isChecked: Boolean)
