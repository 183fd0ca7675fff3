package com.teldelor.libraries.utils.networking

/** A secret string: it keeps its value but never shows it in toString(), so it stays out of logs. */
sealed class CryptedString(val value: String?) {

    class Token(value: String?) : CryptedString(value)

    override fun equals(other: Any?): Boolean =
        other is CryptedString && other.javaClass == javaClass && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(${if (value == null) "null" else "***"})"
}
