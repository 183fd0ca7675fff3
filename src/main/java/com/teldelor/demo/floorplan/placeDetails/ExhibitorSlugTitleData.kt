/*
 * Pairs an exhibitor's slug with its display title.
 */
package com.teldelor.demo.floorplan.placeDetails

data class ExhibitorSlugTitleData(
    val slug: String,
    val title: String,
)
