package com.teldelor.demo.models.config

import androidx.annotation.Keep

/** Config - custom categories shown in the delegates list; the app reads none of its values yet. */
@Keep
class CustomCategoriesToShow
