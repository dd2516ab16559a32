/*
 * Pins the parsing rules shared by both server-list readers and by VPNGateConnection.fromCsv.
 * Every row comes from one CSV template whose last column is a Base64 OpenVPN config. The list
 * mixes two valid rows with a header, a marker row, a starred row and a short row, and a second
 * stream fails with an IOException after one row, to show that rows read before the failure are
 * kept.
 */
package zentetro.smartvpn.proxy.secure

import android.util.Base64
import app.vpn.serverlist.VpnCsvReader
import app.vpn.tasks.ServerListReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnection
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.SequenceInputStream

@RunWith(RobolectricTestRunner::class)
class ServerListRulesTest {
    private val config = Base64.encodeToString("client\ndev tun\nproto tcp\nremote 192.0.2.5 443\n".toByteArray(), Base64.NO_WRAP)
    private fun line(ip: String) = "host-$ip,$ip,100,25,1500000,Japan,JP,3,10,20,30,2weeks,op,,$config"
    /**
     * Only the two plain rows may survive: the * and # lines and the three-column row are all
     * dropped.
     */
    private val list = "*vpn_servers\n#HostName,IP\n${line("192.0.2.1")}\nnot,a,server\n*${line("192.0.2.9")}\n${line("192.0.2.2")}\n"

    /** The list, then a stream that breaks before the last line. */
    private fun broken(): InputStream = SequenceInputStream(ByteArrayInputStream("${line("192.0.2.3")}\n".toByteArray()),
        object : InputStream() { override fun read(): Int = throw IOException("connection reset") })

    @Test
    fun bothReadersSkipMarkedAndUnreadableLinesAndKeepTheRowsBeforeABreak() = runBlocking {
        val readers = listOf<suspend (InputStream) -> List<VPNGateConnection>>(
            { ServerListReader(it).read() }, { VpnCsvReader(it).read() })
        for (read in readers) {
            assertEquals(listOf("192.0.2.1", "192.0.2.2"), read(ByteArrayInputStream(list.toByteArray())).map { it.ip })
            assertEquals(listOf("192.0.2.3"), read(broken()).map { it.ip })
        }
        // A null stream reads as an empty list rather than throwing.
        assertEquals(0, ServerListReader(null).read().size)
    }

    @Test
    fun fromCsvReadsTheColumnsAndDecodesTheConfig() {
        val server = VPNGateConnection.fromCsv(line("192.0.2.1"))!!
        // Speed is the fifth column in bits per second, shown in Mbps with two decimals, so
        // 1500000 gives 1.50; the ping is the fourth column, 25.
        assertEquals(listOf("192.0.2.1", "Japan", "JP", "1.50", "25"),
            listOf(server.ip, server.countryLong, server.countryShort, server.calculateSpeed, server.pingAsString))
        assertEquals("client\ndev tun\nproto tcp\nremote 192.0.2.5 443\n", server.openVpnConfigData)
        // The UDP variant is the same config with proto tcp changed to proto udp.
        assertEquals("client\ndev tun\nproto udp\nremote 192.0.2.5 443\n", server.openVpnConfigDataUdp)
        // Passing toCsv back through fromCsv keeps the row, checked here by its ip.
        assertEquals(server.ip, VPNGateConnection.fromCsv(server.toCsv())!!.ip)
        // Too few columns, or a config column that is not valid Base64, give null rather than an
        // exception.
        assertNull(VPNGateConnection.fromCsv("host,192.0.2.1,100"))
        assertNull(VPNGateConnection.fromCsv(line("192.0.2.1").replace(config, "%%%")))
    }
}
