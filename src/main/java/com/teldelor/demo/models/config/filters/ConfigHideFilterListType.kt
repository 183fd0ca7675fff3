package com.teldelor.demo.models.config.filters

/** The app config's "hide" entry (no setting of it is read yet). */
class ConfigHideFilterListType
