/*
 * Converts between bytes, ints and hex or binary text, and slices byte arrays and strings with an
 * end that runs past the data cut short. The helpers build on one another: binary text comes from
 * byteToRadixString padded by leftPad, and callers pair intToBytes with bytesToHexString to get
 * fixed-width hex. No state is kept between calls.
 */
package com.mivizo.lib.yriotcore.util

import java.util.Locale

object HexUtil {

  /**
   * 字节转十六进制
   */
  fun byteToHex(b: Byte): String {
    // Masking with 0xFF turns a negative byte into its unsigned value, so 0xF0 gives "f0"; the
    // result is lowercase, unlike bytesToHexString.
    var hex = Integer.toHexString(b.toInt() and 0xFF)
    //小于两位补零
    if (hex.length < 2) {
      hex = "0$hex"
    }
    return hex
  }

  fun bytesToBinaryString(bytes: ByteArray): String {
    val sb = StringBuffer()
    for (b in bytes) {
      // Each byte becomes exactly eight binary digits, e.g. 5 gives "101", which is padded to
      // "00000101".
      sb.append(leftPad(byteToRadixString(b, 2), 8))
    }
    return sb.toString()
  }

  /**
   * 字节数组转十六进制
   */
  fun bytesToHexString(b: ByteArray): String {
    val sb = StringBuffer()
    for (i in b.indices) {
      var hex = Integer.toHexString(b[i].toInt() and 0xFF)
      if (hex.length < 2) {
        hex = "0$hex"
      }
      // Output is two uppercase digits per byte, e.g. [0x0A, 0xFF] gives "0AFF".
      hex = hex.uppercase(Locale.getDefault())
      sb.append(hex)
    }
    return sb.toString()
  }

  fun leftPad(hex: String, num: Int): String {
    var hexStr = hex
    val leftPadCount = num - hex.length
    // A string that is already num characters or longer comes back unchanged.
    if (leftPadCount < 1) {
      return hexStr
    }
    var tempCount = leftPadCount
    while (tempCount > 0) {
      hexStr = "0$hexStr"
      tempCount--
    }
    return hexStr
  }

  /**
   * 十六进制转字节数组
   */
  fun hexToBytes(hex: String): ByteArray {
    if (hex.length < 1) {
      return ByteArray(0)
    } else {
      // Expects an even-length string of hex digits; each pair becomes one byte, e.g. "40cd" gives
      // [0x40, 0xCD].
      val result = ByteArray(hex.length / 2)
      var i = 0
      var j = 0
      while (i < hex.length) {
        val hexStr = hex.substring(i, i + 2)
        val byteValue = Integer.valueOf(hexStr, 16).toInt()
        result[j] = byteValue.toByte()
        i += 2
        j++
      }
      return result
    }
  }

  /**
   * 从字节数组中截取字节数组
   */
  fun subBytes(byteArray: ByteArray, startIndex: Int, length: Int): ByteArray {
    // A startIndex equal to the size passes this check and yields an empty copy.
    if (byteArray.isEmpty() || startIndex < 0 || startIndex > byteArray.size || length < 1) {
      return ByteArray(0)
    }
    val endIndex = startIndex + length
    //endIndex 越界解决
    val lastIndex = if (endIndex > byteArray.size) {
      byteArray.size
    } else {
      endIndex
    }
    return byteArray.copyOfRange(startIndex, lastIndex)
  }

  /**
   * 从16进制字符串中截取字符串
   */
  fun subString(binaryStr: String, startIndex: Int, length: Int): String {
    if (binaryStr.isEmpty() || startIndex < 0 || startIndex > binaryStr.length || length < 1) {
      return ""
    }
    val endIndex = startIndex + length
    //endIndex 越界解决
    val lastIndex = if (endIndex > binaryStr.length) {
      binaryStr.length
    } else {
      endIndex
    }
    return binaryStr.substring(startIndex, lastIndex)
  }

  /**
   * 字节数组转整形
   */
  fun bytesToInt(bytes: ByteArray): Int {
    if (bytes.isEmpty()) {
      return 0
    }
    var n = 0
    for (i in bytes.indices) {
      // The shift is 8 for the first byte and 0 for the second, so two bytes read big-endian:
      // [0x12, 0x34] gives 0x1234 = 4660.
      val s = (1 - i) * 8
      n += bytes[i].toInt() and 0xff shl s
    }
    return n
  }

  fun byteToRadixString(b: Byte, radix: Int): String {
    return (b.toLong() and 0xff).toString(radix)
  }

  /**
   * Int转四字节数组
   */
  fun intToBytes(i: Int): ByteArray {
    val bytes = ByteArray(4)
    // Bytes are stored big-endian: 0x40CD becomes [0x00, 0x00, 0x40, 0xCD].
    bytes[3] = (i and 0xff).toByte()
    bytes[2] = (i shr 8 and 0xff).toByte()
    bytes[1] = (i shr 16 and 0xff).toByte()
    bytes[0] = (i shr 24 and 0xff).toByte()
    return bytes
  }
}
