package com.mivizo.yrlink

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.activityList

class AuthActivity : AppCompatActivity() {
    @JvmField
    val logTag = AuthActivity::class.java.simpleName

    override fun onStart() {
        super.onStart()
        val linkUrl = intent.data.toString()
        YRLog.info(logTag, "授权地址：$linkUrl")
        // The pay check runs first, so a pay link becomes a pay event even while YRSkills is open.
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("type=pay")) {
            postPayEvent(linkUrl)
            finish()
            return
        }
        if (linkUrl.startsWith("dorbevo://")) {
            finish()
            return
        }

        if (!TextUtils.isEmpty(linkUrl) && isYrSkillsOpened()) {
            postLinkEvent(linkUrl)
            finish()
        } else {
            openSkillPage(linkUrl)
            finish()
        }
    }

    fun isYrSkillsOpened(): Boolean {
        val activityName = YRMiddleServiceManager.request(
            "yrcx://yrpannelkit/getactivityname",
            emptyMap<String, Any>()
        )
        // A null reply from the panel kit leaves no name to compare, so YRSkills counts as not
        // opened.
        val activityNameNative = activityName.responsed ?: return false
        val expectedActivityName = activityNameNative.toString()
        for (activity in activityList) {
            val activityName = activity.javaClass.name
            // Both the class name and the title must match; an activity of the expected class with
            // another title is skipped.
            if (activityName == expectedActivityName && activity.title == "YRSkills") {
                YRLog.info(logTag, "AuthActivity---YRSkills打开过")
                return true
            }
        }
        return false
    }

    fun postLinkEvent(linkUrl: String) {
        val map = HashMap<String, Any>()
        map["protocol"] = "yrcx://yrskill/postevent"
        map["linkUrl"] = linkUrl
        YRMiddleServiceManager.requestAsync("yrcx://yrrnbridge/postevent", map) {
            YRLog.info(logTag, "postevent  link result $it")
        }
    }

    fun postPayEvent(linkUrl: String) {
        val map = HashMap<String, Any>()
        map["type"] = "pay"
        map["url"] = linkUrl
        YRMiddleServiceManager.requestAsync("yrcx://yrrnbridge/postevent", map) {
            YRLog.info(logTag, "postCloudEvent  link result $it")
        }
    }

    fun openSkillPage(linkUrl: String) {
        val map = HashMap<String, Any?>()
        map["type"] = 2
        map["linkUrl"] = linkUrl
        YRMiddleServiceManager.requestAsync("yrcx://yrskills/openpage", map) {
            // A missing reply or any code other than 1000 only logs the error message, with
            // nothing retried.
            if (it == null || it.code != 1000) {
                YRLog.log(logTag, "${it?.errorMsg}")
            }
        }
    }
}
