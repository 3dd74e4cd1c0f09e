/*
 * Groups one DAO per entity type for a single session over a shared database. The constructor
 * takes the master's config map and clones each table's config, so identity scopes belong to this
 * session alone. It then sets up each scope with the given type, builds the DAOs from those clones
 * and registers them by entity class. That registration lets the base session route generic entity
 * calls to the right DAO. clear() empties every clone's identity scope without touching stored
 * rows, and the getters return the DAOs built once in the constructor.
 */
package com.pelvatix.supplychain.base.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs; each clone carries this session's identity
     * scope.
     */
    private final DaoConfig foodInfoBeanDaoConfig;
    private final DaoConfig logEventBeanDaoConfig;
    private final DaoConfig logPageBeanDaoConfig;
    private final DaoConfig rightBeanDaoConfig;
    private final DaoConfig sceneModelDaoConfig;
    private final DaoConfig shopBeanDaoConfig;
    private final DaoConfig shoppingCartBeanDaoConfig;
    private final DaoConfig todoBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;

    /**
     * Final and built once, so every caller of a getter shares the same DAO instance.
     */
    private final FoodInfoBeanDao foodInfoBeanDao;
    private final LogEventBeanDao logEventBeanDao;
    private final LogPageBeanDao logPageBeanDao;
    private final RightBeanDao rightBeanDao;
    private final SceneModelDao sceneModelDao;
    private final ShopBeanDao shopBeanDao;
    private final ShoppingCartBeanDao shoppingCartBeanDao;
    private final TodoBeanDao todoBeanDao;
    private final UserBeanDao userBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the nine DAO classes, or the matching get below
     * returns null and the clone call throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's config, which other sessions
        // also clone.
        foodInfoBeanDaoConfig = daoConfigMap.get(FoodInfoBeanDao.class).clone();
        // Sets up the scope before the DAOs below are built, so each DAO is created from a config
        // whose identity scope is already in place.
        foodInfoBeanDaoConfig.initIdentityScope(type);

        logEventBeanDaoConfig = daoConfigMap.get(LogEventBeanDao.class).clone();
        logEventBeanDaoConfig.initIdentityScope(type);

        logPageBeanDaoConfig = daoConfigMap.get(LogPageBeanDao.class).clone();
        logPageBeanDaoConfig.initIdentityScope(type);

        rightBeanDaoConfig = daoConfigMap.get(RightBeanDao.class).clone();
        rightBeanDaoConfig.initIdentityScope(type);

        sceneModelDaoConfig = daoConfigMap.get(SceneModelDao.class).clone();
        sceneModelDaoConfig.initIdentityScope(type);

        shopBeanDaoConfig = daoConfigMap.get(ShopBeanDao.class).clone();
        shopBeanDaoConfig.initIdentityScope(type);

        shoppingCartBeanDaoConfig = daoConfigMap.get(ShoppingCartBeanDao.class).clone();
        shoppingCartBeanDaoConfig.initIdentityScope(type);

        todoBeanDaoConfig = daoConfigMap.get(TodoBeanDao.class).clone();
        todoBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        // Passing this links each DAO back to its owning session.
        foodInfoBeanDao = new FoodInfoBeanDao(foodInfoBeanDaoConfig, this);
        logEventBeanDao = new LogEventBeanDao(logEventBeanDaoConfig, this);
        logPageBeanDao = new LogPageBeanDao(logPageBeanDaoConfig, this);
        rightBeanDao = new RightBeanDao(rightBeanDaoConfig, this);
        sceneModelDao = new SceneModelDao(sceneModelDaoConfig, this);
        shopBeanDao = new ShopBeanDao(shopBeanDaoConfig, this);
        shoppingCartBeanDao = new ShoppingCartBeanDao(shoppingCartBeanDaoConfig, this);
        todoBeanDao = new TodoBeanDao(todoBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // Keyed by entity class, so the base session can find the DAO for an object from its
        // runtime class.
        registerDao(FoodInfoBean.class, foodInfoBeanDao);
        registerDao(LogEventBean.class, logEventBeanDao);
        registerDao(LogPageBean.class, logPageBeanDao);
        registerDao(RightBean.class, rightBeanDao);
        registerDao(SceneModel.class, sceneModelDao);
        registerDao(ShopBean.class, shopBeanDao);
        registerDao(ShoppingCartBean.class, shoppingCartBeanDao);
        registerDao(TodoBean.class, todoBeanDao);
        registerDao(UserBean.class, userBeanDao);
    }
    
    /**
     * Drops cached entities in all nine scopes so later loads read fresh from the database; rows
     * themselves are not deleted.
     */
    public void clear() {
        foodInfoBeanDaoConfig.clearIdentityScope();
        logEventBeanDaoConfig.clearIdentityScope();
        logPageBeanDaoConfig.clearIdentityScope();
        rightBeanDaoConfig.clearIdentityScope();
        sceneModelDaoConfig.clearIdentityScope();
        shopBeanDaoConfig.clearIdentityScope();
        shoppingCartBeanDaoConfig.clearIdentityScope();
        todoBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    public FoodInfoBeanDao getFoodInfoBeanDao() {
        return foodInfoBeanDao;
    }

    public LogEventBeanDao getLogEventBeanDao() {
        return logEventBeanDao;
    }

    public LogPageBeanDao getLogPageBeanDao() {
        return logPageBeanDao;
    }

    public RightBeanDao getRightBeanDao() {
        return rightBeanDao;
    }

    public SceneModelDao getSceneModelDao() {
        return sceneModelDao;
    }

    public ShopBeanDao getShopBeanDao() {
        return shopBeanDao;
    }

    public ShoppingCartBeanDao getShoppingCartBeanDao() {
        return shoppingCartBeanDao;
    }

    public TodoBeanDao getTodoBeanDao() {
        return todoBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
