/*
 * Wraps the top-level list of MenuItem trees in a single holder.
 */
package com.velrivex.samaya.data.model

data class MenuItemDetails(
    val menuItemList: List<MenuItem>
)
