// Stands in for com.ihsanbal:LoggingInterceptor (repackaged in the API SDK): how much is logged.
package com.mivizo.apisdk.httpclient.ihsanbal.logging

enum class Level {
    NONE, BASIC, HEADERS, BODY
}
