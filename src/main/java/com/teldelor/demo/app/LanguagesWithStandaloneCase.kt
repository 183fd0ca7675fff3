/*
 * Builds a fresh mutable set of three language codes per call.
 */
package com.teldelor.demo.app

internal object LanguagesWithStandaloneCase: () -> HashSet<String> {
    override fun invoke(): HashSet<String> {
        return hashSetOf("ru", "ua", "uk")
    }
}
