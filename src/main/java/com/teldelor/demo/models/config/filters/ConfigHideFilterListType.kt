package com.teldelor.demo.models.config.filters

import androidx.annotation.Keep

/** Config - filter lists to hide; the app reads none of its values yet. */
@Keep
class ConfigHideFilterListType
