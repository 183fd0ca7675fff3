/*
 * Builds the list of profile-card entries shown for an account and rebuilds it whenever the
 * observed account flow emits or the expand state is toggled. updateCustomFields filters the
 * profile field configuration, saving it so later calls without arguments can reuse it. It then
 * runs processFields on Dispatchers.Default through a shared ControlledRunner, merges entries that
 * differ only in value, and cuts the list to three when collapsed. The result is published to
 * customFields, and the expand state is recomputed by comparing the shown count with the full
 * count.
 */
package com.teldelor.demo.profile.customblock

import android.util.Log
import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.config.ProfileField
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.FieldType
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The manager's scope is built from the caller's context, including its Job, so every coroutine it
 * launches is tied to the caller's lifetime.
 */
class CustomBlockManager(scope: CoroutineScope, observedObject: StateFlow<Account>, var hiddenSystemFieldNames: List<String>?): CoroutineScope by CoroutineScope(scope.coroutineContext) {

    //////////////////////////////////////////////////
    ///// MatchMaking
    private val _isMatchmakingExpanded: MutableStateFlow<TagsExpandState> = MutableStateFlow(TagsExpandState.None)
    val isMatchmakingExpanded: StateFlow<TagsExpandState> = _isMatchmakingExpanded.asStateFlow()

    private val _customFields: MutableStateFlow<List<CustomFieldContainer>?> = MutableStateFlow(null)
    val customFields: StateFlow<List<CustomFieldContainer>?> = _customFields.asStateFlow()

    private val controlledCustomFields: ControlledRunner<List<CustomFieldContainer>> = ControlledRunner()

    /* Keep the observed value to be reused */
    private var observedValue: Account = observedObject.value
    /**
     * cachedAccount and cachedProfileFieldsMap form a pair: the map is rebuilt only when
     * processFields receives an account that is not equal to cachedAccount.
     */
    private var cachedAccount: Account? = null
    private var cachedProfileFieldsMap: Map<String, String>? = null
    private var profileFieldsSource: List<ProfileField>? = null //Keep for prompt update

    /**
     * Picks the displayed text by field kind: checkboxes become the localized on/off string,
     * country fields use value, and all others use title. A missing label or a null or empty text
     * yields null, so the caller drops the entry.
     */
    private fun handleCustomField(profileField: ProfileField, field: CustomFieldEntity): CustomFieldContainer? {
        val title = profileField.label ?: return null //fields without a label are skipped
        val value = if (profileField.isCheckBox) {
            val resourceId = if (field.checkBoxValue) R.string.checkbox_on else R.string.checkbox_off
            EPApplication.appResources.getString(resourceId)
        } else if (profileField.country) {
            field.value
        } else {
            field.title
        }
        if (value == null || value.isEmpty()) {
            return null
        }
        return CustomFieldContainer(field.name, title, value)
    }

    /**
     * Walks the configured fields in order, so the output keeps configuration order, and a single
     * configured field can produce several entries.
     */
    private fun processFields(profileFields: List<ProfileField>, account: Account): List<CustomFieldContainer> {
        if (cachedAccount != account) {
            cachedAccount = account
            cachedProfileFieldsMap = mapProfileFields(account)
        }
        val customFields: MutableList<CustomFieldContainer> = mutableListOf()

        profileFields.forEach { profileField ->
            Log.d(TAG, "profileField: $profileField")

            if (!profileField.showInProfileCard) {
                return@forEach
            }
            val categoryId = profileField.permissions
            val visitorCategoryId = account.visitorCategory?.id
            // A null permissions list means the field is visible to every visitor; otherwise the
            // visitor's category id must be in it.
            if (categoryId != null && !categoryId.contains(visitorCategoryId)) {
                return@forEach
            }
            if (profileField.isSystem) {
                // socialLinks expands into one entry per SocialLink custom field that has a
                // non-null value.
                if (profileField.name == "socialLinks") {
                    account.customFields?.filter{ it.fieldType is FieldType.SocialLink }?.forEach { socialLinkField ->
                        socialLinkField.value?.let {
                            // The id joins the field name and id, so two links never become equal
                            // and are never merged by the grouping step in updateCustomFields.
                            customFields.add(CustomFieldContainer(
                                id = socialLinkField.name + "-" + socialLinkField.id,
                                title =  socialLinkField.fieldType.name,
                                value = it,
                                handleLink =  true
                            ))
                        }
                    }
                } else {
                    //Only include if listed by name
                    val name = profileField.name ?: return@forEach
                    // Other system fields are read by name from the cached map; a name absent from
                    // the map adds nothing.
                    cachedProfileFieldsMap?.get(name)?.let { value ->
                        customFields.add(CustomFieldContainer(profileField.name, profileField.title ?: "", value))
                    }
                }

            }
            else {
                // Non-system fields match account custom fields by name, and each match is
                // converted separately.
                account.customFields?.filter{ profileField.name == it.name }?.forEach { field ->
                    handleCustomField(profileField, field)?.let {
                        customFields.add(it)
                    }
                }
            }
        }

        return customFields
    }

