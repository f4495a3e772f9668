package com.example.nyapp.activity.product;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.main.ShoppingCarActivity;
import com.example.nyapp.util.AddCartUtils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DiscountPackageActivityTest extends CatalogueTest {
    private DiscountPackageActivity activity;
    private RecyclerView list;

    private void open(int productId) {
        activity = start(DiscountPackageActivity.class, new Intent().putExtra("id", productId));
        list = activity.findViewById(R.id.rcy_DiscountPackage);
        waitFor(() -> list.getChildCount() > 0);
    }

    /** J63: the product's packages, priced from their products (370 at 90%). */
    @Test
    public void showsProductPackages() {
        open(1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("除草组合", texts(list, R.id.tv_title).get(0));
        assertEquals("套餐价：￥333.00  原价：￥370.00", texts(list, R.id.tv_discountPackagePrice).get(0));
    }

    /** J64: adding a package puts every one of its products in the cart, merged with what is there, and opens the cart. */
    @Test
    public void addsAllProductsOfPackage() {
        AddCartUtils.addCart(1, 1, true, "");
        open(4);
        tap(list, list.getChildAt(0).findViewById(R.id.btn_addCart));
        assertEquals(List.of("1×3", "4×1", "6×1"), cart());
        assertEquals(ShoppingCarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** J65: the title opens a package's product rows and closes them again; the closed picture strip opens it too. */
    @Test
    public void expandsAndCollapsesPackage() {
        open(1);
        tap(list, list.getChildAt(0).findViewById(R.id.rl_discountPackageTitle));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_paramContent).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.hs_close).getVisibility());
        tap(list, list.getChildAt(0).findViewById(R.id.rl_discountPackageTitle));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_paramContent).getVisibility());
        tap(list, list.getChildAt(0).findViewById(R.id.hs_close));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_paramContent).getVisibility());
    }
}
