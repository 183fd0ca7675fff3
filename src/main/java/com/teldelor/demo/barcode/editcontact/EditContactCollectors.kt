/*
 * Builders that wrap EditContactViewModel calls as suspend lambdas ready to be passed as flow
 * collectors. There are also helpers that combine account state and build the product rows. Most
 * collectors just forward the emitted value to the matching model method. customFieldsCollector
 * and requestScanModelCollector drop nulls first.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.customblock.CustomFieldContainer
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductCheckDbModel
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal fun colorTimeSignatureCollector(model: EditContactViewModel): suspend (Long) -> Unit =
    { model.updateColorTime(it) }

internal fun leadProductsCollector(model: EditContactViewModel): suspend (List<ProductEntity>) -> Unit =
    { model.onProductSourceLoaded(it) }

internal fun personSourceCollector(model: EditContactViewModel): suspend (Account) -> Unit =
    { model.onAccountLoaded(it) }

internal fun scanIdCollector(model: EditContactViewModel): suspend (Long?) -> Unit =
    { model.onScanIdLoaded(it) }

internal fun configCollector(model: EditContactViewModel): suspend (Config?) -> Unit =
    { model.onConfigLoaded(it) }

/**
 * A null list is dropped, so the model keeps its previous fields.
 */
internal fun customFieldsCollector(model: EditContactViewModel): suspend (List<CustomFieldContainer>?) -> Unit =
    { fields -> fields?.let { model.onMatchMakingLoaded(it) } }

internal fun personObtainCollector(model: EditContactViewModel): suspend (Account?) -> Unit =
    { model.onPersonLoaded(it) }

/** A stored scan replaces the screen's scan and its lead fields. */
internal fun requestScanModelCollector(model: EditContactViewModel): suspend (ScanAccountDbModel?) -> Unit =
    { scan ->
        scan?.let {
            // Writes the model's backing state directly, then refreshes the lead fields from the
            // same scan. A null scan changes nothing.
            model._scanModel.value = it
            model.updateLeadInfo(it.scan)
        }
    }

/** The action flags for [contact] from the latest user, config, contact and connection ids. */
internal suspend fun accountStateCombiner(
    state: UserAccount?,
    config: Config?,
    item: Account,
    ids: List<Long>?,
    contact: Account,
    scope: CoroutineScope,
    model: EditContactViewModel
) = FlowCollector<Any?> {}.combineAccountState(arrayOf(state, config, item, ids), contact, model)

/** The lead exhibitor's products, each ticked when its id is in [checked]. */
internal fun updateProductsBody(
    products: List<ProductEntity>?,
    checked: List<Long>,
    colorTime: Long,
    showImagePlaceholders: Boolean
): suspend () -> List<FilterItemWrapper<ProductCheckDbModel>> = {
    withContext(Dispatchers.Default) {
        // Runs on the Default dispatcher, and a null product list gives an empty result. For
        // example, checked [2, 5] with products 1, 2 and 3 ticks only product 2.
        products.orEmpty().map {
            // Every row carries the same colour time, which changePayload-style comparisons on
            // colorLastTime can use to spot colour-only changes.
            FilterItemWrapper(
                ProductCheckDbModel(it, it.id in checked),
                colorLastTime = colorTime,
                showPlaceholder = showImagePlaceholders
            )
        }
    }
}
