/*
 * Holds an account in a pick list, its checked state and a colorTime value.
 */
package com.teldelor.demo.messages.dialogs.create

import com.teldelor.demo.tools.db.entity.helpers.Account

data class CheckableContainer(val item: Account, val checked: Boolean, val colorTime: Long)
