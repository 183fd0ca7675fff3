/*
 * Orders role names by String.compareTo, so uppercase sorts first ("B" before "a").
 */
package com.teldelor.demo.barcode.editcontact

class RoleNameComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        return compareValues(a, b)
    }
}
