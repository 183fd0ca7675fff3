package com.teldelor.demo.models.menu

/** An entry of the application menu: a menu item or a section of items. */
interface ApplicationMenuInterface
