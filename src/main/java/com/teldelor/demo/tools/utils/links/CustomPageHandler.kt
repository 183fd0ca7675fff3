/*
 * Resolves a link path to an app menu item on the IO dispatcher, then opens that menu in the main
 * screen with an optional page index from the second segment plus the anchor, and reports whether
 * the link was handled. A first segment of login picks the login menu only while no user is signed
 * in; any other first segment must be a numeric menu id found in the available menu list.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.fragments.BasePagerFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CustomPageHandler(private val path: List<String>, private val anchor: String?) : LocalLinkFabric() {

    companion object {
        private val TAG = CustomPageHandler::class.java.simpleName
    }

    data class ResultData (val menu: ApplicationMenuItemBase?)

    override fun action(activity: Activity?, callback: (Boolean) -> Unit) {

        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {

            // Null when the first segment is missing or non-numeric; a ResultData with a null menu
            // when login is requested while signed in or no menu id matches.
            val requestMenu = withContext(Dispatchers.IO) {
                when (path.firstOrNull()) {
                    "login" -> ResultData(
                        menu = AppDelegate.instance.config
                            ?.appMenuLogin
                            ?.takeIf{ AppDelegate.instance.user == null }
                    )
                    else -> path.firstOrNull()
                            ?.toIntOrNull()
                            ?.let {  menuId -> ResultData(
                                menu = AppDelegate.instance.availableMenuList?.firstOrNull{ it.id == menuId }
                            ) }
                }
            }
            val bundle = requestMenu?.menu?.let {
                BasePagerFragment.bundleForOpenPage(
                    index = path.getOrNull(1)?.toIntOrNull(),
                    anchor = anchor
                )?.apply {
                    putLong("timestamp", System.currentTimeMillis())
                }
            }
            // a link without a resolved menu is still opened when hidden-menu links are enabled
            val handled = requestMenu?.let { result ->
                (result.menu != null || AppDelegate.instance.commonSettings.enableHandleLinkHiddenMenu).also { open ->
                    if (open) {
                        MainActivity.openMenu(activity, result.menu, extras = bundle)
                    }
                }
            }
            // Example: path ["7"] with no menu 7 opens and reports true only if hidden-menu links
            // are enabled, while path ["abc"] always reports false.
            callback(handled ?: false)
        }
    }
}
