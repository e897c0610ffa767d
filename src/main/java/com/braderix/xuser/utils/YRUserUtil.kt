package com.braderix.xuser.utils

import android.util.Base64
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil

object YRUserUtil {
    /**
     * +850 +98 +249 +963 四个国家/地区码
     */
    private val countryCodes = listOf("850", "98", "249", "963")

    /**
     * 判断传入的 countryCode 是否在列表内
     * @param countryCode String 国家/地区码
     * @return Boolean
     */
    fun isListedCountryCode(countryCode: String): Boolean {
        // Exact string match without the "+" prefix, so "850" matches but "+850" does not.
        return countryCodes.contains(countryCode)
    }

    /**
     * 提取 t_id
     * @param token String
     * @return String
     */
    fun extractTokenId(token: String): String {
        // Any failure while decoding or parsing returns the token unchanged.
        try {
            // 检查输入是否有效
            if (token.isEmpty() || !token.contains(".")) {
                return token
            }

            // 分割 token 字符串
            val components = token.split(".")

            // 检查是否有足够的组件
            if (components.isEmpty() || components.size < 2) {
                return token
            }

            // 获取第二个部分 (base64 编码的信息)
            val infoBase64 = components[1]

            // 解码 base64
            val decodedData = Base64.decode(
                infoBase64.replace('-', '+').replace('_', '/').toByteArray(Charsets.UTF_8),
                Base64.DEFAULT
            )

            if (decodedData.isEmpty()) {
                return token
            }

            val inInfoString = String(decodedData, Charsets.UTF_8)

            // 解析 JSON
            val dictionary =
                JsonConvertUtil.convertData<Map<String, Any>>(inInfoString)

            // 返回 t_id
            return DataFormatUtil.parseParamAsString(dictionary, "t_id")
        } catch (_: Exception) {
            return token
        }
    }

    /**
     * 密码处理, 直接返回原密码
     * @param uid String
     * @param password String
     * @return String
     */
    fun normalizePassword(uid: String, password: String): String {
        return password
    }
}
