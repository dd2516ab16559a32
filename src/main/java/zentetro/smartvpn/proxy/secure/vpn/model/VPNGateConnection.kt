/*
 * Keeps the raw columns of one trimmed line and derives each field on demand, so toCsv gives back
 * exactly what was parsed, for storage and intents. Numbers that do not parse read as 0, and the
 * config column is decoded from Base64 on every access.
 */
package zentetro.smartvpn.proxy.secure.vpn.model

import android.util.Base64

/**
 * One server of the VPN Gate list, read from a CSV line with the columns HostName, IP, Score,
 * Ping, Speed, CountryLong, CountryShort, NumVpnSessions, Uptime, TotalUsers, TotalTraffic,
 * LogType, Operator, Message, OpenVPN_ConfigData_Base64.
 */
class VPNGateConnection private constructor(private val columns: List<String>) {
    val hostName: String get() = columns[0]
    val ip: String get() = columns[1]
    val score: Long get() = columns[2].toLongOrNull() ?: 0
    val ping: Int get() = columns[3].toIntOrNull() ?: 0
    val speed: Long get() = columns[4].toLongOrNull() ?: 0
    val countryLong: String get() = columns[5]
    val countryShort: String get() = columns[6]
    val numVpnSessions: Long get() = columns[7].toLongOrNull() ?: 0
    val operator: String get() = columns[12]

    /** Speed in Mbps, with two decimals. */
    val calculateSpeed: String get() = String.format(java.util.Locale.US, "%.2f", speed / 1_000_000.0)

    val pingAsString: String get() = if (ping > 0) ping.toString() else "-"

    /** The decoded OpenVPN config. */
    val openVpnConfigData: String get() = String(Base64.decode(columns[14], Base64.DEFAULT))

    /** The same config with proto udp. */
    val openVpnConfigDataUdp: String
        get() = openVpnConfigData.replace(Regex("(?m)^proto\\s+\\S+"), "proto udp")

    /** The CSV line this server was read from. */
    fun toCsv(): String = columns.joinToString(",")

    companion object {
        private const val COLUMNS = 15

        /** Reads one CSV line; null when it is not a server line. */
        @JvmStatic
        fun fromCsv(line: String): VPNGateConnection? {
            val columns = line.trim().split(",")
            if (columns.size < COLUMNS || columns[1].isEmpty() || columns[14].isEmpty()) return null
            return try {
                // A config column that is not valid Base64 throws IllegalArgumentException, caught
                // below, and one that decodes to nothing is refused too; both give null.
                if (Base64.decode(columns[14], Base64.DEFAULT).isEmpty()) null else VPNGateConnection(columns)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
