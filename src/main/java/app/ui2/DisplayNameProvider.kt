/*
 * Looks up a MAC's first three octets in a fixed table from maker name to prefix set and returns
 * the name of the first maker whose set contains the prefix. The only state is the immutable table
 * in the companion.
 */
package app.ui2

/**
 * FetchWithFallback's manufacturer (fabricante) of a scanned host: the maker that the first three
 * bytes of its MAC (the OUI) are assigned to, for the makers NetworkDeviceClassifier knows; null
 * for a missing MAC, a random (locally assigned) one or a maker not listed.
 */
class DisplayNameProvider {
    fun displayName(mac: String?): String? {
        // Matching depends on normalizeMacAddress giving the same upper-case, colon-separated form
        // as the table; take(8) keeps the first three octets with their colons, for example
        // "AA:BB:CC".
        val prefix = ObbevoHelpers.normalizeMacAddress(mac)?.take(8) ?: return null
        // This is a linear scan with exact string membership; when no set contains the prefix, the
        // result is null.
        return MAKERS.entries.firstOrNull { prefix in it.value }?.key
    }

    private companion object {
        /**
         * The sets are compared as exact strings, so a new prefix must be written in the
         * normalized upper-case colon form to ever match.
         */
        val MAKERS = mapOf(
            "Hikvision" to setOf("28:57:BE", "44:19:B6", "C0:56:E3", "BC:AD:28"),
            "Dahua" to setOf("3C:EF:8C", "90:02:A9", "E0:50:8B"),
            "Axis Communications" to setOf("00:40:8C", "AC:CC:8E", "B8:A4:4F"),
            "Ubiquiti" to setOf("24:A4:3C", "04:18:D6", "78:8A:20", "FC:EC:DA", "F0:9F:C2"),
            "Cisco" to setOf("00:00:0C"),
            "TP-Link" to setOf("50:C7:BF", "14:CC:20", "F4:F2:6D"),
            "MikroTik" to setOf("4C:5E:0C", "D4:CA:6D", "6C:3B:6B", "E4:8D:8C"),
            "D-Link" to setOf("00:05:5D", "1C:7E:E5"),
            "Netgear" to setOf("A0:40:A0", "00:14:6C"),
            "Apple" to setOf("F0:18:98", "A4:83:E7"),
            "Xiaomi" to setOf("64:09:80", "28:6C:07"),
            "Huawei" to setOf("00:E0:FC", "48:46:FB"),
        )
    }
}
