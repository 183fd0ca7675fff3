package com.teldelor.demo.models.config

import android.graphics.Color
import android.net.Uri

import androidx.annotation.Keep

import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.filterable.filterselection.FilterOrderConfig
import com.teldelor.demo.models.config.filters.ConfigHideFilterListType
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.google.gson.f_2

import java.io.IOException

import pb.c_2

import vh.d_2

@Keep
data class CommonSettings(
    @c_2("id") val appId: Int = 0,
    @c_2("serverCredentials") var serverCredentials: ServerCredentials? = null,
    @c_2("enable_splash_screen") var enableSplashScreen: Boolean? = false,
    @c_2("start_authorization") var startAuthorization: Authorization? = null,
    @c_2("splash_screen_color") var splashColorString: String? = null,
    @c_2("splash_screen_type") val splashType: Int = 0,
    @c_2("duration_splash") var durationSplash: Long = 5,
    @c_2("first_user_login") val firstUserLogin: Boolean = false,
    @c_2("track_colors") var trackColors: ConfigTrackColors? = null,
    @c_2("schedule_categories_count") var scheduleCategoriesCount: Int = 1,
    @c_2("api_url") var apiUrl: String = "",
    @c_2("login_info_hidden") var loginInfoHidden: Boolean = false,
    @c_2("login_button_text") var loginTitle: String? = null,
    @c_2("register_button_text") var registrationTitle: String? = null,
    @c_2("show_downloading_progress_text") var showDownloadingText: Boolean? = null,
    /** Option to disallow editing the user profile. */
    @c_2("disable_edit_user_profile") val disableEditUserProfile: Boolean = false,
    @c_2("prepopulate_database") val prepopulateDatabase: Boolean = false,
    @c_2("reset_password_link") val resetPasswordUrl: String? = null,
    @c_2("login_text_color") val loginTextColor: String? = null,
    @c_2("connection_title_upper") val connectionTitleUpper: Boolean? = null,
    @c_2("schedule_title_upper") val scheduleTitleUpper: Boolean? = null,
    @c_2("multilogin_from_config") val useMultiloginFromConfig: Boolean = true,
    @c_2("enable_reset_password")val enableResetPassword: Boolean = true,
    @c_2("hide") val hide: ConfigHideFilterListType? = null,
    @c_2("enable_handle_link_for_hidden_menu") val enableHandleLinkHiddenMenu: Boolean = false,
    @c_2("floor-plan") val floorPlan: FloorPlanConfig? = null,
    @c_2("filters_map") private val filters: FilterOrderConfig? = null,
    @c_2("is_login_and_password_same") val isLoginAndPasswordSame: Boolean = false,
    @c_2("hide_ep_power_link") val hideEPPowerLink: Boolean = false,
    @c_2("my_schedule") val myScheduleTabShow: ShowScheduleTab? = null,
    @c_2("hide_system_custom_fields") val hideSystemCustomFields: List<String>? = null,
    @c_2("hide_speaker_match_info") val hideSpeakerMatchInfo: Boolean = false,
    @c_2("hide_speaker_tab") val hideSpeakerTab: Boolean = false,
    @c_2("enable_open_failed_link_in_browser") val enableLinkInBrowser: Boolean = true
) {
    // Parsed only on first access, so later changes to apiUrl do not update apiUri. @Transient
    // keeps the lazy holder out of serialization.
    @Transient
    val apiUri: Uri by lazy { Uri.parse(apiUrl) }

    // Falls back to the default order when "filters_map" is missing from the JSON.
    @Transient
    val filterOrderConfig: FilterOrderConfig by lazy { filters ?: FilterOrderConfig.defaultFilterOrderConfig }

    // Null when the key is absent or Color.parseColor rejects the text, for example "#FF0000"
    // gives 0xFFFF0000, while "red1" gives null.
    val splashColor: Int? by lazy {
        splashColorString?.let {
            try {
                Color.parseColor(it)
            } catch (ex: Exception) {
                null
            }
        }
    }

    // Built once from the two flags as they are on first access.
    val titleUppercase: TitleMenuUppercase by lazy { TitleMenuUppercase(connectionTitleUpper, scheduleTitleUpper) }


    companion object {
        private const val FILE_NAME = "config.json"

        /**
         * Builds the settings from the bundled assets file. If opening or reading throws
         * IOException, the buffer stays empty and that empty text is what gets parsed.
         */
        fun prepareConfig(): CommonSettings {
            var buffer = ByteArray(0)
            try {
                EPApplication.epApp.applicationContext
                    .assets
                    .open(FILE_NAME)
                    .use { inputStream ->
                        buffer = ByteArray(inputStream.available())
                        // The buffer is sized from available() before this read.
                        inputStream.read(buffer)
                    }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            return  f_2()
                .f()
                .c(Boolean::class.java, BooleanSerializer())
                .i()
                .b()
                .l(String(buffer, d_2.b), CommonSettings::class.java)
        }

    }

    // Only non-null values from config overwrite current ones, and a null config leaves everything
    // unchanged.
    fun updateFromConfig(config: Config?) {
        if (config != null) {
            config.serverCredentials?.let { serverCredentials = it }
            config.startAuthorization?.let { startAuthorization = it }
            durationSplash = durationSplash
            config.trackColors?.let { trackColors = it }
        }
    }

}
