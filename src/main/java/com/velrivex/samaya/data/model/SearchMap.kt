/*
 * Pairs a nullable organization id with a filter string defaulting to its own name.
 */
package com.velrivex.samaya.data.model

data class SearchMap(
    val ORGANIZATION_ID: Long?,
    val MY_DIRECT_REPORTEES: String="MY_DIRECT_REPORTEES"
)
