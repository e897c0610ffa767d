/*
 * Holds one DAO per table for a single session. The constructor clones each DAO config from the
 * master's map and sets that clone's identity scope. It then builds the DAOs and registers each
 * one under its entity class. All three DAOs live for the life of the session.
 */
package com.braderix.yripc.greendao.dao;

import com.braderix.yripc.greendao.entity.DeviceInfoEntity;
import com.braderix.yripc.greendao.entity.GatewayEntity;
import com.braderix.yripc.greendao.entity.SettingInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database (greenDAO, written as its generator would).
 */
public class DaoSession extends AbstractDaoSession {

    private final DeviceInfoEntityDao deviceInfoEntityDao;
    private final GatewayEntityDao gatewayEntityDao;
    private final SettingInfoEntityDao settingInfoEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own identity scope, so entity caches are not shared with
        // other sessions from the same master.
        DaoConfig deviceInfoEntityDaoConfig = daoConfigMap.get(DeviceInfoEntityDao.class).clone();
        // With IdentityScopeType.None, no entity cache is kept for this DAO.
        deviceInfoEntityDaoConfig.initIdentityScope(type);
        DaoConfig gatewayEntityDaoConfig = daoConfigMap.get(GatewayEntityDao.class).clone();
        gatewayEntityDaoConfig.initIdentityScope(type);
        DaoConfig settingInfoEntityDaoConfig = daoConfigMap.get(SettingInfoEntityDao.class).clone();
        settingInfoEntityDaoConfig.initIdentityScope(type);

        deviceInfoEntityDao = new DeviceInfoEntityDao(deviceInfoEntityDaoConfig, this);
        gatewayEntityDao = new GatewayEntityDao(gatewayEntityDaoConfig, this);
        settingInfoEntityDao = new SettingInfoEntityDao(settingInfoEntityDaoConfig, this);

        // Maps each entity class to its DAO, so AbstractDaoSession's generic insert and load calls
        // can find the right DAO.
        registerDao(DeviceInfoEntity.class, deviceInfoEntityDao);
        registerDao(GatewayEntity.class, gatewayEntityDao);
        registerDao(SettingInfoEntity.class, settingInfoEntityDao);
    }

    /**
     * Each getter returns the same instance for as long as the session lives.
     */
    public DeviceInfoEntityDao getDeviceInfoEntityDao() {
        return deviceInfoEntityDao;
    }

    public GatewayEntityDao getGatewayEntityDao() {
        return gatewayEntityDao;
    }

    public SettingInfoEntityDao getSettingInfoEntityDao() {
        return settingInfoEntityDao;
    }
}
