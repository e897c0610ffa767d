package com.braderix.yripc.greendao.entity;

/**
 * One row of table DEVICE_INFO_ENTITY: the JSON map (data) of one device id (uuid) for one user.
 */
public class DeviceInfoEntity extends UserUuidDataEntity {
}
