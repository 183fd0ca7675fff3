/*
 * States a schedule action can take: hidden, schedule, or basket.
 */
package com.teldelor.demo.session.viewmodel

enum class ScheduleActionState {
    Hide, Schedule, Basket
}
