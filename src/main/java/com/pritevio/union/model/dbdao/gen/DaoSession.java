/*
 * Per-session wrapper around the one SearchHistoryEntityDao. The constructor copies that DAO's
 * config from the master's map, gives the copy the requested identity scope and registers the DAO,
 * so generic session calls on SearchHistoryEntity reach it.
 */
package com.pritevio.union.model.dbdao.gen;

import com.pritevio.union.model.entiy.SearchHistoryEntity;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

/**
 * The DAOs of one database session, in the form greenDAO's generator gives.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryEntityDaoConfig;
    private final SearchHistoryEntityDao searchHistoryEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map.
        searchHistoryEntityDaoConfig = daoConfigMap.get(SearchHistoryEntityDao.class).clone();
        searchHistoryEntityDaoConfig.initIdentityScope(type);
        searchHistoryEntityDao = new SearchHistoryEntityDao(searchHistoryEntityDaoConfig, this);
        registerDao(SearchHistoryEntity.class, searchHistoryEntityDao);
    }

    /**
     * Empties the identity-scope cache, so later loads build entities from the rows again.
     */
    public void clear() {
        searchHistoryEntityDaoConfig.clearIdentityScope();
    }

    public SearchHistoryEntityDao getSearchHistoryEntityDao() {
        return searchHistoryEntityDao;
    }
}
