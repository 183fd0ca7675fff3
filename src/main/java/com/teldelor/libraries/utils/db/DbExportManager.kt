/*
 * Both operations run on an IO scope with a SupervisorJob, so a failed launch does not cancel
 * other launches, and both post their results on the main thread. Export writes each matched table
 * as a CSV file whose first line holds the column names, with blobs turned into prefixed base64
 * text. Import reads those files back into one transaction, replacing rows on conflict, and
 * deletes them after success. csvLine and readCsv form the pair that writes and parses this
 * format.
 */
package com.teldelor.libraries.utils.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Keeps tables of a database across a switch to another database: [export] writes the rows of
 * the tables (names may hold SQL LIKE patterns such as "user_%") to CSV files in
 * `<dir>/<name>/`, [import] puts them back into a database and removes the files.
 * Extra files (file name to key/value rows) travel alongside the tables.
 */
object DbExportManager {
    private const val TAG = "DbExportManager"
    private const val EXTENSION = ".csv"
    private const val BLOB_PREFIX = "base64:"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun export(
        dir: File,
        db: SupportSQLiteDatabase,
        tables: List<String>,
        name: String,
        additional: Map<String, Map<String, String?>>,
        callback: () -> Unit
    ): Job = scope.launch {
        try {
            val target = File(dir, name)
            // Wiping the folder first keeps files from an earlier export, such as tables that no
            // longer match, from being imported later.
            target.deleteRecursively()
            target.mkdirs()
            tableNames(db, tables).forEach { table ->
                db.query("SELECT * FROM `$table`").use { cursor ->
                    File(target, table + EXTENSION).bufferedWriter().use { out ->
                        out.write(csvLine(cursor.columnNames.toList()))
                        while (cursor.moveToNext()) {
                            out.write(csvLine((0 until cursor.columnCount).map { cursor.valueAt(it) }))
                        }
                    }
                }
            }
            // Extra files get one key,value line per entry and no header line.
            additional.forEach { (file, values) ->
                File(target, file).bufferedWriter().use { out ->
                    values.forEach { (k, v) -> out.write(csvLine(listOf(k, v))) }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "export $name", e)
            // A partial export is not kept, so a later import cannot restore part of the rows.
            File(dir, name).deleteRecursively()
        }
        // The callback runs the same way after success and after failure.
        withContext(Dispatchers.Main) { callback() }
    }

    /**
     * [onSize] gets the total size of the files, [onProgress] the bytes read so far, and [onDone]
     * whether the rows were committed plus the extra files named in [additional]. All three run
     * on the main thread. Nothing is done (onDone(false, empty)) when no export exists.
     */
    fun import(
        dir: File,
        db: SupportSQLiteDatabase,
        name: String,
        additional: List<String>,
        onSize: (Long) -> Unit,
        onProgress: (Long) -> Unit,
        onDone: (Boolean, Map<String, Map<String, String?>>) -> Unit
    ): Job = scope.launch {
        val source = File(dir, name)
        // A missing folder makes listFiles return null, which gives an empty list, so onDone gets
        // false and an empty map.
        val files = source.listFiles()?.filter { it.isFile }.orEmpty()
        val extra = mutableMapOf<String, Map<String, String?>>()
        var commit = false
        if (files.isNotEmpty()) {
            try {
                // The total is never below 1, so a set of empty files still reports a size of 1.
                withContext(Dispatchers.Main) { onSize(files.sumOf { it.length() }.coerceAtLeast(1)) }
                var read = 0L
                // Extra files are read before the transaction starts. For each non-empty line, the
                // first field is the key and the second is the value, or null when missing, and a
                // repeated key keeps its last value.
                files.filter { it.name in additional }.forEach { file ->
                    extra[file.name] = readCsv(file).filter { it.isNotEmpty() }.associate { it[0]!! to it.getOrNull(1) }
                    read += file.length()
                }
                // All the table rows go in one transaction, so after a failure none of them
                // remain.
                db.beginTransaction()
                try {
                    // Files named in additional, and files without the .csv ending, are never
                    // inserted.
                    files.filter { it.name !in additional && it.name.endsWith(EXTENSION) }.forEach { file ->
                        val table = file.name.removeSuffix(EXTENSION)
                        val rows = readCsv(file)
                        // The first row holds the column names; an empty file inserts nothing but
                        // still counts toward the progress.
                        val columns = rows.firstOrNull()
                        if (columns != null) {
                            rows.drop(1).forEach { row ->
                                val values = ContentValues()
                                // A row shorter than the header gets null for its missing trailing
                                // columns.
                                columns.forEachIndexed { i, column -> values.putValue(column!!, row.getOrNull(i)) }
                                // With CONFLICT_REPLACE, an imported row replaces an existing row
                                // that has the same key.
                                db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
                            }
                        }
                        read += file.length()
                        // The running total is copied into a val, so the callback gets the count
                        // as it was at this point.
                        val progress = read
                        withContext(Dispatchers.Main) { onProgress(progress) }
                    }
                    db.setTransactionSuccessful()
                    commit = true
                } finally {
                    // If setTransactionSuccessful was not reached, endTransaction rolls back every
                    // insert.
                    db.endTransaction()
                }
                // The files are deleted only after a commit, so after a failure the export stays
                // on disk.
                source.deleteRecursively()
            } catch (e: Exception) {
                Log.e(TAG, "import $name", e)
                commit = false
            }
        }
        withContext(Dispatchers.Main) { onDone(commit, extra) }
    }

    private fun tableNames(db: SupportSQLiteDatabase, patterns: List<String>): List<String> {
        val names = mutableListOf<String>()
        patterns.forEach { pattern ->
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE ?", arrayOf(pattern)).use {
                while (it.moveToNext()) names += it.getString(0)
            }
        }
        // A table that matches two patterns is exported only once.
        return names.distinct()
    }

