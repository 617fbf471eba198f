/*
 * Checks NetUtils against Robolectric's shadows of ConnectivityManager, TelephonyManager and
 * WifiManager. activeWith attaches new NetworkCapabilities, with chosen transports and optionally
 * the validated capability, to the current active network. This lets one test walk connectType
 * through Wi-Fi, Ethernet, each cellular generation and no network. The second test covers the
 * Wi-Fi address and the SSID. The SSID arrives only through a network callback that NetUtils
 * registers, so the test fires that callback itself and then checks that it was removed.
 */
package com.mc.fastkit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import com.mc.fastkit.utils.NetUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/** NetUtils reads the active network's transports and the Wi-Fi state the way the system reports them. */
@RunWith(RobolectricTestRunner::class)
class NetUtilsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val cm get() = app.getSystemService(ConnectivityManager::class.java)

    @Before
    fun setUp() {
        FastKit.init(app)
    }

    /**
     * Each call replaces the active network's capabilities, so only the transports given in the
     * latest call are seen.
     */
    private fun activeWith(vararg transports: Int, validated: Boolean = true) {
        val caps = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(caps).addTransportType(it) }
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun networkTypeFollowsTransports() {
        activeWith(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(NetUtils.NET_WIFI, NetUtils.connectType)
        assertTrue(NetUtils.isWifiConnected)
        assertTrue(NetUtils.isConnected)
        assertFalse(NetUtils.isMobileConnected)

        // The type still reads as Ethernet, but without the validated capability isConnected is
        // false.
        activeWith(NetworkCapabilities.TRANSPORT_ETHERNET, validated = false)
        assertEquals(NetUtils.NET_ETHERNET, NetUtils.connectType)
        assertFalse(NetUtils.isConnected)

        activeWith(NetworkCapabilities.TRANSPORT_CELLULAR)
        // For a cellular transport the generation comes from the telephony data network type, so
        // each radio type below maps to one NET_ constant. An unknown type gives NET_UNKNOWN.
        val tm = shadowOf(app.getSystemService(TelephonyManager::class.java))
        mapOf(TelephonyManager.NETWORK_TYPE_EDGE to NetUtils.NET_2G, TelephonyManager.NETWORK_TYPE_HSPAP to NetUtils.NET_3G,
            TelephonyManager.NETWORK_TYPE_LTE to NetUtils.NET_4G, TelephonyManager.NETWORK_TYPE_NR to NetUtils.NET_5G,
            TelephonyManager.NETWORK_TYPE_UNKNOWN to NetUtils.NET_UNKNOWN).forEach { (radio, net) ->
            tm.setDataNetworkType(radio)
            assertEquals(net, NetUtils.connectType)
        }
        assertTrue(NetUtils.isMobileConnected)

        // A transport other than Wi-Fi, cellular or Ethernet gives NET_NONE, and so does having no
        // active network at all.
        activeWith(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        assertEquals(NetUtils.NET_NONE, NetUtils.connectType)
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(NetUtils.NET_NONE, NetUtils.connectType)
        assertFalse(NetUtils.isConnected)
    }

    @Test
    fun wifiAddressAndSsid() {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The deprecated call is what turns the shadow's Wi-Fi on, so that isWifiEnabled can be
        // checked.
        @Suppress("DEPRECATION") wifi.setWifiEnabled(true)
        assertTrue(NetUtils.isWifiEnabled)
        val info = ShadowWifiInfo.newInstance()
        // The int holds the address low byte first: 192.168.1.20.
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName("192.168.1.20"))
        // The system reports SSIDs wrapped in double quotes.
        shadowOf(info).setSSID("\"Home\"")
        shadowOf(wifi).setConnectionInfo(info)
        assertEquals("192.168.1.20", NetUtils.wifiAddress)
        // The SSID comes, without quotes, from the first capabilities of a Wi-Fi network, and the
        // callback is then let go; a withheld SSID gives "".
        val got = mutableListOf<String>()
        for (ssid in listOf("\"Home\"", "")) {
            shadowOf(info).setSSID(ssid)
            // getWifiSsid registers a network callback that the test then fires itself.
            NetUtils.getWifiSsid { got += it }
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).setTransportInfo(info)
            // There must be exactly one registered callback. Passing it the Wi-Fi info as
            // transport info delivers the SSID.
            shadowOf(cm).networkCallbacks.single().onCapabilitiesChanged(cm.activeNetwork!!, caps)
            assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
        }
        assertEquals(listOf("Home", ""), got)
    }
}
