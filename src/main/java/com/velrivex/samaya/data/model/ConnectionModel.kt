/*
 * Pairs an integer connection type code with a connected flag.
 */
package com.velrivex.samaya.data.model

data class ConnectionModel(val type: Int, val isConnected: Boolean)
