/*
 * Lists the screens a menu item can open, each read by Gson from the config's lowercase type name.
 * Items of the Login, Logout, Schedule, Messages, Visitors, Connections and Basket types are also
 * cached by Config.prepareMenu.
 */
package com.teldelor.demo.models.menu

import com.google.gson.annotations.SerializedName

/** What a menu item opens. */
enum class ApplicationMenuType {
    /**
     * A JSON type name not listed here is read by Gson as a null menuType.
     */
    @SerializedName("login") Login,
    @SerializedName("logout") Logout,
    @SerializedName("custom_block") CustomBlock,
    @SerializedName("social") Social,
    @SerializedName("exhibitors") Exhibitors,
    @SerializedName("visitors") Visitors,
    @SerializedName("connections") Connections,
    @SerializedName("schedule") Schedule,
    @SerializedName("sessions") Sessions,
    @SerializedName("messages") Messages,
    @SerializedName("notifications") Notifications,
    @SerializedName("favorite_products") FavoriteProducts,
    @SerializedName("exhibitor_products") ExhibitorProducts,
    @SerializedName("briefcase") BriefCase,
    @SerializedName("basket") Basket,
    @SerializedName("floorplan") FloorPlan,
    @SerializedName("profile") Profile,
    @SerializedName("badge") Badge,
    @SerializedName("recommendations") Recommendations,
    @SerializedName("matching") Matching,
    @SerializedName("buyers") Buyers,
}
