/*
 * Copies the stand and hall query parameters into the model only when a path segment is mapviewer;
 * missing ones become null.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.net.Uri

fun applyTargetsFromUrl(model: FloorPlanMIViewModel, url: String) {
    val uri = Uri.parse(url)
    if (uri.pathSegments.contains("mapviewer")) {
        model.targetStand = uri.getQueryParameter("stand")
        model.targetHall = uri.getQueryParameter("hall")
    }
}
