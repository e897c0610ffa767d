package com.dorbevo.common.utils.network;

import android.net.Uri;
import android.text.TextUtils;

/**
 * IPv4 addresses kept as numbers, and server urls split into host and port.
 */
public class IPv4IntTransformer {

    public static class UrlBean {
        public String url;
        public String ip;
        public int port;
        public boolean isEncryption;
    }

    /**
     * 3232235777 (0xC0A80101) gives "192.168.1.1".
     */
    public static String intToIp(long ip) {
        return ((ip >> 24) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
    }

    /**
     * "https://host.example:8443/" gives url "host.example", port 8443 and isEncryption true; without a
     * port https gives 443 and http 80. ip is the host when the host is an IPv4 address. Null for a
     * url without a host.
     */
    public static UrlBean parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        UrlBean bean = new UrlBean();
        bean.url = uri.getHost();
        bean.isEncryption = "https".equalsIgnoreCase(uri.getScheme()) || "wss".equalsIgnoreCase(uri.getScheme());
        bean.port = uri.getPort() > 0 ? uri.getPort() : (bean.isEncryption ? 443 : 80);
        bean.ip = bean.url.matches("\\d{1,3}(\\.\\d{1,3}){3}") ? bean.url : "";
        return bean;
    }
}
