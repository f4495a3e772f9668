/*
 * Maps User entities to the USER table for greenDAO. The Properties ordinals fix the column order.
 * bindValues copies an entity into a prepared statement at index ordinal+1, skipping null strings
 * and a null id. readEntity copies a cursor row back starting at an offset, turning SQL NULL into
 * Java null for the text columns and the id. When the id is null on insert, SQLite assigns the
 * rowid and updateKeyAfterInsert writes it back into the entity.
 */
package com.example.nyapp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.nyapp.classes.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER"; the key is the server's user Id. */
public class UserDao extends AbstractDao<User, Long> {
    public static final String TABLENAME = "USER";

    /** Properties of entity User (read by DaoConfig through reflection). */
    public static class Properties {
        /**
         * A boxed Long, unlike the primitive cart id, so a User can exist before it has a key and
         * hasKey can return false.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property User_Name = new Property(1, String.class, "User_Name", false, "USER__NAME");
        public final static Property User_Pwd = new Property(2, String.class, "User_Pwd", false, "USER__PWD");
        public final static Property Mobile = new Property(3, String.class, "Mobile", false, "MOBILE");
        /**
         * The int properties from here on map to NOT NULL columns and are always bound, so every
         * int field is stored as a number, never as NULL.
         */
        public final static Property Pro_Visible_Set = new Property(4, int.class, "Pro_Visible_Set", false, "PRO__VISIBLE__SET");
        public final static Property Province_Id = new Property(5, int.class, "Province_Id", false, "PROVINCE__ID");
        public final static Property Province_Name = new Property(6, String.class, "Province_Name", false, "PROVINCE__NAME");
        public final static Property City_Id = new Property(7, int.class, "City_Id", false, "CITY__ID");
        public final static Property City_Name = new Property(8, String.class, "City_Name", false, "CITY__NAME");
        public final static Property County_Id = new Property(9, int.class, "County_Id", false, "COUNTY__ID");
        public final static Property County_Name = new Property(10, String.class, "County_Name", false, "COUNTY__NAME");
        public final static Property Town_Id = new Property(11, int.class, "Town_Id", false, "TOWN__ID");
        public final static Property Town_Name = new Property(12, String.class, "Town_Name", false, "TOWN__NAME");
        public final static Property Village_Id = new Property(13, int.class, "Village_Id", false, "VILLAGE__ID");
        public final static Property Village_Name = new Property(14, String.class, "Village_Name", false, "VILLAGE__NAME");
        /**
         * Ordinal 15 is the last column: bindValues uses index 16 for it and readEntity reads
         * offset+15. A new property must continue from these numbers in the table definition,
         * bindValues and readEntity alike.
         */
        public final static Property Area_Name = new Property(15, String.class, "Area_Name", false, "AREA__NAME");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id has no NOT NULL, so an insert with a null id lets SQLite choose the rowid. Text
        // columns accept NULL and int columns do not, which matches the fields bindValues may
        // leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"USER__NAME\" TEXT ," +
                "\"USER__PWD\" TEXT ," +
                "\"MOBILE\" TEXT ," +
                "\"PRO__VISIBLE__SET\" INTEGER NOT NULL ," +
                "\"PROVINCE__ID\" INTEGER NOT NULL ," +
                "\"PROVINCE__NAME\" TEXT ," +
                "\"CITY__ID\" INTEGER NOT NULL ," +
                "\"CITY__NAME\" TEXT ," +
                "\"COUNTY__ID\" INTEGER NOT NULL ," +
                "\"COUNTY__NAME\" TEXT ," +
                "\"TOWN__ID\" INTEGER NOT NULL ," +
                "\"TOWN__NAME\" TEXT ," +
                "\"VILLAGE__ID\" INTEGER NOT NULL ," +
                "\"VILLAGE__NAME\" TEXT ," +
                "\"AREA__NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Cleared first because prepared statements are reused. A null field skips its bind, and
        // without clearing it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so NULL goes into the INTEGER PRIMARY KEY column and
        // SQLite generates the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userName = entity.getUser_Name();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        String userPwd = entity.getUser_Pwd();
        if (userPwd != null) {
            stmt.bindString(3, userPwd);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
        // Int fields are bound without a null check, since their columns are NOT NULL.
        stmt.bindLong(5, entity.getPro_Visible_Set());
        stmt.bindLong(6, entity.getProvince_Id());
        String provinceName = entity.getProvince_Name();
        if (provinceName != null) {
            stmt.bindString(7, provinceName);
        }
        stmt.bindLong(8, entity.getCity_Id());
        String cityName = entity.getCity_Name();
        if (cityName != null) {
            stmt.bindString(9, cityName);
        }
        stmt.bindLong(10, entity.getCounty_Id());
        String countyName = entity.getCounty_Name();
        if (countyName != null) {
            stmt.bindString(11, countyName);
        }
        stmt.bindLong(12, entity.getTown_Id());
        String townName = entity.getTown_Name();
        if (townName != null) {
            stmt.bindString(13, townName);
        }
        stmt.bindLong(14, entity.getVillage_Id());
        String villageName = entity.getVillage_Name();
        if (villageName != null) {
            stmt.bindString(15, villageName);
        }
        String areaName = entity.getArea_Name();
        if (areaName != null) {
            stmt.bindString(16, areaName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first because getLong may turn a NULL into 0, which is a different key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        // Delegates so the column mapping lives in one method; a newly created User gets every
        // field from the row.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Each column index is the ordinal plus offset. With offset 0, the id comes from column 0
        // and Area_Name from column 15. With offset 4, they move to columns 4 and 19.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUser_Name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_Pwd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Int columns are read without isNull checks, since the table declares them NOT NULL.
        entity.setPro_Visible_Set(cursor.getInt(offset + 4));
        entity.setProvince_Id(cursor.getInt(offset + 5));
        entity.setProvince_Name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity_Id(cursor.getInt(offset + 7));
        entity.setCity_Name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCounty_Id(cursor.getInt(offset + 9));
        entity.setCounty_Name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTown_Id(cursor.getInt(offset + 11));
        entity.setTown_Name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVillage_Id(cursor.getInt(offset + 13));
        entity.setVillage_Name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setArea_Name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so later updates and deletes can find
        // the row. When an id was bound, the rowid equals it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // True once an id has been set or copied back after an insert; an unsaved User with no id
        // returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
