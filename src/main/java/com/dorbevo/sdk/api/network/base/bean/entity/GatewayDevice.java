package com.dorbevo.sdk.api.network.base.bean.entity;

/**
 * A gateway (hub) with its child devices (getChild), from device/level-list.
 */
public class GatewayDevice extends BindDevice {
}
