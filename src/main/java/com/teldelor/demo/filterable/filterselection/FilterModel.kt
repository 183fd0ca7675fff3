package com.teldelor.demo.filterable.filterselection

import com.teldelor.demo.models.config.ProfileFieldType

/**
 * One node of a filter tree: a section title with its items, or a checkable item. The check and
 * expand marks live on the node, so they survive the trip to the filter picker and back.
 */
data class FilterModel(
    val id: Long = 0,
    val title: String? = null,
    val groupType: FilterType? = null,
    val itemType: FilterItemType = FilterItemType.Checkable,
    val order: Int = 0,
    val groupId: Int = 0,
    val items: List<FilterModel>? = null,
    val titleRes: Int? = null,
    val productGroupId: Long? = null,
    val image: String? = null,
    val value: String? = null,
    val fieldName: String? = null,
    val filterId: Long? = null,
) {
    var isChecked: Boolean = false
    var isExpanded: Boolean = false

    sealed class FilterType {
        object SessionTrack : FilterType()
        object SessionTag : FilterType()
        object SessionType : FilterType()
        object Country : FilterType()
        object Category : FilterType()
        object ActivityCategory : FilterType()
        object InterestCategory : FilterType()
        object ProductCategory : FilterType()
        object ExhibitorCategory : FilterType()
        object ExhibitorTag : FilterType()
        object Hall : FilterType()
        object IsNew : FilterType()
        data class Field(val fieldType: ProfileFieldType?) : FilterType()
    }

    /** The ordinal is the filter picker's view type. */
    enum class FilterItemType { SectionTitle, Checkable, SingleChoice, Expandable, GroupHeader }

    enum class FilterConfigType {
        SessionTrack, SessionTag, SessionType, Country, Category, ActivityCategory, InterestCategory,
        ProductCategory, ExhibitorCategory, Hall, IsNew, ProfileField, Tag, ParticipantCategories
    }

    /** A row of the filter picker: the node with the state it had when the row was made. */
    data class FilterPresentModel(val item: FilterModel, val colors: List<Int>? = null) {
        val isChecked: Boolean = item.isChecked
        var isExpanded: Boolean = item.isExpanded
            set(value) {
                field = value
                item.isExpanded = value
            }
        val itemType get() = item.itemType
        val groupId: Int? get() = item.groupId

        fun equalsData(other: FilterPresentModel) = item === other.item
    }
}
