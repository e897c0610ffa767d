/*
 * Parses device setup data from BLE service data, setup QR code text and MQTT endpoint URLs, and
 * maps web API device records into platform device models. BLE parsing and QR parsing each yield a
 * model, and buildBleServiceKey or buildQRCodeKey later joins that model's fields into a lookup
 * key. Each key builder first runs the matching validity check and returns an empty string when it
 * fails. HexUtil does the byte slicing and hex formatting throughout, and nothing is kept between
 * calls.
 */
package com.mivizo.lib.yriotcore.util

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.lib.yriotcore.bean.IotBleServiceDataModel
import com.mivizo.lib.yriotcore.bean.IotQRCodeModel
import com.mivizo.lib.yriotcore.bean.MqttEndPointUrl
import com.mivizo.lib.yriotcore.bean.YRPlatformDeviceModel
import com.mivizo.lib.yriotcore.util.basecode.Base38Util
import com.mivizo.lib.yriotcore.webapi.IotDevice
import com.mivizo.logger.YRLog

object IotCoreHelper {

  fun isTlsUrl(url: String): Boolean {
    return try {
      url.isNotEmpty() && url.startsWith("tls://", true)
    } catch (e: Exception) {
      false
    }
  }

  fun isTcpOrTlsUrl(url: String): Boolean {
    return try {
      url.isNotEmpty() && (url.startsWith("tcp://", true) || url.startsWith("tls://", true))
    } catch (e: Exception) {
      false
    }
  }

  fun parseBleServiceData(uuid: String, serviceDataByteArray: ByteArray): IotBleServiceDataModel {
    val ret = IotBleServiceDataModel()
    ret.uuid = uuid
    // Fields sit at fixed byte offsets: bytes 1–2 hold the discriminator, bytes 3–4 the vendor ID
    // (decoded as UTF-8 text) and bytes 5–6 the product ID (as uppercase hex); a shorter array
    // gives shorter or empty fields, and isValidBleServiceData rejects the empty ones.
    ret.productId = HexUtil.bytesToHexString(HexUtil.subBytes(serviceDataByteArray, 5, 2))
    ret.vendorId = String(HexUtil.subBytes(serviceDataByteArray, 3, 2))
    // Taking from character 1 of the four hex digits keeps the low three, e.g. bytes 0x0F and 0x20
    // give "0F20" and then "F20".
    ret.discriminator= HexUtil.subString(HexUtil.bytesToHexString(HexUtil.subBytes(serviceDataByteArray, 1, 2)),1,3)
    return ret
  }

