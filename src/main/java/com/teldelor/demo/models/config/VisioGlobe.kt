package com.teldelor.demo.models.config

import androidx.annotation.Keep

/** Config - a Visioglobe floor plan entry; the app reads none of its values yet. */
@Keep
class VisioGlobe
