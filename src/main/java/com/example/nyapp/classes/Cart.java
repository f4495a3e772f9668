/*
 * A cart line keyed by a long Id, with a count and a submit flag, built either empty or with all
 * three values.
 */
package com.example.nyapp.classes;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** greenDAO entity (table "CART", DAO in com.example.nyapp.greendao) and the JSON shape the server uses. */
@Entity
public class Cart {
    /**
     * A primitive long, so an unset Id reads as 0 rather than null.
     */
    @Id
    private long Id;
    private int Count;
    private boolean Is_Submit;

    public Cart() {
    }

    public Cart(long Id, int Count, boolean Is_Submit) {
        this.Id = Id;
        this.Count = Count;
        this.Is_Submit = Is_Submit;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public boolean getIs_Submit() {
        return Is_Submit;
    }

    public void setIs_Submit(boolean Is_Submit) {
        this.Is_Submit = Is_Submit;
    }
}
