/*
 * Models the event's app configuration as Gson reads it from JSON, together with menu state
 * derived from it at runtime. prepareMenu turns the raw menu into preparedMenu and then caches
 * seven predefined items found through appMenuByType. clearPredefinedMenu empties that cache
 * again, and the @Transient markers keep all of it out of Gson reading and writing.
 * updatePermissions returns a config carrying the user's rules, and isEqualsColors compares the
 * palette. The companion's two converters turn profile-field filter definitions into filter
 * sections over accounts or products.
 */
package com.teldelor.demo.models.config

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.models.config.filters.ConfigFilters
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.Section
import com.teldelor.demo.models.menu.withTitleUppercase

/**
 * The event's app config: colours, fonts, images, login, features and profile fields.
 * [userPermissions] are the event's permissions that apply to the signed-in user.
 */
@Keep
data class Config(
    @SerializedName("color1") val color1: String? = null,
    @SerializedName("color2") val color2: String? = null,
    @SerializedName("color3") val color3: String? = null,
    @SerializedName("color4") val color4: String? = null,
    @SerializedName("color5") val color5: String? = null,
    @SerializedName("color6") val color6: String? = null,
    @SerializedName("fonts") val fonts: ConfigFonts? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("loading_image") val loadingImage: String? = null,
    @SerializedName("login_background_url") val loginBackgroundUrl: String? = null,
    @SerializedName("floor_data_url") val floorDataUrl: String? = null,
    @SerializedName("is_local_server") val isLocalServer: Boolean? = null,
    @SerializedName("last_server_version_ts") val lastServerVersionTS: Long? = null,
    @SerializedName("server_credentials") val serverCredentials: ServerCredentials? = null,
    @SerializedName("start_authorization") val startAuthorization: Authorization? = null,
    @SerializedName("start_login_enable") val startLoginEnable: Boolean = false,
    @SerializedName("external_login_url") val externalLoginUrl: String? = null,
    @SerializedName("track_colors") val trackColors: ConfigTrackColors? = null,
    @SerializedName("meeting_config") val meetingConfig: MeetingConfig? = null,
    @SerializedName("schedule_default_view_type") val scheduleDefaultViewType: ScheduleViewType? = null,
    @SerializedName("show_image_placeholders") val showImagePlaceholders: Boolean = true,
    @SerializedName("enable_messaging") val isEnableMessaging: Boolean = false,
    @SerializedName("enable_connection") val isEnableConnection: Boolean = false,
    @SerializedName("enable_gdpr") val isEnableGDPR: Boolean = false,
    @SerializedName("enable_visitor_email_show") val isEnableVisitorEmailShow: Boolean = false,
    @SerializedName("enable_visitor_phone_show") val isEnableVisitorPhoneShow: Boolean = false,
    @SerializedName("enable_meeting_demo_mode") val enableMeetingDemoMode: Boolean = false,
    @SerializedName("enable_session_demo_mode") val enableSessionDemoMode: Boolean = false,
    @SerializedName("profile_fields") val profileFields: List<ProfileField>? = null,
    @SerializedName("profile_fields_filters") val profileFieldsFilters: List<ProfileField>? = null,
    @SerializedName("profile_exhibitor_fields_filters") val profileExhibitorFieldsFilters: List<ProfileField>? = null,
    @SerializedName("profile_product_fields") val profileProductFields: List<ProfileField>? = null,
    @SerializedName("profile_product_fields_filters") val profileProductFieldsFilters: List<ProfileField>? = null,
    @SerializedName("filters") val filters: ConfigFilters? = null,
    @SerializedName("user_permissions") val userPermissions: List<PermissionItem>? = null,
    @SerializedName("menu") val menu: List<ApplicationMenuInterface>? = null
) {
    /** The menu as shown (titles cased by the settings) and its predefined items, by [prepareMenu]. */
    @Transient var preparedMenu: List<ApplicationMenuInterface>? = null
    // Predefined items cached by prepareMenu from preparedMenu. Each is null before prepareMenu
    // runs, after clearPredefinedMenu, or when no prepared item has its type.
    @Transient var appMenuLogin: ApplicationMenuItemBase? = null
    @Transient var appMenuLogout: ApplicationMenuItemBase? = null
    @Transient var appMenuSchedule: ApplicationMenuItemBase? = null
    @Transient var appMenuMessages: ApplicationMenuItemBase? = null
    @Transient var appMenuParticipants: ApplicationMenuItemBase? = null
    @Transient var appMenuConnections: ApplicationMenuItemBase? = null
    @Transient var appMenuBasket: ApplicationMenuItemBase? = null

    // Until prepareMenu runs again, callers see no prepared menu and no predefined items, just as
    // on a fresh instance.
    fun clearPredefinedMenu() {
        preparedMenu = null
        appMenuLogin = null
        appMenuLogout = null
        appMenuSchedule = null
        appMenuMessages = null
        appMenuParticipants = null
        appMenuConnections = null
        appMenuBasket = null
    }

    fun prepareMenu(context: Context, titleUppercase: TitleMenuUppercase?) {
        // A section keeps its title and takes the items that getMenuItems returns for the casing
        // setting, and a single item goes through withTitleUppercase. An entry of any other type
        // is dropped. A null menu leaves preparedMenu null, and then every cached item below is
        // null too.
        val prepared = menu?.mapNotNull {
            when (it) {
                is Section -> it.copy(items = it.getMenuItems(titleUppercase))
                is ApplicationMenuItemBase -> it.withTitleUppercase(titleUppercase)
                else -> null
            }
        }
        // preparedMenu has to be assigned before the lookups below, because appMenuByType searches
        // preparedMenu and not the raw menu.
        preparedMenu = prepared
        appMenuLogin = appMenuByType(ApplicationMenuType.Login)
        appMenuLogout = appMenuByType(ApplicationMenuType.Logout)
        appMenuSchedule = appMenuByType(ApplicationMenuType.Schedule)
        appMenuMessages = appMenuByType(ApplicationMenuType.Messages)
        // The participants item is the one of type Visitors.
        appMenuParticipants = appMenuByType(ApplicationMenuType.Visitors)
        appMenuConnections = appMenuByType(ApplicationMenuType.Connections)
        appMenuBasket = appMenuByType(ApplicationMenuType.Basket)
    }

    /** The first prepared menu item of [type], in sections too. */
    fun appMenuByType(type: ApplicationMenuType): ApplicationMenuItemBase? =
        preparedMenu?.flatMap { (it as? Section)?.items ?: listOfNotNull(it as? ApplicationMenuItemBase) }
            ?.firstOrNull { it.menuType == type }

    /**
     * This config with the permissions that apply to [account]: the event's rules for its visitor
     * category, else the rules for any user, else the config's own.
     */
    fun updatePermissions(account: UserAccount?, permissions: List<Event.EventPermissions>?): Config {
        // A category rule set matches only when its category and the account's category are both
        // non-null and equal. A null account or category falls through to the first rule set
        // without a category. Example: with rule sets for category 5 and for no category, an
        // account of category 7 gets the uncategorised set.
        val rules = permissions?.firstOrNull { it.userCategory != null && it.userCategory == account?.account?.category }
            ?: permissions?.firstOrNull { it.userCategory == null }
        // When no rule set matches, or the matched one has null items, this same instance is
        // returned rather than a copy. A copy starts with preparedMenu and the cached menu items
        // null, because copy() only carries constructor properties. They stay empty until
        // prepareMenu runs on the copy.
        return rules?.items?.let { copy(userPermissions = it) } ?: this
    }

    // Only the six colour strings are compared; fonts, images and every other setting are ignored.
    // A null other gives false.
    fun isEqualsColors(other: Config?): Boolean =
        other != null && color1 == other.color1 && color2 == other.color2 && color3 == other.color3 &&
                color4 == other.color4 && color5 == other.color5 && color6 == other.color6

    // Both converters build the same section structure. They differ only in the row type and in
    // how a checked checkbox is found: accounts by checkBoxValue, products by the value text "1".
    companion object {
        /** Profile-field sections take group ids from here on, clear of the lists' own sections. */
        private const val FieldGroupIdBase = 1000

        /**
         * The filter sections of the profile fields [filters] over [items], one per field the accounts
         * hold a value of: account columns (company, country, ...) offer their values, custom fields
         * their values under the option's name, a checkbox one item for the checked accounts ("1").
         * Item ids are negative, so they never match a database id.
         */
        fun countryAccountFilterConverter(items: List<Account>, filters: List<ProfileField>): List<FilterModel> =
            filters.mapIndexedNotNull { index, profileField ->
                val name = profileField.name ?: return@mapIndexedNotNull null
                // A name that resolves to a column always takes the column branch first, even when
                // the profile field is declared a checkbox or select.
                val column = Account.fieldForName(name)
                // Each pair holds the value matched against rows and the title shown. Column
                // values drop blanks and duplicates and are sorted by text, with the title equal
                // to the value. Select and text fields gather the accounts' custom-field values of
                // this name, also dropping blanks and duplicates. Their title comes from the
                // matching option's name, or is the value itself, and they are sorted by title.
                val values: List<Pair<String, String>> = when {
                    column != null -> items.mapNotNull { it.getFieldValue(column)?.takeIf { v -> v.isNotBlank() } }
                        .distinct().sorted().map { it to it }
                    // A checkbox section has at most one item, with value "1" and the field's
                    // label, title or name as its title. It appears only if some account has the
                    // field checked.
                    profileField.isCheckBox ->
                        if (items.any { a -> a.customFields?.any { it.name == name && it.checkBoxValue } == true })
                            listOf("1" to (profileField.label ?: profileField.title ?: name)) else emptyList()
                    else -> items.flatMap { a -> a.customFields.orEmpty().filter { it.name == name }.mapNotNull { it.value } }
                        .filter { it.isNotBlank() }.distinct()
                        .map { value -> value to (profileField.options?.firstOrNull { it.value == value }?.name ?: value) }
                        .sortedBy { it.second }
                }
                // A field that no account fills produces no section, yet the index still counts
                // it, so a group id follows the field's place in filters. Example: filters a, b, c
                // with b empty give group ids 1000 and 1002.
                if (values.isEmpty()) return@mapIndexedNotNull null
                val groupId = FieldGroupIdBase + index
                // The section and each of its items share this groupType, built from the field's
                // type, which may be null.
                val groupType = FilterModel.FilterType.Field(profileField.type)
                // Item ids are -(groupId * 1000 + order + 1); for example, group 1002 with order 0
                // gives -1002001. Ids of different groups stay apart as long as a section has at
                // most 1000 items.
                FilterModel(
                    title = profileField.label ?: profileField.title ?: name,
                    groupType = groupType,
                    itemType = FilterModel.FilterItemType.SectionTitle,
                    groupId = groupId,
                    fieldName = name,
                    items = values.mapIndexed { order, (value, title) ->
                        FilterModel(
                            id = -(groupId * 1000L + order + 1), title = title, groupType = groupType, order = order,
                            groupId = groupId, value = value, fieldName = name
                        )
                    }
                )
            }

        /**
         * The same sections for products: product columns offer their values, custom fields theirs
         * under the option's name, a checkbox one item for the checked products ("1").
         */
        fun countryProductsFilterConverter(items: List<ProductDbModel>, filters: List<ProfileField>): List<FilterModel> =
            filters.mapIndexedNotNull { index, profileField ->
                val name = profileField.name ?: return@mapIndexedNotNull null
                // Follows the same steps as the account converter, with the column lookup and the
                // field values taken from ProductDbModel.
                val column = ProductDbModel.fieldForName(name)
                val values: List<Pair<String, String>> = when {
                    column != null -> items.mapNotNull { it.getFieldValue(column)?.takeIf { v -> v.isNotBlank() } }
                        .distinct().sorted().map { it to it }
                    // A product counts as checked when its custom field of this name holds the
                    // text "1", rather than through a boolean flag as accounts do.
                    profileField.isCheckBox ->
                        if (items.any { p -> p.customFields?.any { it.name == name && it.value == "1" } == true })
                            listOf("1" to (profileField.label ?: profileField.title ?: name)) else emptyList()
                    else -> items.flatMap { p -> p.customFields.orEmpty().filter { it.name == name }.map { it.value } }
                        .filter { it.isNotBlank() }.distinct()
                        .map { value -> value to (profileField.options?.firstOrNull { it.value == value }?.name ?: value) }
                        .sortedBy { it.second }
                }
                // As for accounts, empty fields are skipped but still counted, so the same filters
                // list gives the same group ids in both converters.
                if (values.isEmpty()) return@mapIndexedNotNull null
                val groupId = FieldGroupIdBase + index
                val groupType = FilterModel.FilterType.Field(profileField.type)
                // Uses the same section shape and id scheme as the account converter.
                FilterModel(
                    title = profileField.label ?: profileField.title ?: name,
                    groupType = groupType,
                    itemType = FilterModel.FilterItemType.SectionTitle,
                    groupId = groupId,
                    fieldName = name,
                    items = values.mapIndexed { order, (value, title) ->
                        FilterModel(
                            id = -(groupId * 1000L + order + 1), title = title, groupType = groupType, order = order,
                            groupId = groupId, value = value, fieldName = name
                        )
                    }
                )
            }
    }
}
