/*
 * Holds, for each list screen, the ordered filter sections it shows, read with Gson from keys such
 * as "sessions" or "exhibitors". Because every constructor parameter has a default, the class gets
 * a no-argument constructor, so a list whose key is missing from the JSON keeps its default from
 * the companion. The order inside each list is the order in which the sections appear.
 */
package com.teldelor.demo.filterable.filterselection

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterConfigType

/** Which filter sections each list shows, in order (common settings "filters_map"). */
data class FilterOrderConfig(
    @SerializedName("sessions") val sessionsList: List<FilterConfigType> = defaultSessions,
    @SerializedName("speakers") val speakersList: List<FilterConfigType> = defaultSpeakers,
    @SerializedName("exhibitors") val exhibitorsList: List<FilterConfigType> = defaultExhibitors,
    @SerializedName("products") val productsList: List<FilterConfigType> = defaultProducts,
    @SerializedName("participants") val participantsList: List<FilterConfigType> = defaultParticipants,
    @SerializedName("buyers") val buyersList: List<FilterConfigType> = defaultBuyers,
) {
    companion object {
        private val defaultSessions = listOf(FilterConfigType.SessionTrack, FilterConfigType.SessionTag, FilterConfigType.SessionType)
        private val defaultSpeakers = listOf(
            FilterConfigType.Country, FilterConfigType.Category, FilterConfigType.SessionType, FilterConfigType.SessionTag,
            FilterConfigType.SessionTrack, FilterConfigType.ProfileField, FilterConfigType.ActivityCategory, FilterConfigType.InterestCategory
        )
        /**
         * Exhibitors and products use the same six sections (Country, Hall, ProductCategory,
         * ExhibitorCategory, ProfileField, Tag) in a different order, and only exhibitors add
         * IsNew.
         */
        private val defaultExhibitors = listOf(
            FilterConfigType.Country, FilterConfigType.Hall, FilterConfigType.ProductCategory, FilterConfigType.ExhibitorCategory,
            FilterConfigType.ProfileField, FilterConfigType.Tag, FilterConfigType.IsNew
        )
        private val defaultProducts = listOf(
            FilterConfigType.ExhibitorCategory, FilterConfigType.ProductCategory, FilterConfigType.ProfileField,
            FilterConfigType.Tag, FilterConfigType.Country, FilterConfigType.Hall
        )
        private val defaultParticipants = listOf(
            FilterConfigType.Country, FilterConfigType.InterestCategory, FilterConfigType.ActivityCategory,
            FilterConfigType.ProfileField, FilterConfigType.ParticipantCategories
        )
        private val defaultBuyers = listOf(FilterConfigType.Country, FilterConfigType.Category, FilterConfigType.ProfileField)

        /**
         * An instance with all six lists at their defaults, for code that has no parsed config.
         */
        val defaultFilterOrderConfig = FilterOrderConfig()
    }
}
