/*
 * Base for exhibitor query results: subclasses supply the exhibitor row, optional category and
 * tags, and the account id and id are read lazily from that row.
 */
package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Ignore
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity

sealed class Exhibitor {
    abstract val exhibitor: ExhibitorEntity
    abstract val category: ExhibitorCategoryEntity?
    abstract val tags: List<TagEntity>

    @delegate:Ignore
    open val accountId: Long? by lazy { exhibitor.account }
    @delegate:Ignore
    val id by lazy { exhibitor.id }
}
