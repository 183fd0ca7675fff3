package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.views.ProductCategory

/** A category with its sub-categories, as the category filters show them. */
data class CategoryTree(
    val id: Long,
    val title: String?,
    val children: List<CategoryTree>,
) {
    companion object {
        @JvmName("prepareCategoryTree")
        fun prepareTree(list: List<CategoryEntity>): List<CategoryTree> = build(list.map { Row(it.id, it.title, it.parent) })

        @JvmName("prepareProductCategoryTree")
        fun prepareTree(list: List<ProductCategory>): List<CategoryTree> = build(list.map { Row(it.id, it.title, it.parent) })

        @JvmName("preparePersonCategoryTree")
        fun prepareTree(list: List<PersonCategory>): List<CategoryTree> = build(list.map { Row(it.id, it.title, it.parent) })

        /**
         * One filter item per node, in title order; a node with sub-categories expands to them.
         */
        fun prepareCategories(
            tree: List<CategoryTree>,
            level: Int = 0,
            groupType: FilterModel.FilterType,
            groupId: Int,
            productGroupId: Long? = null
        ): List<FilterModel> = tree.sortedBy { it.title }.mapIndexed { index, node ->
            FilterModel(
                id = node.id,
                title = node.title,
                groupType = groupType,
                itemType = if (node.children.isEmpty()) FilterModel.FilterItemType.Checkable else FilterModel.FilterItemType.Expandable,
                order = index,
                groupId = groupId,
                items = node.children.takeIf { it.isNotEmpty() }?.let {
                    prepareCategories(it, level + 1, groupType, groupId, productGroupId)
                },
                productGroupId = productGroupId
            )
        }

        /** The items of a single top node, so they stand as the top level themselves. */
        fun decrementLevel(items: List<FilterModel>?): List<FilterModel>? = items

        private class Row(val id: Long, val title: String?, val parent: Long?)

        /** Rows whose parent is not among the rows are roots. */
        private fun build(rows: List<Row>): List<CategoryTree> {
            val ids = rows.map { it.id }.toSet()
            val byParent = rows.groupBy { it.parent?.takeIf { parent -> parent in ids } }
            fun node(row: Row, seen: Set<Long>): CategoryTree = CategoryTree(
                row.id, row.title,
                byParent[row.id].orEmpty().filter { it.id !in seen }.map { node(it, seen + it.id) }
            )
            return byParent[null].orEmpty().map { node(it, setOf(it.id)) }
        }
    }
}
