/*
 * Keeps downloaded JS bundle files paired with a config record in the default MMKV instance, keyed
 * by the bundle's file path and passed through YREncryptHelper on write and on read.
 * saveJsBundleConfig writes that record from download parameters. getJsBundleConfigValue and
 * isLegalJSBundle read it back under the same path key, so a path passes the check only after its
 * config has been saved. getLocalJSBundle resolves a uiid to a folder and hands it to
 * loadJSBundle. loadJSBundle keeps the first bundle that comes from an assets url or passes
 * isLegalJSBundle, and deletes and retries on the rest.
 */
package com.mivizo.yrpannelkit

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRBundleShortVersion
import com.mivizo.base.utils.YRFileManager
import com.mivizo.logger.YRLog
import com.mivizo.yrpannelkit.bean.YRPannelConfigBean
import com.mivizo.yrpannelkit.utils.YREncryptHelper
import com.mivizo.yrpannelkit.utils.YRJSFileManager
import com.dylanc.longan.TAG
import com.tencent.mmkv.MMKV

import java.io.File

object YRPannelKitManager{

    /**
     * 根据配置参数获取jsbundle md5
     */
    fun getJsBundleMd5(jsPathParams: Map<String, Any?>?): String {
        // Two spellings of the key are accepted. When the lowercase key yields an empty string,
        // the camel-case one is read instead, so a map holding only jsbundleMd5 still gives its
        // value. With neither key present, the result is empty.
        var jsbundleMd5 =
            DataFormatUtil.parseString(jsPathParams?.get("jsbundlemd5"))
        if (jsbundleMd5.isEmpty()) {
            jsbundleMd5 = DataFormatUtil.parseString(jsPathParams?.get("jsbundleMd5"))
        }
        return jsbundleMd5
    }

    /**
     * 根据jsBundlePath获取存入mmkv中的配置参数jsBundleConfig的version
     */
    fun getJsBundleConfigValue(jsBundlePath: String): String {
        if (jsBundlePath.isNotEmpty()) {
            val kv = MMKV.defaultMMKV()
            var jsBundleConfig: String?
            try {
                // Any exception while reading or decrypting is logged and ends the call with an
                // empty string, the same result as an empty path.
                jsBundleConfig = kv.decodeString(jsBundlePath).toString()
                //解密jsBundleConfig
                jsBundleConfig = YREncryptHelper.decode(jsBundleConfig)
            } catch (e: Exception) {
                e.printStackTrace()
                YRLog.e(TAG, "mmkv.decodeString error,jsBundlePath = $jsBundlePath")
                return ""
            }

            if (jsBundleConfig == null || jsBundleConfig.isEmpty()) return ""

            // If the decrypted text does not parse into YRPannelConfigBean, or its version is
            // null, the result is an empty string, so callers cannot tell a missing record from a
            // missing version.
            val yrPannelConfigBean =
                JsonConvertUtil.convertData(jsBundleConfig, YRPannelConfigBean::class.java)
            if (yrPannelConfigBean != null) {
                return yrPannelConfigBean.version ?: ""
            }
        }
        return ""
    }

