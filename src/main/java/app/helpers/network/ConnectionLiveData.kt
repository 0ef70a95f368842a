/*
 * Turns ConnectivityManager events into ConnectionModel values for observers. Each event re-reads
 * the active network instead of using the Network it was given, so the value always describes
 * whichever network is active now.
 */
package app.helpers.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.velrivex.samaya.data.model.ConnectionModel

/**
 * The device's connection state while observed: the network type (a ConnectivityManager TYPE_*
 * value) and whether it is connected. A lost connection is reported with type 0.
 */
class ConnectionLiveData(context: Context) : LiveData<ConnectionModel>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Uses postValue instead of setting value, because these callbacks may arrive off the main
     * thread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(currentState())
        }

        override fun onLost(network: Network) {
            postValue(currentState())
        }
    }

    /**
     * The current state is set before the callback is registered, so a new observer gets a value
     * at once instead of waiting for the next network event.
     */
    override fun onActive() {
        value = currentState()
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun currentState(): ConnectionModel {
        val networkInfo = connectivityManager.activeNetworkInfo
        return if (networkInfo?.isConnected == true) ConnectionModel(networkInfo.type, true)
        else ConnectionModel(0, false)
    }
}
