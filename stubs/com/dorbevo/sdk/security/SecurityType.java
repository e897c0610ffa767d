// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): its cipher kinds.
package com.dorbevo.sdk.security;

public enum SecurityType {
    SECURITY_TYPE_TWOFISH
}
