/*
 * Contract for invoices: the list screen receives its orders through View, and DetailView, the
 * request screen, is called back only after a successful submission.
 */
package com.example.nyapp.activity.invoice;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.MyReceiptBean;

import java.util.List;

public interface InvoiceContract {

    interface Presenter {

        void getInvoiceListData();

        void submitInvoice();
    }

    interface View extends BaseView {

        void setInvoiceListData(List<MyReceiptBean.DataBean> list);
    }

    interface DetailView extends BaseView {

        void submitInvoiceResult();
    }
}
