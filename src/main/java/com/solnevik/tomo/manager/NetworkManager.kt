/*
 * Turns the system's default-network callbacks into events for a lazily created singleton's
 * registered listeners. Creating the instance registers the callback. Network available or lost
 * events go through dispatch as a type code plus a connected flag. Capability changes go straight
 * to listeners with the validated flag. The first available or lost event after registration is
 * dropped through isFirst.
 */
package com.solnevik.tomo.manager

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.mc.fastkit.ext.app
import com.mc.fastkit.utils.NetUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络管理类
 * 监听网络状态变化，通知回调回监听者
 *
 */
@SuppressLint("MissingPermission")
class NetworkManager private constructor() {
    /**
     * Shared by onAvailable and onLost, so whichever of the two arrives first is dropped;
     * capability events ignore it.
     */
    private var isFirst: Boolean = true
    /**
     * A copy-on-write list lets callback threads iterate a snapshot while listeners are added or
     * removed from other threads.
     */
    private val onNetChangedListeners = CopyOnWriteArrayList<OnNetChangedListener>()
    private val netCallback by lazy { NetCallback() }
    private var isInit = false

    init {
        try {
            if (!isInit) {
                val cm = app.getSystemService(ConnectivityManager::class.java)
                // This runs on first access to instance; if it throws, the error is only printed
                // and no events ever reach listeners.
                cm.registerDefaultNetworkCallback(netCallback)
                isInit = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerOnNetChangedListener(onNetChangedListener: OnNetChangedListener) {
        onNetChangedListeners.add(onNetChangedListener)
    }

    fun unregisterOnNetChangedListener(onNetChangedListener: OnNetChangedListener) {
        onNetChangedListeners.remove(onNetChangedListener)
    }

    /**
     * -2：无网络能力信息，1：wifi，0：以太网或移动网络（无法细分时），-1：其他
     * 有读取手机状态权限时，移动网络返回具体的移动网络类型
     */
    fun getNetWorkType(network: Network): Int {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val networkCapabilities =
            cm.getNetworkCapabilities(network) ?: return -2
        when {
            // Transports are checked in order, so a network reporting both Wi-Fi and cellular
            // returns 1.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                return 1
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                return 0
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                if (XXPermissions.isGrantedPermission(app, PermissionLists.getReadPhoneStatePermission())) {
                    // A result of -1 from NetUtils counts as unknown and falls through to the
                    // generic 0.
                    NetUtils.getMobileType(app).takeIf { it != -1 }?.let {
                        return it
                    }
                }
                return 0
            }

            else -> {
                return -1
            }
        }
    }

    private inner class NetCallback : ConnectivityManager.NetworkCallback() {
        // 注册后的第一次回调不通知监听者
        override fun onAvailable(network: Network) {
            if (isFirst) {
                isFirst = false
                return
            }
            dispatch(getNetWorkType(network), true)
        }

        override fun onLost(network: Network) {
            if (isFirst) {
                isFirst = false
                return
            }
            dispatch(getNetWorkType(network), false)
        }


        /**
         * Runs even before the first available event, since it does not check isFirst.
         */
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            onNetChangedListeners.removeIf {
                it == null
            }
            for (listener in onNetChangedListeners) {
                listener.onNetCapabilitiesChanged(
                    getNetWorkType(network),
                    networkCapabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_VALIDATED
                    )
                )
            }
        }
    }

    /**
     * Serializes onNetTypeChanged deliveries; capability events bypass this lock.
     */
    @Synchronized
    private fun dispatch(netType: Int, isActive: Boolean) {
        onNetChangedListeners.removeIf {
            it == null
        }
        for (listener in onNetChangedListeners) {
            listener.onNetTypeChanged(netType, isActive)
        }
    }

    /**
     * 网络监听者，用来告知当前的网络类型
     */
    interface OnNetChangedListener {
        /**
         * 通知是否联网了，哪种联网方式
         * @see ConnectivityManager
         */
        fun onNetTypeChanged(netType: Int, isActive: Boolean) {}


        /**
         * 网络变化
         */
        fun onNetCapabilitiesChanged(netType: Int, isValidated: Boolean) {}
    }


    companion object {
        /**
         * The lazy default is thread-safe, so only one instance, and one callback registration, is
         * created.
         */
        val instance by lazy { NetworkManager() }
    }
}
