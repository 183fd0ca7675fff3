/*
 * Lists the member actions; their ordinals double as popup menu item ids.
 */
package com.teldelor.demo.messages.group.participants

enum class ParticipantAction {
    AssignAdmin, AssignParticipant, AssignModerator, ReadOnly, ViewProfile, Connection, SendMessage, Divider, Kick
}
