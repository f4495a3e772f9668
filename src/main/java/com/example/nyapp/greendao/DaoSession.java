/*
 * Holds one UserDao and one CartDao for a database, each built on its own copy of the master's
 * config so that its identity cache belongs to this session alone. clear empties both caches and
 * leaves the stored rows untouched.
 */
package com.example.nyapp.greendao;

import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig userDaoConfig;
    private final DaoConfig cartDaoConfig;
    private final UserDao userDao;
    private final CartDao cartDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned before initIdentityScope, so sessions created from the same master never share
        // one cache.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);
        cartDaoConfig = daoConfigMap.get(CartDao.class).clone();
        cartDaoConfig.initIdentityScope(type);
        userDao = new UserDao(userDaoConfig, this);
        cartDao = new CartDao(cartDaoConfig, this);
        registerDao(User.class, userDao);
        registerDao(Cart.class, cartDao);
    }

    /**
     * Only the in-memory caches are emptied; later loads read the rows again from the database.
     */
    public void clear() {
        userDaoConfig.clearIdentityScope();
        cartDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public CartDao getCartDao() {
        return cartDao;
    }
}
