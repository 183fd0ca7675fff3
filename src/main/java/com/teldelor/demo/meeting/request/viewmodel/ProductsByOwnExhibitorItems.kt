package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel

/**
 * Stores the host exhibitor's products, ordered by title, and refreshes the host side.
 */
internal fun productsByOwnExhibitorItems(id: Long, model: MeetingRequestViewModel, list: List<ProductSimpleDbModel>) {
    synchronized(model.lockHostProducts) {
        model.productsOwnSource = list.sortedWith(ProductTitleComparator())
    }
    model.updateOwnContents()
}
