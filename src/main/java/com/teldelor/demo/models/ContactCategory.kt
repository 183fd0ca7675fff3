/*
 * A value pairing a numeric category id with its name.
 */
package com.teldelor.demo.models

data class ContactCategory(val id: Int, val name: String)
