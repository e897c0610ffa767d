/*
 * Turns Base38 text into byte values and reads bit fields from such bytes; decode returns an
 * IntArray of values 0..255, the same shape readBits takes as input. Both functions are stateless
 * and share only the alphabet constant.
 */
package com.mivizo.lib.yriotcore.util.basecode

import android.util.Log
import com.mivizo.logger.YRLog

object Base38Util {

    /**
     * A char's index in this string is its digit value, so the base is 38: '0' is 0, 'A' is 10,
     * '.' is 37.
     */
    const val alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-."

    // Decodes Base38 text in chunks: 5 chars -> 3 bytes, 4 chars -> 2 bytes, 2 chars -> 1 byte.
    fun decode(codeBytes: String): IntArray {
        val base = alphabet.length
        var byteCount = codeBytes.length
        var offset = 0
        val resultList = arrayListOf<Int>()

        // Chunks are taken greedily: 12 chars split 5+5+2 and give 3+3+1 = 7 bytes; a leftover of
        // 1 or 3 chars matches no case and ends the loop unread.
        while (byteCount > 0) {
            val chunkLen: Int
            val byteLen: Int
            when {
                byteCount >= 5 -> {
                    chunkLen = 5
                    byteLen = 3
                }

                byteCount == 4 -> {
                    chunkLen = 4
                    byteLen = 2
                }

                byteCount == 2 -> {
                    chunkLen = 2
                    byteLen = 1
                }

                else -> break
            }

            var value = 0
            var k = chunkLen
            // Reads the chunk from its last char to its first, so the first char is the lowest
            // digit: "01" gives 1*38 + 0 = 38, emitted as one byte.
            while (k > 0) {
                Log.e("ee", "-->> debug code ${codeBytes[offset + k - 1]}")
                value *= base
                value += alphabet.indexOf(codeBytes[offset + k - 1])
                k--
            }
            offset += chunkLen
            byteCount -= chunkLen

            // Emits the value little-endian, low byte first, each one masked to 0..255.
            repeat(byteLen) {
                val b = value and 255
                resultList.add(b)
                value = value shr 8
            }
        }
        YRLog.d(javaClass.name, "-->> debug result = $resultList")
        return IntArray(resultList.size) { index ->
            resultList[index]
        }
    }

    // Reads nbBits bits starting at bit position firstBit, least significant bit first.
    fun readBits(bytes: IntArray, firstBit: Int, nbBits: Int): Int {
        var result = 0
        repeat(nbBits) { i ->
            YRLog.d(
                javaClass.name,
                "-->> debubg result a ${bytes[i / 8]} b ${1 shl (firstBit + i) % 8} c ${bytes[i / 8] and (1 shl (firstBit + i) % 8)}"
            )
            // Bit firstBit+i is in byte (firstBit+i)/8 at position (firstBit+i)%8 and is copied to
            // bit i of the result; bytes[0]=6, firstBit=1, nbBits=2 reads two set bits and gives
            // 3, and nbBits of 0 gives 0.
            if (bytes[(firstBit + i) / 8] and (1 shl (firstBit + i) % 8) != 0) {
                result = result or (1 shl i)
                YRLog.d(javaClass.name, "-->> debug result d r1 $result")
            }
        }
        return result
    }
}
