/*
 * Describes a menu entry whose submenuItems hold further MenuItem instances, forming a tree.
 */
package com.velrivex.samaya.data.model

data class MenuItem(
    val displayOrder: Double,
    val moduleGroup: String,
    val submenuItems: List<MenuItem>,
    val title: String
)
