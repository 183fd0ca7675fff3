/*
 * Product profile screen on top of BaseProfileActivity. The view model's favoriteObject flow fills
 * the title, name, description and image. Its exhibitor LiveData fills the exhibitor line. Both
 * call invalidateOptionsMenu, so the toolbar is rebuilt with the current star label and exhibitor
 * title. There are two entry points: one starts the screen with a product in hand, the other first
 * looks the product up by id or slug off the main thread.
 */
package com.teldelor.demo.products

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityProductPrBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.extension.setHtmlExtended
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A product's profile: its name, description and image, and in the toolbar the favourite toggle and its exhibitor. */
class ProductProfileActivity : BaseProfileActivity<ProductDbModel>() {

    companion object {
        const val TAG_PRODUCT = "product.profile.product"
        const val TAG_FROM_EXHIBITOR = "product.profile.from.exhibitor"
        const val TAG_FROM_BRAND = "product.profile.from.brand"
        const val TAG_DEEPLINK_CONTENT = "product.profile.deeplink.content"
        /**
         * Fixed offsets from Menu.FIRST give the two toolbar items the ids that
         * onOptionsItemSelected matches on.
         */
        private const val MENU_FAVORITE_ID = Menu.FIRST + 20
        private const val MENU_EXHIBITOR_ID = Menu.FIRST + 21

        fun showProductProfile(
            activity: Activity,
            product: ProductDbModel,
            fromExhibitor: Long?,
            fromBrand: Long?,
            newTask: Boolean,
            deepLinkContent: DeepLinkTarget?
        ) {
            activity.startActivity(Intent(activity, ProductProfileActivity::class.java).apply {
                putExtra(TAG_PRODUCT, product)
                // Null ids and a null deep link are left out of the intent rather than stored as
                // empty extras.
                fromExhibitor?.let { putExtra(TAG_FROM_EXHIBITOR, it) }
                fromBrand?.let { putExtra(TAG_FROM_BRAND, it) }
                deepLinkContent?.let { putExtra(TAG_DEEPLINK_CONTENT, it) }
                if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /** Opens the product with this id (or slug) once it is found in the database. */
        fun showProductProfile(activity: Activity, productId: String) {
            // The scope is created here and is not tied to any lifecycle, so the lookup and the
            // start still run if the calling activity finishes in the meantime.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    val repository = AppDelegate.instance.dbRepository
                    // A numeric string is tried as an id first, and falls back to the slug when it
                    // is not numeric or no product is found. For example, "42" tries
                    // productById(42), then productBySlug("42"). A null repository gives null, so
                    // nothing opens.
                    productId.toLongOrNull()?.let { repository?.productById(it) } ?: repository?.productBySlug(productId)
                }?.let { showProductProfile(activity, it, null, null, false, null) }
            }
        }
    }

    /**
     * Built lazily through its factory the first time it is read.
     */
    override val viewModel: ProductProfileViewModel by profileViewModels { ProductProfileViewModel.ViewModelFactory(this) }
    override val timingAnalyticName: String = "profile_product"

    /**
     * Set in onCreate before the observers below start, since they write into it.
     */
    private lateinit var binding: ActivityProductPrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductPrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Collected in lifecycleScope, launched only after the views exist.
        viewModel.favoriteObject.onEach {
            title = it.product.title
            binding.name.setHtml(it.product.title)
            binding.description.setHtmlExtended(it.product.description)
            // Placeholders stay on when no config is loaded.
            binding.image.setImageSource(it, AppDelegate.instance.config?.showImagePlaceholders ?: true)
            invalidateOptionsMenu()
        }.launchIn(lifecycleScope)
        viewModel.exhibitor.observe(this) {
            binding.exhibitor.text = getString(R.string.product_exhibitor, it.title)
            // Rebuilds the menu, so the exhibitor entry gets its title once the exhibitor arrives.
            invalidateOptionsMenu()
        }
    }

    /** The product screen has no message or meeting buttons; the exhibitor's actions are set by the view model. */
    override fun updateVisibleActionButtons(account: UserAccount?, config: Config?, favoriteIdsExcluded: List<Long>, favoriteObject: ProductDbModel?) = Unit

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The star label is read from viewModel.product each time the menu is rebuilt.
        menu.add(Menu.NONE, MENU_FAVORITE_ID, Menu.NONE, getString(if (viewModel.product.isFavorite) R.string.product_star_on else R.string.product_star_off))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The exhibitor entry appears only when the screen was not opened from an exhibitor. Its
        // title is empty until the exhibitor value is loaded.
        if (viewModel.fromExhibitor == null) menu.add(Menu.NONE, MENU_EXHIBITOR_ID, Menu.NONE, viewModel.exhibitor.value?.title ?: "")
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The label updates when the menu is next rebuilt.
            MENU_FAVORITE_ID -> viewModel.changeFavorite()
            MENU_EXHIBITOR_ID -> viewModel.exhibitor.value?.let {
                // Passes the brand and this product's id on to the exhibitor profile.
                ExhibitorProfileActivity.showExhibitorProfile(this, it, viewModel.fromBrand, viewModel.product.id, false, null, false)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Both ids consume the event, even when the exhibitor is not loaded yet and the tap does
        // nothing.
        return true
    }
}
