package com.mivizo.lib.yriotcore.util.crc

/**
 * CRC-16/CCITT (polynomial 0x1021, not reflected) over the payload of a BLE frame, starting
 * from the given value (0 for the XMODEM form the frames use).
 */
object CRC16 {
    fun calculate(init: Int, data: ByteArray): Int {
        var crc = init and 0xFFFF
        for (b in data) {
            crc = crc xor ((b.toInt() and 0xFF) shl 8)
            repeat(8) {
                crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
            }
            crc = crc and 0xFFFF
        }
        return crc
    }
}
