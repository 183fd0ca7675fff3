package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a profile's display fields on [Dispatchers.Default] and assembles a
 * [EditContactViewModel.Container].
 *
 * Empty strings collapse to `null`. Website, email, phone and position are only kept when
 * [enablePersonInfo] is set; email additionally needs `EnableVisitorEmailShow`, while phone
 * and position both need `EnableVisitorPhoneShow`.
 *
 * @param person           The account whose fields feed the container.
 * @param enablePersonInfo `true` only when GDPR is enabled and `person.account.gdpr` is true.
 */
internal suspend fun buildPersonContainer(
    person: Account,
    enablePersonInfo: Boolean,
): EditContactViewModel.Container = withContext(Dispatchers.Default) {
    // The config may be null, in which case every show flag below reads as false.
    val appConfig = AppDelegate.getInstance().config

    val socialLinks = SocialLinks.parse(person.account.socialLinks)

    // Website is gated only by enablePersonInfo and emptiness, not by any visitor show flag.
    val website = person.account.website?.takeIf {
        enablePersonInfo && it.isNotEmpty()
    }

    val message = person.account.message?.takeIf { it.isNotEmpty() }

    val ownCategories = person.categoriesOwn
    val interestCategories = person.categoriesInterest

    val company = person.company?.takeIf { it.isNotEmpty() }

    val email = person.account.email?.takeIf {
        // A missing config counts as the flag being off, so email becomes null.
        enablePersonInfo && it.isNotEmpty() && appConfig?.isEnableVisitorEmailShow == true
    }

    val phone = person.account.phone?.takeIf {
        enablePersonInfo && it.isNotEmpty() && appConfig?.isEnableVisitorPhoneShow == true
    }

    // Position uses the same phone show flag as phone, so both are kept or dropped together.
    val position = person.account.position?.takeIf {
        enablePersonInfo && it.isNotEmpty() && appConfig?.isEnableVisitorPhoneShow == true
    }

    EditContactViewModel.Container(
        socialLinks,
        website,
        message,
        ownCategories,
        interestCategories,
        company,
        email,
        phone,
        position
    )
}
