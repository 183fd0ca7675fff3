/*
 * Each colour property, each getter and the colors list read a Colors entry, which parses its
 * config value on first read and caches the result in a shared map. clear empties that map, so the
 * next read parses again.
 */
package com.teldelor.demo.tools

import android.graphics.Color
import com.teldelor.demo.app.AppDelegate

/**
 * The event's six theme colours from its config, parsed once and kept until [clear] (called when
 * the config changes). A missing or unparsable colour falls back to the app's default.
 */
object ColorManager {

    enum class Colors(private val default: Int, private val fromConfig: () -> String?) {
        PrimaryTint(0xFF1565C0.toInt(), { AppDelegate.instance.config?.color1 }),
        SecondaryTint(0xFFFF8F00.toInt(), { AppDelegate.instance.config?.color2 }),
        ThirdTint(Color.WHITE, { AppDelegate.instance.config?.color3 }),
        PrimaryFont(0xFF232323.toInt(), { AppDelegate.instance.config?.color4 }),
        SecondaryFont(Color.GRAY, { AppDelegate.instance.config?.color5 }),
        ThirdFont(Color.WHITE, { AppDelegate.instance.config?.color6 });

        /**
         * Example: "#FF0000" caches red, while null, blank or unparsable text caches the default,
         * which is kept until clear.
         */
        val color: Int
            get() = cache.getOrPut(this) { parseColorOptional(fromConfig()) ?: default }
    }

    private val cache = java.util.concurrent.ConcurrentHashMap<Colors, Int>()

    /**
     * JvmName keeps this JVM getter from clashing with getColor1 below; color2, color6 and colors
     * need the same.
     */
    @get:JvmName("color1")
    val color1: Int get() = Colors.PrimaryTint.color
    @get:JvmName("color2")
    val color2: Int get() = Colors.SecondaryTint.color
    val color3: Int get() = Colors.ThirdTint.color
    val color4: Int get() = Colors.PrimaryFont.color
    val color5: Int get() = Colors.SecondaryFont.color
    @get:JvmName("color6")
    val color6: Int get() = Colors.ThirdFont.color

    val color232323: Int = 0xFF232323.toInt()

    fun getColor1(): Int = color1
    fun getColor2(): Int = color2
    fun getColor6(): Int = color6

    /**
     * The six colours in config order (color1..color6).
     */
    @get:JvmName("colors")
    val colors: List<Int> get() = Colors.values().map { it.color }

    fun getColors(): List<Int> = colors

    /**
     * Color.parseColor throws IllegalArgumentException on unknown text, which becomes null here.
     */
    fun parseColorOptional(value: String?): Int? =
        value?.takeIf { it.isNotBlank() }?.let {
            try {
                Color.parseColor(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

    fun clear() {
        cache.clear()
    }
}
