/*
 * Takes the search text typed in the host's search view.
 */
package com.teldelor.demo.floorplan.searchExhibitor

interface SearchExhibitorInterface {
    fun searchExhibitor(s: String)
}
