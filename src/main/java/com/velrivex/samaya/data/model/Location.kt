/*
 * Holds a named point as a latitude and longitude pair of doubles.
 */
package com.velrivex.samaya.data.model

data class Location(
    val latitude: Double,
    val longitude: Double,
    val name: String
)
