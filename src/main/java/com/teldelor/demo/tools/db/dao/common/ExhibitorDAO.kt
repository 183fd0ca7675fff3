/*
 * Exhibitor DAO whose only extra read is the list of exhibitor countries.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.helpers.CountryHelper

@Dao
abstract class ExhibitorDAO : BaseDAO<ExhibitorEntity>() {

    /**
     * DISTINCT applies to id and name pairs, so one id with two spellings gives two entries. Rows
     * missing either value are skipped.
     */
    @Query("SELECT DISTINCT country_id AS id, country AS name FROM exhibitor WHERE country_id IS NOT NULL AND country IS NOT NULL ORDER BY country")
    abstract fun countries(): List<CountryHelper>
}