    fun updateCustomFields(profileFields: List<ProfileField>? = null) {
        launch {
            // The expand state is read once at launch, so slicing uses the state set just before
            // this call, such as the toggle in updateInfoExpand.
            val isExpandedLocal = _isMatchmakingExpanded.value

            // A non-null argument replaces the saved source, and null reuses the last saved one.
            // If neither exists, fields is null and the result is an empty list. System fields
            // named in hiddenSystemFieldNames are removed.
            val fields = (profileFields?.also { fields ->
                profileFieldsSource = fields //Save source
            } ?: profileFieldsSource)?.filter { field ->
                Log.d(TAG, "fields name: ${field.name}")
                if (field.isSystem) {
                    hiddenSystemFieldNames?.contains(field.name) != true
                } else {
                    true
                }
            }
            var tempSize = 0
            val resultCustomFields: List<CustomFieldContainer>? = if (fields == null) {
                /* No content to display */
                emptyList()
            } else (observedValue.customFields ?: emptyList()).let {
                Log.d(TAG, "observedValue.customFields: $it")

                val processed = withContext(Dispatchers.Default) {
                    Log.d(TAG, "profileFields:\n${fields.joinToString("\n") {
                        it.toStringCustom()
                    }}")

                    controlledCustomFields.cancelPreviousThenRun {
                        val filtered = processFields(profileFields = fields, account = observedValue)

                        // Entries equal in every property except value collapse into one. For
                        // example, two entries for the same field with values EN and FR become a
                        // single entry with the value "EN, FR".
                        val grouped = filtered.groupBy { it.copy(value = "") }
                        val custom = grouped.map { (subGroup, groupList) ->
                            CustomFieldContainer(subGroup.id, subGroup.title, groupList.joinToString(separator = ", ") { it.value }, subGroup.handleLink)
                        }
                        // Records the merged count before slicing; the expand-state calculation
                        // below relies on it.
                        tempSize = custom.size
                        // For example, five merged entries while not Expanded show only the first
                        // three.
                        if (custom.size > SliceCount) {
                            /* The list requires expand */
                            if (isExpandedLocal != TagsExpandState.Expanded) {
                                /* The list is collapsed */
                                custom.slice(0 until SliceCount)
                            } else {
                                /* The list is expanded */
                                custom
                            }
                        } else {
                            custom
                        }
                    }
                }
                processed
            }
            val final = resultCustomFields ?: emptyList()
            Log.d(TAG, "resultList: $final")

            _customFields.value = final

            // Here tempSize is the full count and final.size the shown count. With 5 and 3 the
            // state is Collapsed; with 5 and 5 it is Expanded; two or fewer entries, including the
            // empty case, give None.
            val isExpandableUpdated = when {
                (final.size == tempSize && tempSize <= SliceCount) -> TagsExpandState.None
                (final.size < tempSize) -> TagsExpandState.Collapsed
                else -> TagsExpandState.Expanded
            }
            _isMatchmakingExpanded.value = isExpandableUpdated
        }
    }

    /**
     * Flips between Expanded and Collapsed, leaves None unchanged, then rebuilds the list from the
     * saved field source.
     */
    fun updateInfoExpand() {
        launch {
            val value = _isMatchmakingExpanded.value
            _isMatchmakingExpanded.value = when (value) {
                TagsExpandState.Expanded -> TagsExpandState.Collapsed
                TagsExpandState.Collapsed -> TagsExpandState.Expanded
                TagsExpandState.None -> TagsExpandState.None
            }

            updateCustomFields()
        }
    }

    /**
     * Each account emission replaces observedValue before the rebuild, so processFields always
     * reads the latest account.
     */
    init {
        launch {
            observedObject.onEach {
                observedValue = it

                updateCustomFields()
            }.launchIn(this)
        }
    }

    companion object {
        private val TAG: String = CustomBlockManager::class.java.simpleName
        /* The number of visible slices when the expand/collapse is allowed */
        private const val SliceCount = 3
    }
}
