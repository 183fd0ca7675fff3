package com.teldelor.demo.main

/** Which profile a list opens on start: by id or by name. */
sealed class ShowProfileInfo {
    data class ById(val id: Long) : ShowProfileInfo()
    data class ByName(val name: String) : ShowProfileInfo()
}
