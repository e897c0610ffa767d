// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

import android.content.Intent
import android.net.Uri

/** Opens the mail app to write to this address; false when there is none. */
fun String.email(subject: String? = null, text: String? = null): Boolean = try {
    startForActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$this")).apply {
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        text?.let { putExtra(Intent.EXTRA_TEXT, it) }
    })
    true
} catch (e: Exception) {
    false
}