  /**
   * MT:-5389T928GM82-64040
   */
  fun convertIotQRCodeMessage(message: String): IotQRCodeModel? {
    YRLog.i(javaClass.name, "-->> IotCoreHelper convertIotQRCodeMessage messagte $message ")
    if (!message.contains(":")) {
      return null
    }
    // Only the first two colon-separated parts are used; any later parts are ignored.
    val array = message.split(":")
    if (array.size < 2) {
      return null
    }
    val brandStr = array[0]
    val content = array[1]
    YRLog.i(javaClass.name,"-->> IotCoreHelper convertIotQRCodeMessage messagte brandStr $brandStr content $content ")

    //content 解码,再拼接对应的数据 -5389T928GM82

    // base38解码还原为二进制数据
    val payload = Base38Util.decode(content)
    // The payload read below is 88 bits (11 bytes); shorter content is no device's code.
    if (payload.size < 11) {
      return null
    }

    //开始读取第0个元素的前3位
    val version: Int = Base38Util.readBits(payload, 0, 3)
    //第3个2进制
    val vendorId: Int = Base38Util.readBits(payload, 3, 16)
    // The fields sit back to back: 3 bits of version, 16 of vendor, 16 of product, 2 of mode, 8 of
    // discovery, 12 of discriminator, 27 of passcode and 4 of padding, ending at bit 88.
    val productId: Int = Base38Util.readBits(payload, 19, 16)
    val configNetSettingMode: Int = Base38Util.readBits(payload, 35, 2)
    val discovery: Int = Base38Util.readBits(payload, 37, 8)
    val discriminator: Int = Base38Util.readBits(payload, 45, 12)
    val passcode: Int = Base38Util.readBits(payload,57, 27)
    //只有4bit，不足的最后一位补零
    val padding: Int = Base38Util.readBits(payload, 84, 4)

    // The log shows each field as a decimal number, as eight uppercase hex digits from its four
    // big-endian bytes, and as 32 binary digits.
    val infoBuilder = StringBuffer()
    infoBuilder.append("\n versionBinaryStr $version")
    infoBuilder.append("\n vendorIdBinaryStr ${vendorId}  hex ${HexUtil.bytesToHexString(HexUtil.intToBytes(vendorId))} value ${HexUtil.bytesToBinaryString(HexUtil.intToBytes(vendorId))}")
    infoBuilder.append("\n productIdBinaryStr $productId hex ${HexUtil.bytesToHexString(HexUtil.intToBytes(productId))} value ${HexUtil.bytesToBinaryString(HexUtil.intToBytes(productId))}")
    infoBuilder.append("\n configNetSettingModeBinaryStr $configNetSettingMode hex ${HexUtil.bytesToHexString(HexUtil.intToBytes(configNetSettingMode))} value ${HexUtil.bytesToBinaryString(HexUtil.intToBytes(configNetSettingMode))}")
    infoBuilder.append("\n discoveryBinaryStr $discovery hex ${HexUtil.bytesToHexString(HexUtil.intToBytes(discovery))} value ${HexUtil.bytesToBinaryString(HexUtil.intToBytes(discovery))}")
    infoBuilder.append("\n discriminatorBinaryStr $discriminator hex ${HexUtil.bytesToHexString(HexUtil.intToBytes(discriminator))} value ${HexUtil.bytesToBinaryString(HexUtil.intToBytes(discriminator))}")
    // 配网密码不写入日志
    infoBuilder.append("\n passcodeBinaryStr *** hex *** value ***")
    infoBuilder.append("\n paddingBinaryStr $padding hex ${HexUtil.bytesToHexString(HexUtil.intToBytes(padding))} value ${HexUtil.bytesToBinaryString(HexUtil.intToBytes(padding))}")

    YRLog.i(javaClass.name, "-->> IotCoreHelper createIotQRCodeModel \n $infoBuilder ")

    return IotQRCodeModel(
      brandStr,
      version,
      vendorId,
      productId,
      configNetSettingMode,
      discovery,
      discriminator,
      passcode,
      padding
    )
  }

  fun parseMqttEndPointUrl(url: String): MqttEndPointUrl? {
    if (!isTcpOrTlsUrl(url)) {
      return null
    }
    return try {
      val mqttEndPointUrl = MqttEndPointUrl()

      val tcpHostAndPort = if (isTlsUrl(url)) {
        mqttEndPointUrl.scheme = "tls"
        url.replace("tls://", "", true)
      } else {
        mqttEndPointUrl.scheme = "tcp"
        url.replace("tcp://", "", true)
      }
      val tcpHostAndPortList = tcpHostAndPort.split(":")
      if (tcpHostAndPortList.size == 2) {
        mqttEndPointUrl.host = tcpHostAndPortList[0]
        mqttEndPointUrl.port = DataFormatUtil.parseInt(tcpHostAndPortList[1])
      }
      mqttEndPointUrl
    } catch (e: Exception) {
      null
    }
  }

