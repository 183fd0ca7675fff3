/*
 * Enumerates two exhibitor roles, Owner and Member, in declaration order.
 */
package com.teldelor.demo.tools.db

enum class ExhibitorRole {
    Owner,
    Member
}
