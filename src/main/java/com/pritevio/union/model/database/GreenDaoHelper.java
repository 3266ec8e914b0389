/*
 * Process-wide greenDAO access point: initDatabase opens a writable SQLite database through
 * GreenDaoOpenHelper and keeps one DaoSession, which the search-history methods use. The generic
 * save, query and delete methods only forward to whatever AbstractDao the caller passes. The
 * search-history methods go through mDaoSession, so initDatabase must run before them or the
 * session is still null.
 */
package com.pritevio.union.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pritevio.union.model.dbdao.gen.DaoMaster;
import com.pritevio.union.model.dbdao.gen.DaoSession;
import com.pritevio.union.model.dbdao.gen.SearchHistoryEntityDao;
import com.pritevio.union.model.entiy.SearchHistoryEntity;

import app.helper.DebugUtils;
import app.util.DataFormatUtils;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class GreenDaoHelper {
    public static GreenDaoHelper mInstance;
    public DaoSession mDaoSession;

    /**
     * Computed once per instance by passing the build type through DataFormatUtils.encode; the
     * result is used as the database name.
     */
    public final String DB_NAME = DataFormatUtils.encode(DebugUtils.getBuildType());

    public static GreenDaoHelper getInstance() {
        if (mInstance == null) {
            synchronized (GreenDaoHelper.class) {
                // Checked again inside the lock so two threads that both saw null do not each
                // create an instance.
                if (mInstance == null) {
                    mInstance = new GreenDaoHelper();
                }
            }
        }
        return mInstance;
    }

    public void initDatabase(Context context) {
        // Each call builds a new open helper and replaces mDaoSession with a session on the newly
        // opened database.
        GreenDaoOpenHelper helper = new GreenDaoOpenHelper(context, DB_NAME);
        SQLiteDatabase database = helper.getWritableDatabase();
        mDaoSession = new DaoMaster(database).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }


    //同步保存
    public void save(AbstractDao dao, Object entity) {
        dao.save(entity);
    }

    //插入或替换
    public void insertOrReplace(AbstractDao dao, Object entity) {
        dao.insertOrReplace(entity);
    }

    //查询
    public <T> T getEntity(AbstractDao dao, WhereCondition cond, WhereCondition... condMore) {
       // unique() returns null when nothing matches and throws a DaoException when more than one
       // row matches; the cast to T is unchecked, so a wrong T fails only where the caller uses
       // the result.
       return  (T)dao.queryBuilder().where(cond,condMore).build().unique();
    }

    //查询
    public  <T> List<T> getEntityList(AbstractDao dao, WhereCondition cond, WhereCondition... condMore) {
       // The conditions are joined with AND; no match gives an empty list.
       return  dao.queryBuilder().where(cond,condMore).build().list();
    }

    //删除
    public void delEntity(AbstractDao dao, Object entity) {
        dao.delete(entity);
    }

    //删除
    public void delEntityByKey(AbstractDao dao, Object key) {
        dao.deleteByKey(key);
    }

    //===========================搜索记录========================================

    public void setSearchData(List<SearchHistoryEntity> list){
        // The old history is cleared first, so the table ends up holding exactly the given list;
        // an empty list leaves it empty.
        deleteSearchData();
        mDaoSession.getSearchHistoryEntityDao().insertOrReplaceInTx(list);
    }

    public List<SearchHistoryEntity> getSearchData(){
        QueryBuilder<SearchHistoryEntity> queryBuilder = mDaoSession.getSearchHistoryEntityDao().queryBuilder();
            // Rows come back with the highest Id first.
            return queryBuilder.orderDesc(SearchHistoryEntityDao.Properties.Id).list();
    }

    public void deleteSearchData() {
        mDaoSession.getSearchHistoryEntityDao().deleteAll();
    }
}
