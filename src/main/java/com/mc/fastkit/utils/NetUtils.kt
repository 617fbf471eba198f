/*
 * Reports the device's network state through the app-wide context: whether the active network is
 * validated, which transport and mobile generation it uses, the Wi-Fi radio state, the Wi-Fi IPv4
 * address and SSID, and a local interface IP. Four of the properties ask ConnectivityManager for
 * the active network's NetworkCapabilities on every read, so nothing is cached. connectType hands
 * cellular networks to getMobileType, which maps them to one of the NET_* constants. SSID lookup
 * is asynchronous. The suspend overload wraps the callback overload, which picks a
 * capability-callback path or the WifiManager fallback in getWifiSsidOld depending on the platform
 * version.
 */
package com.mc.fastkit.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiInfo
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.mc.fastkit.ext.app
import com.mc.fastkit.ext.cast
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * @Description 网络工具类
 */
@Suppress("DEPRECATION", "BlockingMethodInNonBlockingContext")
object NetUtils {

    /**
     * Ethernet and Wi-Fi take 0 and 1, and cellular generations reuse their generation number from
     * 2 to 5. The two negative values mark an unknown type and the absence of an active network.
     */
    const val NET_3G = 3 // 3G network
    const val NET_4G = 4 // 4G network
    const val NET_5G = 5 // 5G network
    const val NET_2G = 2 // 2G network
    const val NET_WIFI = 1 // wifi network
    const val NET_ETHERNET = 0 // ethernet network
    const val NET_UNKNOWN = -1 // UNKNOWN NETWORK
    const val NET_NONE = -2 // not connected to the network

