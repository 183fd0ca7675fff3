/*
 * Turns a hash link into an opened list. The filters stored locally for the hash are read off the
 * main thread and put into the extras under "query". The menu entry of the given type is then
 * opened with them, and the callback reports whether that entry exists.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.os.Bundle
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Opens the menu's list of [menuType] with the filters stored for [hash] as its "query". */
internal class LinkHashHandler(private val hash: String, private val menuType: ApplicationMenuType, private val extras: Bundle) : LocalLinkFabric() {

    override fun action(activity: Activity?, callback: (Boolean) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            // Only the database read runs on the IO dispatcher; opening the screen and the
            // callback run back on the main thread.
            val filters = withContext(Dispatchers.IO) { AppDelegate.instance.dbRoom.linkHashDao().filters(hash) }
            val menu = AppDelegate.instance.availableMenuList?.firstOrNull { it.menuType == menuType }
            extras.putParcelableArrayList("query", ArrayList(filters))
            menu?.let { MainActivity.openMenu(activity, it, extras = extras) }
            callback(menu != null)
        }
    }
}
