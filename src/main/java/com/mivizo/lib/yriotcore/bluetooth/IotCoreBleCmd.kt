/*
 * Converts raw bytes from a BLE link into response models and builds outgoing command frames.
 * convertBleCmdResponse and createBleCmd use one frame layout: two header bytes, a packet number
 * byte, a data length byte, a command code byte, a two-byte CRC16 of the data, then the data.
 * convertBleCmdRespCode handles two-byte status replies, and convertBleCmdWifiInfo either splits a
 * Wi-Fi entry or maps short start/stop codes. The object keeps no mutable state between calls;
 * sendHeader starts every built frame, and the other constants are hex strings of the kind
 * createBleCmd parses.
 */
package com.mivizo.lib.yriotcore.bluetooth

import com.mivizo.lib.yriotcore.bean.IotBleCmdRespCodeModel
import com.mivizo.lib.yriotcore.bean.IotBleCmdRespModel
import com.mivizo.lib.yriotcore.bean.IotBleCmdWifiInfoModel
import com.mivizo.lib.yriotcore.util.HexUtil
import com.mivizo.lib.yriotcore.util.crc.CRC16
import com.mivizo.logger.YRLog

object IotCoreBleCmd {

    /**
     * Accepts exactly two bytes only; null or any other length yields null. The model keeps the
     * raw bytes plus their integer value from HexUtil.bytesToInt.
     */
    fun convertBleCmdRespCode(data: ByteArray?): IotBleCmdRespCodeModel? {
        YRLog.d(javaClass.name, " -->> debug convertBleCmdRespCode data ${data?.let { HexUtil.bytesToHexString(it) }}")
        if (data != null && data.size == 2) {
            YRLog.d(javaClass.name, " -->> debug convertBleCmdRespCode code ${HexUtil.bytesToInt(data)} ")
            return IotBleCmdRespCodeModel(data, HexUtil.bytesToInt(data))
        }

        return null
    }

    fun convertBleCmdResponse(data: ByteArray?): IotBleCmdRespModel? {

        YRLog.d(javaClass.name, " -->> debug convertBleCmdResponse data ${data?.let { HexUtil.bytesToHexString(it) }}")
        // Byte 0 carries packet flags and byte 1 the ack bit; only the validity flag decides
        // whether parsing goes on.
        if (data != null && data.isNotEmpty()) {

            var isValidPackage = false
            var isSplitPackage = false
            var isAckPackage = false

            var newReceiveArray = HexUtil.subBytes(data, 0, 1)
            if (newReceiveArray.isNotEmpty()) {
                YRLog.d(
                    javaClass.name,
                    " -->> debug convertBleCmdResponse ackArrayOfProtocol ${HexUtil.byteToRadixString(newReceiveArray[0], 2)} vs ${HexUtil.byteToRadixString(0x70.toByte(), 2)}"
                )

                // 是 有效数据包
                if (newReceiveArray[0].toInt() and 0x70 != 0 || newReceiveArray[0].toInt() and 0xa0 != 0) {
                    // Valid when byte 0 shares any bit with 0x70 or 0xa0: 0x10 passes through
                    // 0x70, 0x80 through 0xa0, while 0x0F fails both and the method returns null.
                    isValidPackage = true
                }

                // 是 分包
                if (newReceiveArray[0].toInt() and 0xa0 != 0) {
                    // Any bit of 0xa0 marks a split packet, so 0x80 is valid and split, while 0x10
                    // is valid but not split.
                    isSplitPackage = true
                }
            }

            newReceiveArray = HexUtil.subBytes(data, 1, 1)
            if (newReceiveArray.isNotEmpty()) {
                YRLog.d(
                    javaClass.name,
                    " -->> debug convertBleCmdResponse ackArray ${HexUtil.byteToRadixString(newReceiveArray[0], 2)} vs ${HexUtil.byteToRadixString(0x02.toByte(), 2)}"
                )
                // Ack when bit 0x02 of byte 1 is set, as it is in the second byte of
                // receiveHeader.
                if (newReceiveArray[0].toInt() and 0x02 == 0x02) {
                    isAckPackage = true
                }
            }
            YRLog.d(
                javaClass.name,
                " -->> debug convertBleCmdResponse isValidPackage $isValidPackage isSplitPackage $isSplitPackage isAckPackage $isAckPackage"
            )
            if (!isValidPackage) return null

            // Fields sit at the offsets createBleCmd writes them: byte 2 packet number, 3 length,
            // 4 command, 5 and 6 CRC, 7 onward data.
            val numArray: ByteArray = HexUtil.subBytes(data, 2, 1)
            val lengthArray: ByteArray = HexUtil.subBytes(data, 3, 1)
            val cmdArray: ByteArray = HexUtil.subBytes(data, 4, 1)
            val crcArray: ByteArray = HexUtil.subBytes(data, 5, 2)
            val dataArray: ByteArray = HexUtil.subBytes(data, 7, data.size - 7)

            val logSb = StringBuffer()
                .append("\nnumArray ${HexUtil.bytesToHexString(numArray)}")
                .append("\nlengthArray ${HexUtil.bytesToHexString(lengthArray)}")
                .append("\ncmdArray ${HexUtil.bytesToHexString(cmdArray)}")
                .append("\ncrcArray ${HexUtil.bytesToHexString(crcArray)}")
                .append("\ndataArray ${HexUtil.bytesToHexString(dataArray)}")
                .append("\ndataArrayStr ${String(dataArray, Charsets.UTF_8)}")
            YRLog.d(javaClass.name, " -->> debug convertBleCmdResponse data logSb $logSb")

            // The model keeps the whole raw frame alongside each sliced field.
            return IotBleCmdRespModel(data, numArray, lengthArray, cmdArray, crcArray, dataArray)
        }

        return null
    }

