/*
 * Enumerates five chat account roles: Admin, Moderator, User, ReadOnly and Kick.
 */
package com.teldelor.demo.tools.db

enum class ChatAccountRole {
    Admin,
    Moderator,
    User,
    ReadOnly,
    Kick
}
