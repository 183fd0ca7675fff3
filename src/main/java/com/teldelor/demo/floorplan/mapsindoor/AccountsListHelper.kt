package com.teldelor.demo.floorplan.mapsindoor

/** The owners of a map location: all of them, and those left when parents hide their children. */
data class AccountsListHelper(
    val list: List<AccountLight>,
    val parents: List<AccountLight>,
)