    fun convertBleCmdWifiInfo(data: ByteArray?): IotBleCmdWifiInfoModel? {
        YRLog.d(javaClass.name, " -->> debug convertBleCmdWifiInfo data ${data?.let { HexUtil.bytesToHexString(it) }}")
        // Four or more bytes are read as an entry: byte 0 frequency, bytes 1 and 2 RSSI, byte 3
        // onward the SSID, which is logged as UTF-8.
        if (data != null && data.isNotEmpty() && data.size >= 4) {
            var frequencyArray: ByteArray = HexUtil.subBytes(data, 0, 1)
            var rssiArray: ByteArray = HexUtil.subBytes(data, 1, 2)
            var ssidArray: ByteArray = HexUtil.subBytes(data, 3, data.size - 3)

            val logSb = StringBuffer()
                .append("\nfrequencyArray ${HexUtil.bytesToHexString(frequencyArray)}")
                .append("\nrssiArray ${HexUtil.bytesToHexString(rssiArray)}")
                .append("\nssidArray ${HexUtil.bytesToHexString(ssidArray)}")
                .append("\ndataArrayStr ${String(ssidArray, Charsets.UTF_8)}")
            YRLog.d(javaClass.name, " -->> debug convertBleCmdWifiInfo data logSb $logSb")

            return IotBleCmdWifiInfoModel(data, frequencyArray, rssiArray, ssidArray, "success")
        } else {
            // Shorter input is matched by its hex text: two zero bytes give start_success, and
            // 0x0D 0x0D gives stop. Null becomes an empty string, which matches neither, so it
            // falls through to null.
            when (data?.let { HexUtil.bytesToHexString(it) } ?: "") {
                    "0000" -> {
                        return IotBleCmdWifiInfoModel().apply {
                            rspCode = "start_success"
                        }
                    }
                    "0D0D" -> {
                        return IotBleCmdWifiInfoModel().apply {
                            rspCode = "stop"
                        }
                    }
            }
        }

        return null
    }


    /**
     * Two bytes, 0x70 0x04, that createBleCmd puts at the start of every outgoing frame.
     */
    const val sendHeader = "7004"
    const val receiveHeader = "7002"

    // 指令的分包方式类型
    val typeSingle = "01"   // 单独包
    val typeMulti = "02"    // 多包
    val typeEnd = "03"      // 多包中结尾包

    val cmdA0 = "A0"
    val cmdA1 = "A1"
    private const val cmdF1 = "F1"
    private const val cmdF2 = "F2"
    private const val cmdF3 = "F3"
    val cmdF4 = "F4"
    private const val cmdF5 = "F5"

    /**
     * 组装蓝牙指令: 包头 + 包序号 + 数据长度 + 指令码 + CRC + 数据
     *
     * @param data 数据
     * @param packNum 包序号
     * @param cmdCode 指令码
     * @return
     */
    fun createBleCmd(data: ByteArray, packNum: String, cmdCode: String): ByteArray? {

        val headArray = HexUtil.hexToBytes(sendHeader)
        val num2Byte: ByteArray = HexUtil.hexToBytes(packNum)
        val cmdArray = HexUtil.hexToBytes(cmdCode)
        // The data size in hex, padded to two characters, so 20 bytes become "14", which is the
        // single byte 0x14.
        val dataLengthArray: ByteArray = HexUtil.hexToBytes(HexUtil.leftPad((data.size).toString(16), 2))  // 以 byte 为单位
        val frontData = headArray + num2Byte + dataLengthArray + cmdArray
        // The CRC covers the data bytes only. Padding to four hex characters keeps it two bytes,
        // so 0x1A2 becomes 0x01 0xA2.
        val sendCmdCrc = Integer.toHexString(CRC16.calculate(0, data))  // 计算 data 的 CRC 校验码
        val cmdCrcDataArray: ByteArray = HexUtil.hexToBytes(HexUtil.leftPad(sendCmdCrc, 4))  // data 校验码
        // For three data bytes, packet number "01" and command "F4", the frame is 70 04 01 03 F4,
        // then two CRC bytes, then the data: ten bytes in all.
        val resultData = frontData + cmdCrcDataArray + data

        YRLog.d(javaClass.name, "-->> createBleCmd cmd = ${HexUtil.bytesToHexString(resultData)} crcByteArray = ${HexUtil.bytesToHexString(cmdCrcDataArray)}")

        return resultData
    }
}
