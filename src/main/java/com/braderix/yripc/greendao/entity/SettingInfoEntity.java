package com.braderix.yripc.greendao.entity;

/**
 * One row of table SETTING_INFO_ENTITY: the JSON map (data) of one device id (uuid) for one user.
 */
public class SettingInfoEntity extends UserUuidDataEntity {
}
