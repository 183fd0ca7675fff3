/*
 * Implemented by objects that can describe themselves to analytics.
 */
package com.teldelor.demo.tools.analytics

interface AnalyticOperable {
    val analyticDescriptionData: AnalyticOperableData
}
