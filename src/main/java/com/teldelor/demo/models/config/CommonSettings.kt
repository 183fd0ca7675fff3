/*
 * Builds the app-wide settings object from the bundled config.json asset and derives helper values
 * from it. prepareConfig reads the asset into a byte buffer and hands its UTF-8 text to a lenient
 * Gson parser. The derived properties are lazy, so each one is computed once, on first access,
 * from the field values at that moment. updateFromConfig later replaces some mutable fields in
 * place, so every holder of the same instance sees the new values.
 */
package com.teldelor.demo.models.config

import android.graphics.Color
import android.net.Uri

import androidx.annotation.Keep

import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.filterable.filterselection.FilterOrderConfig
import com.teldelor.demo.models.config.filters.ConfigHideFilterListType
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.google.gson.GsonBuilder

import java.io.IOException

import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking because Gson fills these fields by reflection using the SerializedName keys.
 */
@Keep
data class CommonSettings(
    @SerializedName("id") val appId: Int = 0,
    @SerializedName("serverCredentials") var serverCredentials: ServerCredentials? = null,
    @SerializedName("enable_splash_screen") var enableSplashScreen: Boolean? = false,
    @SerializedName("start_authorization") var startAuthorization: Authorization? = null,
    @SerializedName("splash_screen_color") var splashColorString: String? = null,
    @SerializedName("splash_screen_type") val splashType: Int = 0,
    @SerializedName("duration_splash") var durationSplash: Long = 5,
    @SerializedName("first_user_login") val firstUserLogin: Boolean = false,
    @SerializedName("track_colors") var trackColors: ConfigTrackColors? = null,
    @SerializedName("schedule_categories_count") var scheduleCategoriesCount: Int = 1,
    @SerializedName("api_url") var apiUrl: String = "",
    @SerializedName("socket_url") val socketUrl: String? = null,
    @SerializedName("ip_api_url") val ipApiUrl: String? = null,
    @SerializedName("login_info_hidden") var loginInfoHidden: Boolean = false,
    @SerializedName("login_button_text") var loginTitle: String? = null,
    @SerializedName("register_button_text") var registrationTitle: String? = null,
    @SerializedName("show_downloading_progress_text") var showDownloadingText: Boolean? = null,
    /** Option to disallow editing the user profile. */
    @SerializedName("disable_edit_user_profile") val disableEditUserProfile: Boolean = false,
    @SerializedName("prepopulate_database") val prepopulateDatabase: Boolean = false,
    @SerializedName("reset_password_link") val resetPasswordUrl: String? = null,
    @SerializedName("login_text_color") val loginTextColor: String? = null,
    @SerializedName("connection_title_upper") val connectionTitleUpper: Boolean? = null,
    @SerializedName("schedule_title_upper") val scheduleTitleUpper: Boolean? = null,
    @SerializedName("multilogin_from_config") val useMultiloginFromConfig: Boolean = true,
    @SerializedName("enable_reset_password")val enableResetPassword: Boolean = true,
    @SerializedName("hide") val hide: ConfigHideFilterListType? = null,
    @SerializedName("enable_handle_link_for_hidden_menu") val enableHandleLinkHiddenMenu: Boolean = false,
    @SerializedName("floor-plan") val floorPlan: FloorPlanConfig? = null,
    @SerializedName("filters_map") private val filters: FilterOrderConfig? = null,
    @SerializedName("is_login_and_password_same") val isLoginAndPasswordSame: Boolean = false,
    @SerializedName("hide_ep_power_link") val hideEPPowerLink: Boolean = false,
    @SerializedName("my_schedule") val myScheduleTabShow: ShowScheduleTab? = null,
    @SerializedName("hide_system_custom_fields") val hideSystemCustomFields: List<String>? = null,
    @SerializedName("hide_speaker_match_info") val hideSpeakerMatchInfo: Boolean = false,
    @SerializedName("hide_speaker_tab") val hideSpeakerTab: Boolean = false,
    @SerializedName("enable_open_failed_link_in_browser") val enableLinkInBrowser: Boolean = true
) {
    // Marking the lazy delegate field transient keeps Gson from reading or writing it; the Uri is
    // parsed from apiUrl on first use.
    @delegate:Transient
    val apiUri: Uri by lazy { Uri.parse(apiUrl) }

    // When the config has no filters_map entry, the shared default order from FilterOrderConfig is
    // used instead.
    @delegate:Transient
    val filterOrderConfig: FilterOrderConfig by lazy { filters ?: FilterOrderConfig.defaultFilterOrderConfig }

    // Stays null when splashColorString is null or cannot be parsed, because the exception from
    // Color.parseColor is caught; for example, "#FF0000" gives an opaque red int.
    val splashColor: Int? by lazy {
        splashColorString?.let {
            try {
                Color.parseColor(it)
            } catch (ex: Exception) {
                null
            }
        }
    }

    // Wraps the two nullable uppercase flags in one object, so a missing key arrives as null, not
    // false.
    val titleUppercase: TitleMenuUppercase by lazy { TitleMenuUppercase(connectionTitleUpper, scheduleTitleUpper) }


    companion object {
        private const val FILE_NAME = "config.json"

        /**
         * Reads the asset in full and then parses it; if opening or reading throws IOException,
         * the stack trace is printed and parsing still runs on whatever the buffer holds.
         */
        fun prepareConfig(): CommonSettings {
            var buffer = ByteArray(0)
            try {
                EPApplication.epApp.applicationContext
                    .assets
                    .open(FILE_NAME)
                    .use { inputStream ->
                        buffer = ByteArray(inputStream.available())
                        inputStream.read(buffer)
                    }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // Lenient parsing accepts relaxed JSON syntax, and the registered BooleanSerializer
            // decides how Boolean values are read.
            return  GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
                .setLenient()
                .create()
                .fromJson(String(buffer, Charsets.UTF_8), CommonSettings::class.java)
        }

    }

    // A null config changes nothing; otherwise each of these fields is overwritten only when the
    // incoming Config supplies a non-null value, so existing settings survive missing keys.
    fun updateFromConfig(config: Config?) {
        if (config != null) {
            config.serverCredentials?.let { serverCredentials = it }
            config.startAuthorization?.let { startAuthorization = it }
            durationSplash = durationSplash
            config.trackColors?.let { trackColors = it }
        }
    }

}