    /**
     * 查询本地JS文件，返回JS bundle
     *
     * @param jsPathParams 查询条件
     */
    fun getLocalJSBundle(jsPathParams: Map<String, Any?>?): String {
        // Any exception from reading the parameters, finding the folder or loading the bundle is
        // logged and turned into an empty string.
        try {
            // 设备uiid
            val deviceUiid = DataFormatUtil.parseString(jsPathParams?.get("uiid"))
            //获取URL信息，可能是相对或者绝对，固件platform url或者本地 asset path
            val url = DataFormatUtil.parseString(jsPathParams?.get("url"))
            // A null folder for the uiid means no local bundle, and the method falls through to an
            // empty string.
            val uiidPath = YRJSFileManager.getJsFile(deviceUiid)
            if (uiidPath != null) {
                return loadJSBundle(uiidPath, url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.e("getLocalJSBundle()", e.toString())
        }
        return ""
    }

    /**
     * 读取JS bundle
     *
     * @param uiidPath 文件夹
     */
    fun loadJSBundle(uiidPath: File, url: String?): String {
        // Each pass takes the folder's current main bundle path and its content. The branches
        // below either return, or delete that file and call again on the same folder, so recursion
        // stops only when the lookup yields no path or a bundle that is kept.
        val mainBundlePath = YRJSFileManager.getBundlePath(uiidPath)
        val bundle = YRJSFileManager.readBundleContent(mainBundlePath)

        when {
            mainBundlePath.isNullOrEmpty() -> {
                return ""
            }
            // An empty or unreadable bundle file is deleted before the retry.
            bundle.isNullOrEmpty() -> {
                YRFileManager.deleteFile(mainBundlePath)

                return loadJSBundle(uiidPath, url)
            }
            url?.contains("assets://") == true -> {
                YRJSFileManager.keepBundle(uiidPath, mainBundlePath)

                return bundle
            }
            // Otherwise the file must match its saved MD5 and platform version. A file that fails
            // is deleted and the folder is searched again.
            isLegalJSBundle(mainBundlePath) -> {
                YRJSFileManager.keepBundle(uiidPath, mainBundlePath)

                return bundle
            }
            else -> {
                YRFileManager.deleteFile(mainBundlePath)

                return loadJSBundle(uiidPath, url)
            }
        }
    }

    /**
     * 判断文件是否存在
     */
    fun isFileExists(path: String): Boolean {
        return File(path).exists()
    }

    /**
     * 判断JS bundle是否合法
     *
     * @param jsBundlePath json bundle 路径
     */
    fun isLegalJSBundle(jsBundlePath: String): Boolean {
        try {
            // The config is looked up with the bundle path itself as the MMKV key, the same key
            // saveJsBundleConfig writes. No record, or an empty decrypted string, means the bundle
            // is not legal.
            var jsBundleConfig = MMKV.defaultMMKV().decodeString(jsBundlePath)
            //解密jsBundleConfig
            jsBundleConfig = jsBundleConfig?.let { YREncryptHelper.decode(it) }
            if (jsBundleConfig == null || jsBundleConfig.isEmpty()) {
                return false
            }
            val yrPannelConfigBean =
                JsonConvertUtil.convertData(jsBundleConfig, YRPannelConfigBean::class.java)
            val jsbundleMd5 = YRFileManager.getFileMD5(jsBundlePath)
            // 校验文件md5
            YRLog.d("YRPannelKitManager", "INTENT_KEY_MD5，jsbundleMd5=$jsbundleMd5")
            // The file's computed MD5 must equal the jsBundleMd5 saved with its config.
            if (jsbundleMd5 == yrPannelConfigBean?.jsBundleMd5) {
                // 校验版本是否兼容，判断jsbundle中编译的时候的platform版本和固件中的platform版本
                val apVersion = YRBundleShortVersion.apVersion
                if (apVersion != null && yrPannelConfigBean?.appPlatformVersion != null) {
                    // The current apVersion is compared with the platform version the bundle was
                    // saved with. Any result other than -1 accepts the bundle, and a null on
                    // either side rejects it.
                    if (YRBundleShortVersion.compareVersion(
                            apVersion,
                            yrPannelConfigBean.appPlatformVersion!!
                        ) != -1
                    ) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.e("isLegalJSBundle", e.toString())
            return false
        }
        // Every path that misses a check falls through to false.
        return false
    }

    /**
     * 判断版本是否兼容
     */
    fun isVersionCompatible(jsBundleVersion: String, version: String?): Boolean {
        // Both strings must be non-empty. Then, as in isLegalJSBundle, any compareVersion result
        // other than -1 counts as compatible.
        return if (jsBundleVersion.isNotEmpty() && !version.isNullOrEmpty()) {
            YRBundleShortVersion.compareVersion(
                jsBundleVersion,
                version
            ) != -1
        } else {
            false
        }
    }

    /**
     * 保存JS bundle配置信息到mmkv
     *
     * @param downJsPath 下载JS bundle 路径
     * @param params     jsbundle 配置信息
     */
    fun saveJsBundleConfig(downJsPath: String, params: Map<String, Any?>?) {

        // Each field is read from the download parameters, and the MD5 goes through getJsBundleMd5
        // so both key spellings work.
        val yrPannelConfigBean = YRPannelConfigBean()
        yrPannelConfigBean.uiid = DataFormatUtil.parseString(params?.get("uiid"))
        yrPannelConfigBean.version = DataFormatUtil.parseString(params?.get("version"))
        yrPannelConfigBean.jsBundleMd5 = getJsBundleMd5(params)
        yrPannelConfigBean.url = DataFormatUtil.parseString(params?.get("url"))
        yrPannelConfigBean.appPlatformVersion = DataFormatUtil.parseString(params?.get("appPlatformVersion"))

        var jsonStr: String = JsonConvertUtil.convertToJson(yrPannelConfigBean) ?: ""

        //加密jsonStr
        jsonStr = YREncryptHelper.encode(jsonStr)

        // The record is stored under downJsPath, which isLegalJSBundle and getJsBundleConfigValue
        // later use as their key. This must therefore be called with the same path the bundle file
        // is saved at.
        MMKV.defaultMMKV().encode(downJsPath, jsonStr)
    }

}
