/*
 * Kinds of object an analytics action is about.
 */
package com.teldelor.demo.tools.analytics

enum class AnalyticObjectType {
    Account, Buyer, CustomPage, Exhibitor, ExternalLogin, FileContent, Meeting, Message, Product, Speaker, Visitor, Session
}
