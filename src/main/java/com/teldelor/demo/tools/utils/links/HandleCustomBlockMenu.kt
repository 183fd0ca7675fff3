/*
 * Walks each Section of the menu, takes its custom block items for the given title case, and
 * passes text matched by regex in their content to handleUrl.
 */
package com.teldelor.demo.tools.utils.links

import android.net.Uri
import com.teldelor.demo.models.config.TitleMenuUppercase
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.CustomBlockMenuItem
import com.teldelor.demo.models.menu.Section

/**
 * Scans the content of custom block menu items for links matching [LinkHashRepository.regex]
 * and passes every non-empty match group to handleUrl together with the front host.
 */
internal fun LinkHashRepository.handleCustomBlockMenu(menu: List<ApplicationMenuInterface>?,
                                                     titleUppercase: TitleMenuUppercase?) {
    // Computed once per call; Uri.host is null when frontUrl has no host part, and that null is
    // passed on to handleUrl.
    val host = Uri.parse(frontUrl).host
    menu?.forEach {
        // Only Section entries are expanded; any other menu entry is skipped.
        if (it is Section) {
            it.getMenuItems(titleUppercase)?.forEach { menuItem ->
                when(menuItem){
                    is CustomBlockMenuItem -> {
                        menuItem.info?.forEach { item ->
                            item.content?.let { content ->
                                regex.findAll(content).forEach { matchResult ->
                                    matchResult.groupValues.forEach { group ->
                                        if (group.isNotEmpty()) {
                                            // groupValues holds the whole match first, then each
                                            // capture group, so one match can call handleUrl
                                            // several times; optional groups that did not match
                                            // come back as empty strings, which the check above
                                            // skips.
                                            handleUrl(Uri.parse(group), host)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
