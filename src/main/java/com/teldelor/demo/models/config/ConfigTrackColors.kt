package com.teldelor.demo.models.config

import androidx.annotation.Keep

/** Colours of the session tracks: track name to colour text. */
@Keep
class ConfigTrackColors : HashMap<String, String>()
