/*
 * Immutable record of a named rule with its expression and applicable flag.
 */
package com.velrivex.samaya.data.model

data class PwdRuleDetail(
    val affiliateId: Any,
    val applicable: Boolean,
    val description: String,
    val expression: String,
    val id: Int,
    val name: String,
    val organizationId: Int
)