    /**
     * Integer and float values are read as text, so import writes them back as strings.
     */
    private fun Cursor.valueAt(i: Int): String? = when (getType(i)) {
        Cursor.FIELD_TYPE_NULL -> null
        // A blob becomes the prefix plus base64 on one line, and putValue turns any value that
        // starts with the prefix back into bytes.
        Cursor.FIELD_TYPE_BLOB -> BLOB_PREFIX + Base64.encodeToString(getBlob(i), Base64.NO_WRAP)
        else -> getString(i)
    }

    private fun ContentValues.putValue(column: String, value: String?) {
        when {
            value == null -> putNull(column)
            value.startsWith(BLOB_PREFIX) -> put(column, Base64.decode(value.removePrefix(BLOB_PREFIX), Base64.NO_WRAP))
            else -> put(column, value)
        }
    }

    /** A null value is an empty field; every other value is quoted, with quotes doubled. */
    private fun csvLine(values: List<String?>): String =
        values.joinToString(",", postfix = "\n") { v -> v?.let { "\"" + it.replace("\"", "\"\"") + "\"" } ?: "" }

    /**
     * Characters outside quotes, other than commas and newlines, are skipped. For example, the
     * line "a",,"b" ending in a newline parses to [a, null, b], and a newline alone gives an empty
     * row.
     */
    private fun readCsv(file: File): List<List<String?>> {
        val text = file.readText()
        val rows = mutableListOf<List<String?>>()
        var row = mutableListOf<String?>()
        var i = 0
        var fieldStart = true
        while (i < text.length) {
            val c = text[i]
            when {
                c == '"' -> {
                    val sb = StringBuilder()
                    // Steps past the opening quote; a doubled quote inside the field stands for a
                    // single quote.
                    i++
                    while (i < text.length) {
                        if (text[i] == '"') {
                            if (i + 1 < text.length && text[i + 1] == '"') {
                                sb.append('"'); i += 2; continue
                            }
                            // i stays on the closing quote, and the i++ below moves past it; a
                            // quote that is never closed reads to the end of the text.
                            break
                        }
                        sb.append(text[i]); i++
                    }
                    row += sb.toString()
                    fieldStart = false
                }
                c == ',' -> {
                    // A comma with no field before it stands for a null field.
                    if (fieldStart) row += null
                    fieldStart = true
                }
                c == '\n' -> {
                    // A trailing comma adds a final null, but a line that held nothing stays an
                    // empty row.
                    if (fieldStart && row.isNotEmpty()) row += null
                    rows += row
                    row = mutableListOf()
                    fieldStart = true
                }
            }
            i++
        }
        // A last line with no newline at its end is still kept.
        if (row.isNotEmpty()) rows += row
        return rows
    }
}
