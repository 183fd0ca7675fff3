package com.teldelor.demo.profile.customblock

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * The account's own (system) fields by their field name, for config profile fields marked system.
 * Empty values are left out.
 */
fun mapProfileFields(account: Account): Map<String, String> {
    val entity = account.account
    return listOf(
        "gender" to entity.gender,
        "firstName" to entity.firstName,
        "lastName" to entity.lastName,
        "company" to entity.company,
        "position" to entity.position,
        "country" to entity.country,
        "city" to entity.city,
        "nationality" to entity.nationality,
        "address" to entity.address,
        "postcode" to entity.postcode,
        "region" to entity.region,
        "birthdate" to entity.birthdate,
        "orgName" to entity.orgName,
        "description" to entity.description,
        "email" to entity.email,
        "phone" to entity.phone,
        "website" to entity.website
    ).mapNotNull { (name, value) -> value?.takeIf { it.isNotEmpty() }?.let { name to it } }.toMap()
}
