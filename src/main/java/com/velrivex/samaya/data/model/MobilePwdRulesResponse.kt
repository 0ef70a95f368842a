/*
 * Holds a PwdRuleDetail list and a count; only totalCount can be reassigned.
 */
package com.velrivex.samaya.data.model

data class MobilePwdRulesResponse(
    val pwdRuleDetails: List<PwdRuleDetail>,
    var totalCount: Int
)
