/*
 * Builds two lookups on a background dispatcher from snapshots of locations and stands: each
 * location to its owner accounts in two sorted forms, and each account to its locations. If either
 * input is null, the result is null.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.mapsindoors.mapssdk.MPLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

suspend fun FloorPlanMIViewModel.buildLocationMaps(
    locationsCopy: CopyOnWriteArrayList<MPLocation>?,
    standsListCopy: CopyOnWriteArrayList<StandAccountsHelper>?
): Pair<Map<MPLocation, AccountsListHelper>, Map<AccountLight, List<MPLocation>>>? =
    withContext(Dispatchers.Default) {
        if (locationsCopy == null || standsListCopy == null) return@withContext null
        
        // Every non-null location gets an entry, so a location that is not a booth maps to an
        // empty owner set, and the set drops repeated accounts.
        val titles = HashMap<MPLocation, MutableSet<AccountLight>>()
        val ownersMap = HashMap<AccountLight, MutableList<MPLocation>>()
        
        locationsCopy.forEach { location ->
            location ?: return@forEach
            val owners = titles.getOrPut(location) { mutableSetOf() }
            // For example, a booth with externalId A1 and stands titled A1 owned by X and Y ends
            // with owners {X, Y}.
            if (location.type == "ExhibitionBooth") {
                standsListCopy.filter { it.stand.title == location.externalId }
                    .mapNotNull { it.account }
                    .let { owners.addAll(it) }
            }
        }

        standsListCopy.forEach { stand ->
            val account = stand.account ?: return@forEach
            // Only the first location whose externalId matches the stand title is added, so
            // repeated stands can add the same location more than once.
            locationsCopy.find { it.externalId == stand.stand.title }
                ?.let { location -> ownersMap.getOrPut(account) { mutableListOf() }.add(location) }
        }

        val locationTitles = titles.mapValuesTo(HashMap()) { (_, owners) ->
            val filtered = owners.toList().filterParents()
                .sortedWith { a, b ->
                    compareValues(a.exhibitor.company, b.exhibitor.company)
                }
            val all = owners.sortedWith(CompanyNameComparator())
            AccountsListHelper(all, filtered)
        }

        locationTitles to ownersMap
    }
