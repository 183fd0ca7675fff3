package com.teldelor.demo.tools.utils

import android.content.Context
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.pojo.Sponsorship
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sponsors' banners of each list (rows of the sponsorship table: per sponsor and list, one row
 * per image form, Portrait or Tablet, with its image link, and a Link row with the page the banner
 * opens), shown in turn.
 */
class BannerManager(private val db: AppDatabase, private val context: Context) {

    class SponsorImageContainer(
        val sponsor: Long,
        val link: String?,
        val images: List<Image>
    ) {
        class Image(val imageType: Sponsorship.ImageType, val imageLink: String?)

        /** False once its image failed to load; true when it is shown. */
        var imageReady: Boolean? = null
            private set

        fun setImageReady(ready: Boolean) {
            imageReady = ready
        }
    }

    private val current = HashMap<Sponsorship.ListType, Int>()

    /** The banner shown now on [listType], or the first one; null when the list has none. */
    suspend fun getNext(listType: Sponsorship.ListType): SponsorImageContainer? =
        containers(listType).let { it.getOrNull(current[listType] ?: 0) ?: it.firstOrNull() }

    /** Moves [listType] on to its next banner (round and round) and returns it. */
    suspend fun getNextAndRotate(listType: Sponsorship.ListType): SponsorImageContainer? {
        val list = containers(listType)
        if (list.isEmpty()) return null
        val index = current[listType]?.let { (it + 1) % list.size } ?: 0
        current[listType] = index
        return list[index]
    }

    private suspend fun containers(listType: Sponsorship.ListType): List<SponsorImageContainer> =
        withContext(Dispatchers.IO) {
            val rows = ArrayList<Triple<Long, String, String>>()
            if (db.isOpen) {
                db.openHelper.readableDatabase.query(
                    "SELECT sponsor_id, link_type, link FROM sponsorship WHERE list_type = ? ORDER BY sponsor_id",
                    arrayOf(listType.name)
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        rows.add(Triple(cursor.getLong(0), cursor.getString(1), cursor.getString(2)))
                    }
                }
            }
            rows.groupBy { it.first }.map { (sponsor, links) ->
                SponsorImageContainer(
                    sponsor,
                    links.firstOrNull { it.second == LINK }?.third,
                    links.mapNotNull { row ->
                        Sponsorship.ImageType.values().firstOrNull { it.name == row.second }
                            ?.let { SponsorImageContainer.Image(it, row.third) }
                    }
                )
            }
        }

    companion object {
        private const val LINK = "Link"
    }
}
