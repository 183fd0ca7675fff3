package com.teldelor.demo.main

import android.os.Bundle
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

/** A menu to open with the arguments for its screen; each selection is a new container. */
data class MenuActionContainer(val menu: ApplicationMenuItemBase, val navData: NavData = NavData()) {
    class NavData(val bundle: Bundle = Bundle())
}
