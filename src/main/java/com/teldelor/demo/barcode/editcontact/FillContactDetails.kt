package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * Builds the contact details of [person] through `controlledInfoList`, cancelling any
 * previous build, and posts the result into the person-info LiveData fields.
 *
 * Personal info is only enabled when GDPR is enabled and the account agreed to it.
 */
internal suspend fun EditContactViewModel.fillContactDetailsBody(person: Account) {
    val appConfig = AppDelegate.getInstance().config
    // A null config disables personal info even when the account agreed to GDPR.
    val enablePersonInfo = appConfig?.isEnableGDPR == true && person.account.gdpr

    // Any build still running for an earlier call is cancelled first, so only this call's
    // container reaches the assignments below.
    val container = controlledInfoList.cancelPreviousThenRun {
        buildPersonContainer(person, enablePersonInfo)
    }

    _socialLinksPersonInfo.value = container.socialLinks
    _messagePersonInfo.value = container.message
    _ownCategoriesPersonInfo.value = container.ownCategories
    _interestCategoriesPersonInfo.value = container.interestCategories
    _companyPersonInfo.value = container.company
    _emailPersonInfo.value = container.email
    _phonePersonInfo.value = container.phone
    _positionPersonInfo.value = container.position
    _webPersonInfo.value = container.web
}
