package com.dorbevo.sdk.db.entity;

/**
 * The server urls of an account as the old SDK kept them (table SERVER_NODE_ENTITY).
 */
public class ServerNodeEntity {
    public String account;
    public String web;
    public String p2p;
    public String s3;
    public String region;
    public String ss;
    public String ws;
    public String dc;

    public String getAccount() { return account; }
    public String getWeb() { return web; }
    public String getP2p() { return p2p; }
    public String getS3() { return s3; }
    public String getRegion() { return region; }
    public String getSs() { return ss; }
    public String getWs() { return ws; }
    public String getDc() { return dc; }
}
