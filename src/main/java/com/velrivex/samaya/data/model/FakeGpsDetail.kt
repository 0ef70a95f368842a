/*
 * Pairs an integer id with a name; equality and copy come from the data class.
 */
package com.velrivex.samaya.data.model

data class FakeGpsDetail(
    val id: Int,
    val name: String
)
