/*
 * Room queries for sessions and for the tags, tracks, types and speakers around them. Sessions
 * link to speakers through relation_speaker_session and to tags through relation_session_tag. They
 * reach a track through their category column and a type through type_id. The speaker-keyed reads
 * return one row per distinct item and speaker pair, which leaves grouping to the caller. A null
 * online_type is treated as 0 wherever it is compared, and SessionDbModel reads run under
 * @Transaction with their relations.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionTrack
import com.teldelor.demo.tools.db.entity.helpers.SessionType
import com.teldelor.demo.tools.db.entity.helpers.SpeakerSessionTag
import com.teldelor.demo.tools.db.entity.helpers.SpeakerSessionTrack
import com.teldelor.demo.tools.db.entity.helpers.TitleDbModel
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SessionDAO : BaseDAO<SessionEntity>() {

    /**
     * Tag to session to speaker: a tag appears once for each speaker of any session carrying it.
     * DISTINCT collapses repeats when one speaker has several sessions with the same tag.
     */
    @Query("SELECT DISTINCT tag_session.*, r.speaker AS speaker FROM tag_session INNER JOIN relation_session_tag AS st ON st.tag = tag_session.id INNER JOIN relation_speaker_session AS r ON r.session = st.session")
    abstract fun speakerSessionTags(): List<SpeakerSessionTag>

    /**
     * Each track appears once for every speaker who has a session in it.
     */
    @Query("SELECT DISTINCT session_category.*, r.speaker AS speaker FROM session_category INNER JOIN session ON session.category = session_category.id INNER JOIN relation_speaker_session AS r ON r.session = session.id")
    abstract fun speakerSessionTracks(): List<SpeakerSessionTrack>

    /**
     * Light id and name rows for a session's speakers, unordered.
     */
    @Query("SELECT visitor.id, visitor.firstName, visitor.lastName FROM visitor INNER JOIN relation_speaker_session AS r ON r.speaker = visitor.id WHERE r.session = :session")
    abstract fun speakersTitleBySession(session: Long): Flow<List<TitleDbModel>>

    /**
     * Pairs each session type with the speakers of sessions of that type, with duplicates removed.
     */
    @Query("SELECT DISTINCT session_type.*, r.speaker AS speaker FROM session_type INNER JOIN session ON session.type_id = session_type.id INNER JOIN relation_speaker_session AS r ON r.session = session.id")
    abstract fun speakerSessionTypes(): List<SessionType>

    /**
     * Counts accounts with at least one session link; speakers without a link row are not counted.
     */
    @Query("SELECT COUNT(DISTINCT speaker) FROM relation_speaker_session")
    abstract fun speakersCount(): Int

    /**
     * Only tags used by some session appear, each once, even when several sessions share a tag.
     */
    @Query("SELECT DISTINCT tag_session.* FROM tag_session INNER JOIN relation_session_tag AS st ON st.tag = tag_session.id ORDER BY tag_session.title")
    abstract fun sessionTags(): Flow<List<TagSessionEntity>>

    /**
     * Only types that some session uses, sorted by title.
     */
    @Query("SELECT DISTINCT session_type.* FROM session_type INNER JOIN session ON session.type_id = session_type.id ORDER BY session_type.title")
    abstract fun sessionTypes(): Flow<List<SessionTypeEntity>>

    /** Tracks of the sessions whose online type is one of [types] (a session with no type counts as type 0). */
    @Query("SELECT DISTINCT session_category.id, session_category.title, session_category.order_num FROM session_category INNER JOIN session ON session.category = session_category.id WHERE COALESCE(session.online_type, 0) IN (:types)")
    abstract fun sessionTracks(types: List<Int>): Flow<List<SessionTrack>>

    /**
     * Flow that emits null while no session has the id.
     */
    @Transaction
    @Query("SELECT * FROM session WHERE id = :id")
    abstract fun session(id: Long): Flow<SessionDbModel?>

    /**
     * Blocking form of session(id); returns null for an unknown id.
     */
    @Transaction
    @Query("SELECT * FROM session WHERE id = :id")
    abstract fun sessionById(id: Long): SessionDbModel?

    @Transaction
    @Query("SELECT * FROM session WHERE uid = :uid LIMIT 1")
    abstract fun sessionByUId(uid: String): SessionDbModel?

    /**
     * Sessions running within [start]..[end] (epoch seconds) that the account roles [kinds] may see,
     * of [speaker] when given, not of the online types [excludedTypes] and only of [onlyType] when given.
     */
    @Transaction
    @Query(
        "SELECT * FROM session WHERE start <= :end AND `end` >= :start" +
            " AND (:speaker IS NULL OR id IN (SELECT session FROM relation_speaker_session WHERE speaker = :speaker))" +
            " AND (visible_all = 1 OR id NOT IN (SELECT session FROM session_visible_relation)" +
            " OR id IN (SELECT session FROM session_visible_relation WHERE visible_item IN (:kinds)))" +
            " AND COALESCE(online_type, 0) NOT IN (:excludedTypes)" +
            " AND (:onlyType IS NULL OR COALESCE(online_type, 0) = :onlyType)" +
            " ORDER BY start, `end`, title"
    )
    /**
     * Overlap test: a session from 100 to 200 matches a window from 150 to 300, since 100 <= 300
     * and 200 >= 150, but not a window from 250 to 300. A session is visible when visible_all is
     * 1, when it has no session_visible_relation rows, or when one of those rows is in kinds. An
     * empty kinds list therefore keeps only unrestricted sessions. An empty excludedTypes list
     * excludes nothing, and a null speaker or onlyType turns its own filter off.
     */
    abstract fun sessions(
        start: Long, end: Long, speaker: Long?, kinds: List<String>, excludedTypes: List<Int>, onlyType: Int?
    ): Flow<List<SessionDbModel>>

    /**
     * Observed list of one online type, where a null type matches 0.
     */
    @Transaction
    @Query("SELECT * FROM session WHERE COALESCE(online_type, 0) = :type ORDER BY start")
    abstract fun sessionsOfType(type: Int): Flow<List<SessionDbModel>>

    /**
     * One-shot list of the same query, for callers that cannot collect a Flow.
     */
    @Transaction
    @Query("SELECT * FROM session WHERE COALESCE(online_type, 0) = :type ORDER BY start")
    abstract fun sessionsOfTypeList(type: Int): List<SessionDbModel>

    /** Tracks of the sessions of online type [type] that start by [before] (epoch seconds). */
    @Query("SELECT DISTINCT session_category.id, session_category.title, session_category.order_num FROM session_category INNER JOIN session ON session.category = session_category.id WHERE COALESCE(session.online_type, 0) = :type AND session.start <= :before")
    abstract fun sessionTracksOfType(before: Long, type: Int): Flow<List<SessionTrack>>

    /**
     * Sessions recommended under kind, ordered by start time.
     */
    @Transaction
    @Query("SELECT session.* FROM session INNER JOIN user_recomendations AS r ON r.id = session.id WHERE r.kind = :kind ORDER BY start")
    abstract fun recommended(kind: String): Flow<List<SessionDbModel>>
}
