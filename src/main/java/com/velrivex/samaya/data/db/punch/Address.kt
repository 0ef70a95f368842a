/*
 * Pairs latitude and longitude with city, state, country, postal code and full address text.
 */
package com.velrivex.samaya.data.db.punch

data class Address(
    val city: String,
    val country: String,
    val fullAddress: String,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val state: String
)
