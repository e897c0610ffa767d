/*
 * Turns raw BLE scan results, delivered as string-keyed maps, into device info beans, and holds
 * the list of supported product codes. parseScanResult reads peripheralID, name, serviceData and
 * rssi when their keys are present. It derives a product code from the advertised name through
 * productCode, and for a known code it fills in a display name and a drawable. isOsaioApp asks the
 * middle service for the host build config, and usesPrimaryProductList delegates to it.
 */
package com.mivizo.bluetooth

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.bluetooth.bean.DeviceBleInfoBean
import com.mivizo.bluetooth.bean.ScanResultBean
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG

object BleHelper {
    // 定义所有支持的产品code
    @JvmField
    var supportedProductCodes = listOf(
        "0c02", "0b13", "c5d3", "c041", "2e93", 
        "c055", "f595", "eb75", "ba40", "8ed5",
        "1a9a", "a96e"
    )

    /**
     * The code is the text between the first and last hyphen, e.g. "abc-0c02-01" gives "0c02".
     * With fewer than two hyphens the code is empty.
     */
    fun productCode(name: String): String =
        if (name.lastIndexOf("-") > name.indexOf("-")) name.substring(name.indexOf("-") + 1, name.lastIndexOf("-")) else ""

    fun  parseScanResult(mapResult:Map<String, Any?>):DeviceBleInfoBean {
        YRLog.e(TAG,"-->> yrBluetoothScanResultListenerAdd scanResul2="+mapResult)

        var devItem =  DeviceBleInfoBean()

        val bleDeviceBean = ScanResultBean()

        if (mapResult.containsKey("peripheralID"))
            bleDeviceBean.peripheralID= DataFormatUtil.parseParamAsString(mapResult, "peripheralID");

        if (mapResult.containsKey("name"))
        {
            var name= DataFormatUtil.parseParamAsString(mapResult,"name");
            bleDeviceBean.name = name
            if (name.isNotEmpty())
            {
                // For example the name "dev-c041-7" gives the code "c041". A name with fewer than
                // two hyphens gives "", which falls to the else branch and leaves productName and
                // pic unset by this method.
                var code =  productCode(name)
                // The branches cover exactly the twelve codes in supportedProductCodes. A code
                // added to that list without a branch here counts as supported but gets no name or
                // picture.
                when(code) {
                    "0c02" -> {
                        bleDeviceBean.productName = "P1(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_sc100;
                    }
                    "0b13" -> {
                        bleDeviceBean.productName = "GC2(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_tc100;

                    }
                    "c5d3" -> {
                        bleDeviceBean.productName = "GK2(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_ts200;
                    }
                    "c041" -> {
                        bleDeviceBean.productName = "TD11C(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_3dprinter;
                    }
                    "2e93" -> {
                        bleDeviceBean.productName = "T1PRO(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_t1pro;
                    }
                    "c055" -> {
                        bleDeviceBean.productName = "GP5(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_sc100;
                    }
                    "f595" -> {
                        bleDeviceBean.productName = "IPC100C(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_dorbevo_360cam;
                    }
                    "eb75" -> {
                        bleDeviceBean.productName = "IPC007(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_dorbevo_indoor;


                    }
                    "ba40" -> {
                        bleDeviceBean.productName = "GL1(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_gl1;
                    }
                    "8ed5" -> {
                        bleDeviceBean.productName = "NB2(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_nb2;
                    }
                    "1a9a" -> {
                        bleDeviceBean.productName = "GC3(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_tc100;
                    }
                    "a96e" -> {
                        bleDeviceBean.productName = "CB201(BLE+Wi-Fi)";
                        bleDeviceBean.pic = com.mivizo.bluetooth.ui.R.drawable.yrxbluetooth_ts200;
                    }
                    else -> {

                    }
                }

            }
        }

        if (mapResult.containsKey("serviceData"))
        {
            var serviceData = mapResult["serviceData"] as Map<String,Any>
            // An empty service-data map is not assigned, so the bean keeps its own default
            // serviceData.
            if(serviceData.isNotEmpty())
                bleDeviceBean.serviceData=serviceData;
        }

        if (mapResult.containsKey("rssi"))
        {
            // A key present with a null value gives rssi 0. Otherwise the value is parsed as a
            // double and truncated toward zero, so -67.9 becomes -67.
            bleDeviceBean.rssi= (if(mapResult["rssi"] != null)DataFormatUtil.parseParamAsDouble(mapResult,"rssi").toInt() else 0);
        }
        // Fields whose keys were absent stay as ScanResultBean constructs them.
        devItem.setBleDeviceBean(bleDeviceBean);
        return devItem
    }

    // Checks whether the host app's application id contains "osaio"
    fun isOsaioApp():Boolean{
        // Each call sends a fresh middle-service request with an empty parameter map; any response
        // code other than CODE_OK gives false.
        YRMiddleServiceManager.request("yrcx://yrmainapp/get_app_build_config", mapOf<String,Any>()).run {
            if (this.code == YRMiddleServiceResponse.CODE_OK){
                val responsed = this.responsed as Map<String,Any>

                DataFormatUtil.parseParamAsString(responsed ,"application_id").apply {
                    // The return inside apply exits isOsaioApp itself, so a CODE_OK response
                    // always ends here with the substring test.
                    return this.contains("osaio");
                }
            }
        }
        return false
    }

    /**
     * Returns the object itself, which gives callers an instance-style accessor.
     */
    val instance: BleHelper get() = this

    // Primary list (printers and plugs) in the osaio app, the camera list otherwise
    fun usesPrimaryProductList(): Boolean = isOsaioApp()

    // 获取支持的产品code列表
    fun getSupportedProductCodes(): List<String> {
        return supportedProductCodes
    }
}
