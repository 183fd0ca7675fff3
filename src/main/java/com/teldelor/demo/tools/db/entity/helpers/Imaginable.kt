package com.teldelor.demo.tools.db.entity.helpers

/** A list item that shows an image (or its placeholder). */
interface Imaginable
