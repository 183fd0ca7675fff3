/*
 * Pairs an Imaginable image source with a flag for showing a placeholder.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.Imaginable

data class ImageInfoHelper(val imageInfo: Imaginable, val showPlaceholder: Boolean)
