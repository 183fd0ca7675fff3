/*
 * Pairs a content entity with its selection state and a colorTime value.
 */
package com.teldelor.demo.meeting.request.viewmodel.container

import com.teldelor.demo.tools.db.entity.common.ContentEntity

data class ContentContainer(val content: ContentEntity, val selected: Boolean, val colorTime: Long)
