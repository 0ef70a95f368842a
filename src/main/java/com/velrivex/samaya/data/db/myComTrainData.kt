/*
 * Immutable record of two non-null strings, compared by value as a data class.
 */
package com.velrivex.samaya.data.db

data class myComTrainData(
    val name1: String,
    val name2: String
)
