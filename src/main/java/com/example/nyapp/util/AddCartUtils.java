/*
 * Keeps the local shopping cart as rows of the Cart table, keyed by product id, and reports how
 * many rows it holds. Each method fetches the cart DAO again from DBManager's write session using
 * the application context, so nothing is held between calls. addCart merges a quantity into an
 * existing row and then posts "updateShopNum" on the default EventBus; updateCart overwrites a row
 * without posting. delete removes one row by key, and the count and load methods read every row.
 */
package com.example.nyapp.util;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.Cart;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

public class AddCartUtils {

    /**
     * TODO 添加或修改购物车实体类
     * @param productId 购物车商品id
     * @param count 修改数量
     * @param checked 是否选择
     * @param value 未使用
     */
    public static void addCart(int productId, int count, boolean checked, String value) {
        AbstractDao<Cart, Long> cartDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao();
        // The product id, widened to long, is the primary key; a missing product yields a null
        // cart.
        Cart cart = cartDao.load((long)productId);
        // With a stored row whose count is positive, the new count is stored plus added: stored 3
        // and count 2 save 5. A missing row, or one with count 0 or below, is saved with count as
        // given. Either way the checked flag is replaced by the argument.
        if (cart != null && cart.getCount() > 0){
            cartDao.insertOrReplace(new Cart(productId, cart.getCount() + count, checked));
        }else {
            cartDao.insertOrReplace(new Cart(productId, count, checked));
        }

        // 通知刷新购物车数量
        EventBus.getDefault().post("updateShopNum");
    }

    /**
     * TODO 修改购物车实体类
     * @param productId 修改的id
     * @param count 修改数量
     * @param checked 是否勾选
     * @param value 未使用
     */
    public static void updateCart(int productId, int count, boolean checked, String value) {
        AbstractDao<Cart, Long> cartDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao();
        // Unlike addCart, the count is set outright rather than added, and no refresh event is
        // posted.
        cartDao.insertOrReplace(new Cart(productId, count, checked));
    }


    public static void delete(long key){
        AbstractDao<Cart, Long> cartDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao();
        cartDao.deleteByKey(key);
    }


    /**
     * TODO 获取本地购物车数据总数
     */
    public static int getShoppingNum() {
        List<Cart> list = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao().loadAll();
        if (list != null){
            // Counts rows, meaning distinct products, not summed quantities: two products with
            // counts 3 and 5 give 2.
            return list.size();
        }
        return 0;
    }

    /**
     * TODO 获取选标本地购物车数据总数
     */
    public static int getClickShoppingNum() {
        List<Cart> list = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao().loadAll();
        int shoppingNum = 0;
        if (list != null){
            for (Cart cart : list){
                // Only rows whose getIs_Submit is true are counted, again one per row regardless
                // of quantity.
                if (cart.getIs_Submit()){
                    shoppingNum ++;
                }
            }
        }
        return shoppingNum;
    }


    /**
     * TODO 获取本地购物车数据
     * @return 购物车数据
     */
    public static List<Cart> getNativeCartData() {
        return DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getCartDao().loadAll();
    }
}
