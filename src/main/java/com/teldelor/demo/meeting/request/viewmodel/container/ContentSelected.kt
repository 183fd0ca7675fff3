/*
 * ToggleSelectedContent sets exactly one id: imageId for images, mediaId for media.
 */
package com.teldelor.demo.meeting.request.viewmodel.container

data class ContentSelected(val imageId: Long?, val mediaId: Long?)