    /**
     * Lint uses this IntDef to flag any Int outside the eight NET_* values wherever a NetType is
     * expected. SOURCE retention means none of it survives compilation, so nothing is checked at
     * runtime.
     */
    @IntDef(
        NET_3G,
        NET_4G,
        NET_5G,
        NET_2G,
        NET_WIFI,
        NET_ETHERNET,
        NET_UNKNOWN,
        NET_NONE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class NetType

    /**
     * Detect whether the network is connected.
     */
    @JvmStatic
    val isConnected: Boolean
        get() {
            // A missing service yields false instead of throwing.
            val connectivityManager: ConnectivityManager =
                ContextCompat.getSystemService(app, ConnectivityManager::class.java) ?: return false
            val networkCapabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // VALIDATED means the system has confirmed internet access on the active network, so a
            // Wi-Fi link stuck behind a captive portal reads false here while isWifiConnected
            // reads true. No active network gives null capabilities and false.
            return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ?: false
        }

    /**
     * Obtain network type.
     *
     * @return the Network type
     * */
    @NetType
    @JvmStatic
    val connectType: Int
        get() {
            val connectivityManager: ConnectivityManager = app.getSystemService(
                ConnectivityManager::class.java
            )!!
            val netWorkCapabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Null capabilities mean there is no active network, which is reported as NET_NONE.
            if (netWorkCapabilities == null) {
                return NET_NONE
            } else {
                // Transports are tested in a fixed order: Wi-Fi, then Ethernet, then cellular. A
                // network carrying more than one of them reports the first match.
                if (netWorkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return NET_WIFI
                } else if (netWorkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return NET_ETHERNET
                } else if (netWorkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return getMobileType(app)
                }
                // A network with none of the three transports falls through to NET_NONE even
                // though it is active.
                return NET_NONE
            }
        }

    /**
     * Get mobile network type.
     * @param context
     * @return the network type
     */
    @SuppressLint("MissingPermission")
    @NetType
    @JvmStatic
    fun getMobileType(context: Context): Int {
        // A missing telephony service maps to NET_UNKNOWN, the same value as an unrecognised radio
        // type.
        val telephonyManager: TelephonyManager =
            context.getSystemService(TelephonyManager::class.java)
                ?: return NET_UNKNOWN
        // Maps the current data bearer to a generation bucket. For example, NETWORK_TYPE_HSPAP
        // lands in NET_3G and NETWORK_TYPE_NR in NET_5G. Any value not listed, including
        // NETWORK_TYPE_UNKNOWN, becomes NET_UNKNOWN.
        return when (telephonyManager.dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_IDEN -> NET_2G

            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> NET_3G

            // 19: LTE carrier aggregation (hidden constant)
            TelephonyManager.NETWORK_TYPE_LTE, 19 -> NET_4G

            TelephonyManager.NETWORK_TYPE_NR -> NET_5G

            else -> NET_UNKNOWN
        }
    }

    /**
     * Check if the mobile network is connected.
     */
    @JvmStatic
    val isMobileConnected: Boolean
        get() {
            val connectivityManager: ConnectivityManager =
                app.getSystemService(ConnectivityManager::class.java)
                    ?: return false
            val networkCapabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Only the transport is checked, not validation, so a cellular network without working
            // internet still reads true.
            return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                ?: false
        }

    /**
     * Check if wifi is open.
     */
    @JvmStatic
    val isWifiEnabled: Boolean
        get() {
            // Reflects whether the Wi-Fi radio is switched on, which can be true while no Wi-Fi
            // network is connected.
            val wifiManager: WifiManager = app.getSystemService(WifiManager::class.java)
                ?: return false
            return wifiManager.isWifiEnabled
        }

    /**
     * Detect whether wifi is connected.
     */
    @JvmStatic
    val isWifiConnected: Boolean
        get() {
            val connectivityManager: ConnectivityManager =
                app.getSystemService(ConnectivityManager::class.java) ?: return false
            val networkCapabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        }

    /**
     * Get the address of wifi.
     */
    @JvmStatic
    val wifiAddress: String
        get() {
            val wifiManager: WifiManager = app.getSystemService(WifiManager::class.java)
                ?: return ""
            wifiManager.connectionInfo?.ipAddress?.let {
                // The lowest byte of the Int is read as the first octet. For example, 0x0101A8C0
                // yields 192.168.1.1.
                return (it and 0xFF).toString() + "." +
                        (it shr 8 and 0xFF) + "." +
                        (it shr 16 and 0xFF) + "." +
                        (it shr 24 and 0xFF)
            }
            return ""
        }

    /**
     * WiFi ssid.
     */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    suspend fun getWifiSsid(): String = suspendCoroutine { continuation ->
        getWifiSsid { ssid ->
            continuation.resume(ssid)
        }
    }

    /**
     * Passes the SSID to callback without its surrounding quotes, or an empty string when none is
     * known. The suspend overload above resumes with whatever this delivers.
     */
    @SuppressLint("MissingPermission", "DEPRECATION")
    fun getWifiSsid(callback: (String) -> Unit) {
        // From Android Q onward, the SSID is read from the Wi-Fi network's capabilities through a
        // network callback. Older versions go straight to getWifiSsidOld.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            // If the service is null, the guard below evaluates to false, so control reaches
            // registration. There runCatching catches the failure and getWifiSsidOld answers
            // instead.
            val connectivityManager =
                app.getSystemService(ConnectivityManager::class.java)
            // With no Wi-Fi network present the callback below would never fire.
            if (connectivityManager?.allNetworks?.none {
                    connectivityManager.getNetworkCapabilities(it)
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                } == true) {
                callback("")
                return
            }

            // From Android S onward, the callback has to be built with FLAG_INCLUDE_LOCATION_INFO;
            // otherwise the WifiInfo in transportInfo carries a redacted SSID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                runCatching {
                    connectivityManager!!.registerNetworkCallback(
                        request,
                        object : ConnectivityManager.NetworkCallback(
                            ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
                        ) {
                            override fun onCapabilitiesChanged(
                                network: Network,
                                networkCapabilities: NetworkCapabilities
                            ) {
                                // Unregistering on the first capability update turns this into a
                                // one-shot query rather than a lasting listener.
                                connectivityManager!!.unregisterNetworkCallback(this)
                                val ssid = networkCapabilities.transportInfo?.cast<WifiInfo>()?.ssid
                                // Here an unknown SSID is reported directly as an empty string,
                                // whereas the pre-S branch below retries through getWifiSsidOld.
                                if (ssid == WifiManager.UNKNOWN_SSID) {
                                    callback("")
                                } else {
                                    // The system wraps a UTF-8 SSID in double quotes, so removing
                                    // every quote turns "Home" into Home. A null ssid becomes "".
                                    callback(ssid?.replace("\"", "") ?: "")
                                }
                            }
                        })
                }.onFailure {
                    // Any exception while registering is answered with the legacy lookup, so the
                    // callback is still invoked.
                    callback(getWifiSsidOld())
                }
            } else {
                runCatching {
                    connectivityManager!!.registerNetworkCallback(
                        request,
                        object :
                            ConnectivityManager.NetworkCallback() {
                            override fun onCapabilitiesChanged(
                                network: Network,
                                networkCapabilities: NetworkCapabilities
                            ) {
                                connectivityManager!!.unregisterNetworkCallback(this)
                                val wifiInfo = networkCapabilities.transportInfo?.cast<WifiInfo>()
                                val ssid = wifiInfo?.ssid
                                // An unknown or empty SSID is retried through WifiManager instead
                                // of being returned as empty.
                                if (ssid == WifiManager.UNKNOWN_SSID || ssid.isNullOrEmpty()) {
                                    callback(getWifiSsidOld())
                                } else {
                                    callback(ssid.replace("\"", ""))
                                }
                            }
                        })
                }.onFailure {
                    callback(getWifiSsidOld())
                }
            }
        } else {
            callback(getWifiSsidOld())
        }
    }

    /**
     * Legacy lookup shared by every fallback above. It reads the SSID from
     * WifiManager.connectionInfo, returns "" for the unknown-SSID marker or an empty value, and
     * otherwise strips quotes as the callback paths do.
     */
    @Suppress("DEPRECATION")
    internal fun getWifiSsidOld(): String {
        val wifiManager = app.getSystemService(WifiManager::class.java)
        val ssid = wifiManager!!.connectionInfo.ssid
        if (ssid == WifiManager.UNKNOWN_SSID || ssid.isNullOrEmpty()) {
            return ""
        }
        return ssid.replace("\"", "")
    }

    /**
     * Get IP address.
     */
    @JvmStatic
    @Throws(SocketException::class)
    fun getIpAddress(useIpv6: Boolean = false): String {
        // Walks every interface and its addresses in enumeration order and returns the first
        // non-loopback match, so with several active interfaces the result depends on the order
        // the system lists them. A SocketException from the listing propagates to the caller.
        val nis: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
        while (nis.hasMoreElements()) {
            val ia: Enumeration<InetAddress> = nis.nextElement().inetAddresses
            while (ia.hasMoreElements()) {
                val inetAddress = ia.nextElement()
                if (!inetAddress.isLoopbackAddress) {
                    val hostAddress = inetAddress.hostAddress ?: continue
                    val isIPv6 = inetAddress is Inet6Address
                    // IPv6 addresses are considered only when useIpv6 is set, and IPv4 addresses
                    // only when it is not.
                    if (useIpv6 && isIPv6) {
                        // An address with a % scope suffix, such as fe80::1%wlan0, is accepted
                        // only when the scope contains wlan0, and is then returned without the
                        // suffix as fe80::1. Other scoped addresses are skipped and the search
                        // continues.
                        if (!hostAddress.contains("%")) {
                            return hostAddress
                        } else if (hostAddress.split("%")[1].contains("wlan0")) {
                            return hostAddress.substringBefore("%")
                        }
                    } else if (!useIpv6 && inetAddress is Inet4Address) {
                        return hostAddress
                    }
                }
            }
        }
        // Returned when no address matches, for example when only loopback interfaces are up.
        return ""
    }


}
