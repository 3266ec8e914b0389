package com.pritevio.union.model.database;

import android.content.Context;

import com.pritevio.union.model.dbdao.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database; a newer schema is made by dropping and recreating the tables, which
 * hold only search history.
 */
public class GreenDaoOpenHelper extends DaoMaster.OpenHelper {

    public GreenDaoOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
