package com.braderix.yripc.greendao.entity;

/**
 * One row of table GATEWAY_ENTITY: the JSON map (data) of one device id (uuid) for one user.
 */
public class GatewayEntity extends UserUuidDataEntity {
}
