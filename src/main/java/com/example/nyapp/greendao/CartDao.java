/*
 * Maps Cart entities to the CART table for greenDAO. The Properties ordinals fix the column order.
 * bindValues writes an entity into a prepared statement in that order, and the readEntity methods
 * rebuild one from a cursor row starting at a given offset. The key is a primitive long that is
 * always bound on insert, and the boolean flag is stored as 0 or 1.
 */
package com.example.nyapp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.nyapp.classes.Cart;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CART"; the key is the product id. */
public class CartDao extends AbstractDao<Cart, Long> {
    public static final String TABLENAME = "CART";

    /** Properties of entity Cart (read by DaoConfig through reflection). */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property Count = new Property(1, int.class, "Count", false, "COUNT");
        /**
         * The column name doubles the underscore of the property name, so any hand-written SQL
         * must use IS__SUBMIT.
         */
        public final static Property Is_Submit = new Property(2, boolean.class, "Is_Submit", false, "IS__SUBMIT");
    }

    public CartDao(DaoConfig config) {
        super(config);
    }

    public CartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All three columns are NOT NULL, and _id is INTEGER PRIMARY KEY, which makes it the
        // SQLite rowid. A plain insert with an id that is already present fails on the primary
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"CART\" (\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"COUNT\" INTEGER NOT NULL ,\"IS__SUBMIT\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cart entity) {
        // Cleared first because prepared statements are reused. Indexes 1 to 3 equal each
        // property's ordinal plus one.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCount());
        // true is written as 1 and false as 0, and readEntity turns any non-zero value back into
        // true.
        stmt.bindLong(3, entity.getIs_Submit() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cart entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public Cart readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset+1 and offset+2, so a query that places the CART
        // columns later only needs a different offset.
        return new Cart(cursor.getLong(offset), cursor.getInt(offset + 1), cursor.getShort(offset + 2) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, Cart entity, int offset) {
        entity.setId(cursor.getLong(offset));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setIs_Submit(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Cart entity, long rowId) {
        // Because _id is the rowid, the rowid SQLite returns equals the id that was bound, so this
        // assignment leaves the id unchanged.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Cart entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Cart entity) {
        // Always throws. With a primitive long id there is no absent-key state to report, so
        // greenDAO operations that call hasKey cannot be used with Cart.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
