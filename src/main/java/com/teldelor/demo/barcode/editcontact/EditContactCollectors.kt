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

internal fun colorTimeSignatureCollector(model: EditContactViewModel) =
    FlowCollector<Long> { model.updateColorTime(it) }

internal fun leadProductsCollector(model: EditContactViewModel) =
    FlowCollector<List<ProductEntity>> { model.onProductSourceLoaded(it) }

internal fun personSourceCollector(model: EditContactViewModel) =
    FlowCollector<Account> { model.onAccountLoaded(it) }

internal fun scanIdCollector(model: EditContactViewModel) =
    FlowCollector<Long?> { model.onScanIdLoaded(it) }

internal fun configCollector(model: EditContactViewModel) =
    FlowCollector<Config?> { model.onConfigLoaded(it) }

internal fun customFieldsCollector(model: EditContactViewModel) =
    FlowCollector<List<CustomFieldContainer>?> { fields -> fields?.let { model.onMatchMakingLoaded(it) } }

internal fun personObtainCollector(model: EditContactViewModel) =
    FlowCollector<Account?> { model.onPersonLoaded(it) }

/** A stored scan replaces the screen's scan and its lead fields. */
internal fun requestScanModelCollector(model: EditContactViewModel) =
    FlowCollector<ScanAccountDbModel?> { scan ->
        scan?.let {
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
        products.orEmpty().map {
            FilterItemWrapper(
                ProductCheckDbModel(it, it.id in checked),
                colorLastTime = colorTime,
                showPlaceholder = showImagePlaceholders
            )
        }
    }
}
