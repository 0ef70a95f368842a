/*
 * Wraps a list of FakeGpsDetail with a total count, and forceUpdate defaults to false.
 */
package com.velrivex.samaya.data.model

data class FakeGpsDetails(
    val fakeGpsDetails: List<FakeGpsDetail>,
    val forceUpdate: Boolean = false,
    val totalCount: Int
)
