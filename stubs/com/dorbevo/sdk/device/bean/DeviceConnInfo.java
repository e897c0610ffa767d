// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): a plain in-memory bean.
package com.dorbevo.sdk.device.bean;

/** How to reach one device (or a hub and its sub-devices) over P2P. */
public class DeviceConnInfo {
    private String uuid;
    private String sub1UUID;
    private String sub2UUID;
    private String sub3UUID;
    private String sub4UUID;
    private String secret;
    private String userName;
    private String hbServer;
    private int hbPort;
    private ConnType connType = ConnType.CONN_TYPE_IPC;
    private int modeType;
    private String cmdConfig;
    private int relayDelayMs;
    private int isTryP2pRelaySimultaneously;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getSub1UUID() { return sub1UUID; }
    public void setSub1UUID(String sub1UUID) { this.sub1UUID = sub1UUID; }

    public String getSub2UUID() { return sub2UUID; }
    public void setSub2UUID(String sub2UUID) { this.sub2UUID = sub2UUID; }

    public String getSub3UUID() { return sub3UUID; }
    public void setSub3UUID(String sub3UUID) { this.sub3UUID = sub3UUID; }

    public String getSub4UUID() { return sub4UUID; }
    public void setSub4UUID(String sub4UUID) { this.sub4UUID = sub4UUID; }

    public String getSecret() { return secret; }
    public void setSecret(String secret) { this.secret = secret; }

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }

    public String getHbServer() { return hbServer; }
    public void setHbServer(String hbServer) { this.hbServer = hbServer; }

    public int getHbPort() { return hbPort; }
    public void setHbPort(int hbPort) { this.hbPort = hbPort; }

    public ConnType getConnType() { return connType; }
    public void setConnType(ConnType connType) { this.connType = connType; }

    public int getModeType() { return modeType; }
    public void setModeType(int modeType) { this.modeType = modeType; }

    public String getCmdConfig() { return cmdConfig; }
    public void setCmdConfig(String cmdConfig) { this.cmdConfig = cmdConfig; }

    public int getRelayDelayMs() { return relayDelayMs; }
    public void setRelayDelayMs(int relayDelayMs) { this.relayDelayMs = relayDelayMs; }

    /** 1 = try P2P and relay at the same time (devices before firmware 4.3.18). */
    public int getIsTryP2pRelaySimultaneously() { return isTryP2pRelaySimultaneously; }
    public void setIsTryP2pRelaySimultaneously(int v) { isTryP2pRelaySimultaneously = v; }
}
