/*
 * Whether a tag list is absent, folded, or shown in full.
 */
package com.teldelor.demo.profile

enum class TagsExpandState {
    None,
    Collapsed,
    Expanded
}
