/*
 * Compares product models by title alone.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import java.util.Comparator

// Orders products by title
class ProductTitleComparator : Comparator<ProductSimpleDbModel> {
    override fun compare(a: ProductSimpleDbModel, b: ProductSimpleDbModel): Int {
        // Via compareValues, a null title comes before any non-null title.
        return compareValues(a.title, b.title)
    }
}
