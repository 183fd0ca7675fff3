/*
 * Pairs a member with the actions offered for it in its menu.
 */
package com.teldelor.demo.messages.group.participants

import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant

class ActionContainer(val participant: ChatGroupParticipant, val list: List<ParticipantAction>)