  fun toPlatformDeviceModel(device: IotDevice): YRPlatformDeviceModel {
    //从data取开关状态，和event事件schema 控制
    return YRPlatformDeviceModel().apply {
      // Null API fields become empty strings, role 0 or an empty map, so none of these fields is
      // set to null.
      uuid = device.deviceId ?: ""
      name = device.deviceName ?: ""
      // The device counts as online only when isOnline == 1.
      online = (device.isOnline == 1)
      version = device.version ?: ""
      iconUrl = device.iconUrl ?: ""
      productId = device.modelId?.toString() ?: ""
      platform = "iot"
      category = "ea"
      extra = mapOf("role" to (device.role ?: 0), "data" to (device.data ?: emptyMap() ))
      // The uuid and online used here are the model's properties assigned just above, so they must
      // be set before this line; the switch is on when the "OnOff" value in data, parsed as a
      // double, truncates to 1.
      eventSchema = YRPlatformHelper.getEventSchema(null, uuid, online, (DataFormatUtil.parseParamAsDouble(device.data, "OnOff").toInt() == 1), "yrcx://yrxiotcore/switch_event", "yrcx://yrxiotcore/click_event")
    }
  }

  fun toPlatformDeviceModels(device: List<IotDevice>): List<YRPlatformDeviceModel> {
    if (device.isEmpty()) {
      return emptyList()
    }
    val deviceList = arrayListOf<YRPlatformDeviceModel>()
    device.forEach {
      deviceList.add(toPlatformDeviceModel(it))
    }
    return deviceList
  }

  fun buildBleServiceKey(serviceDataModel: IotBleServiceDataModel?): String {
    var serviceDataKey = ""
    // An empty string is returned when the model is null or any of its fields is empty.
    if (isValidBleServiceData(serviceDataModel)) {
      //(Service Data)（4字节二维码标志信息）：Vendor ID（16-bit integer(十进制)）-Product ID（16-bitinteger(十六进制)）-Descriminator（12-bit integer(十进制 前3位)）
      serviceDataKey =
        "${serviceDataModel?.vendorId}-${serviceDataModel?.productId}-${serviceDataModel?.discriminator}"
    }
    return serviceDataKey
  }

  fun buildQRCodeKey(qrCodeModel: IotQRCodeModel?): String {
    var qrcodeKey = ""
    if (isValidQRCodeModel(qrCodeModel)) {
      val productId = qrCodeModel?.productId ?: 0
      // intToBytes gives eight hex digits, so characters 4–7 are the low 16 bits, e.g. 0x40CD
      // gives "000040CD" and then "40CD".
      val productIdHex = HexUtil.subString(HexUtil.bytesToHexString(HexUtil.intToBytes(productId)), 4, 4) ?: ""

      val discriminator = qrCodeModel?.discriminator ?: 0
      // Characters 5–7 are the low 12 bits, e.g. 0x920 gives "00000920" and then "920".
      val discriminatorHex = HexUtil.subString(HexUtil.bytesToHexString(HexUtil.intToBytes(discriminator)), 5, 3) ?: ""

      //M02-PwrBlt-C01   -   40cd  -   920
      //(QRCode标志信息基于Base38编码): Vendor ID（16-bit integer(十进制)）-Product ID（16-bit integer(十六进制))-Descriminator（12-bit integer(十六进制 后3位)）
      qrcodeKey = "${qrCodeModel?.brand}-$productIdHex-$discriminatorHex"
    }
    return qrcodeKey
  }

  fun isValidBleServiceData(serviceDataModel: IotBleServiceDataModel?): Boolean {
    return serviceDataModel != null
            && serviceDataModel.uuid.isNotEmpty()
            && serviceDataModel.vendorId.isNotEmpty()
            && serviceDataModel.productId.isNotEmpty()
            && serviceDataModel.discriminator.isNotEmpty()
  }

  /**
   * 扫码 -5389T928GM82
   * iRSQ7Z ： M02-22df-920
   */
  fun isValidQRCodeModel(qrCodeModel: IotQRCodeModel?): Boolean {
    // Only the brand "NO", in any case, passes; every other brand, including an empty one, is
    // invalid, so buildQRCodeKey returns "" for it.
    return qrCodeModel != null
            && qrCodeModel.brand.isNotEmpty()
            && qrCodeModel.brand.equals("NO", true)
  }


}
