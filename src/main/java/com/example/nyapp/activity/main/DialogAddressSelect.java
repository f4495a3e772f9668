/*
 * Runs a bottom dialog that walks the user down an address hierarchy, fetching each level's
 * children from the address service by parent id. A horizontal tab strip (TitleListAdapter) shows
 * the path chosen so far, ending in a placeholder tab while a level is still open.
 * AddressListAdapter lists the candidates for that level. Both adapters edit the dialog's shared
 * titleList and currentIndex: picking a candidate replaces the placeholder and loads the next
 * level, and tapping a tab cuts the path back to that tab. Once a fourth level is picked, the full
 * path goes to the AddressCallBack, if one was given, and the dialog closes.
 */
package com.example.nyapp.activity.main;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class DialogAddressSelect extends BaseBottomDialog {

    private TitleListAdapter mTitleListAdapter;
    private AddressListAdapter mAddressListAdapter;
    @BindView(R.id.recyclerviewSelectAddress)
    RecyclerView recyclerviewSelectAddress;
    @BindView(R.id.ivDeleteAddress)
    ImageView ivDeleteAddress;
    @BindView(R.id.recyclerviewSelectList)
    RecyclerView recyclerviewSelectList;

    /**
     * Position of the row last picked at each level, written by the row click according to
     * currentIndex.
     */
    private int proIndex = 0;
    private int cityIndex = 0;
    private int coutryIndex = 0;
    private int streetIndex = 0;
    /**
     * Tab currently highlighted, kept in step with TitleListAdapter.index by setIndex; 0 is the
     * first level.
     */
    private int currentIndex = 0;

    /**
     * The chosen path: picked beans in level order, followed by mDefaultTitleBean while a level is
     * open; the row click never lets it grow past four entries.
     */
    private List<AddressBean.DataBean> titleList = new ArrayList<>();
    /**
     * Placeholder tab; the same instance is re-added each time a level opens.
     */
    private AddressBean.DataBean mDefaultTitleBean = new AddressBean.DataBean();
    private AddressCallBack mAddressCallBack;
    /**
     * Receives titleList itself, not a copy, once the fourth level is picked.
     */
    public interface AddressCallBack{
        void callBack(List<AddressBean.DataBean> list);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_selctor_address;
    }


    /**
     * The top level (parent id 1) is fetched once the list exists (bindView).
     */
    public DialogAddressSelect(List<String> options1Items, List<List<String>> options2Items,
                               List<List<List<String>>> options3Items, AddressCallBack mAddressCallBack) {
        // The row click compares against this name to tell the open placeholder tab from a picked
        // one.
        mDefaultTitleBean.setName("请选择");
        mDefaultTitleBean.setId(9999);
        this.mAddressCallBack = mAddressCallBack;
    }

    /**
     * Cuts the path back to the tapped tab: entries from index on are removed, the placeholder is
     * appended and highlighted, and the children of the entry before it are fetched (parent id 1
     * for the first tab). E.g. with [province, city, county, placeholder], tapping tab 1 leaves
     * [province, placeholder] and reloads that province's cities.
     */
    private void setDataByIndex(int index) {
        // Clearing through the subList view edits titleList itself, so the size checks in the row
        // click see the shorter path.
        titleList.subList(index,titleList.size()).clear();
        if(index==0){
            titleList.add(mDefaultTitleBean);
            // The adapter copies the list into its own, so it has to be refreshed after every
            // change to titleList.
            mTitleListAdapter.setsListsData(titleList);
            mTitleListAdapter.setIndex(0);
            getProAddress(1);
        }else{
            AddressBean.DataBean parentBean = titleList.get(index - 1);
            titleList.add(mDefaultTitleBean);
            mTitleListAdapter.setsListsData(titleList);
            mTitleListAdapter.setIndex(titleList.size()-1);
            getProAddress(parentBean.getId());
        }

    }

    @Override
    public void bindView(View v) {

        mTitleListAdapter = new TitleListAdapter();
        recyclerviewSelectAddress.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerviewSelectAddress.setAdapter(mTitleListAdapter);
        // The path starts as the lone placeholder, so the first row click takes the one-entry
        // branch.
        titleList.add(mDefaultTitleBean);
        mTitleListAdapter.setsListsData(titleList);

        mAddressListAdapter = new AddressListAdapter();
        recyclerviewSelectList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewSelectList.setAdapter(mAddressListAdapter);

        ivDeleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by the icon skips the callback entirely.
                dismiss();
            }
        });
        getProAddress(1);
    }

    /**
     * Requests the children of parentId and, when the parsed reply's result flag is true, replaces
     * the candidate list with its data. A false flag or a null body leaves the old candidates on
     * screen; a network error only shows the toast.
     */
    public void getProAddress(int parentId) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("parentId", String.valueOf(parentId));
        MyOkHttpUtils.getData(UrlContact.getAddressUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        if (response != null) {
                            AddressBean listBean = GsonUtils.getInstance().fromJson(response, AddressBean.class);
                            if (listBean.isResult()) {
                                List<AddressBean.DataBean> proData = listBean.getData();
                                mAddressListAdapter.setsListsData(proData);
                                mAddressListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Tab strip for the chosen path; index marks the highlighted tab, and a tap on any tab passes
     * its position to setDataByIndex.
     */
    public class TitleListAdapter extends BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder> {

        private ArrayList<AddressBean.DataBean> sLists = new ArrayList<>();
        private int index=0;
        public TitleListAdapter() {
            super(R.layout.item_address_title_select);
        }

        /**
         * Also sets the dialog's currentIndex, which decides which level's position the next row
         * pick is stored in, then redraws every tab.
         */
        public void setIndex(int index) {
            currentIndex = index;
            this.index = index;
            notifyDataSetChanged();
        }

        /**
         * Copies lists into sLists before replaceData, so later edits to the caller's list appear
         * only after another call; null or empty leaves the strip empty.
         */
        public void setsListsData(List<AddressBean.DataBean> lists) {
            if (sLists == null) {
                sLists = new ArrayList<>();
            }
            sLists.clear();
            if (lists != null && lists.size() > 0) {
                sLists.addAll(lists);
            }
            replaceData(sLists);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, final AddressBean.DataBean listBean) {
            TextView tvTitle = helper.getView(R.id.tvTitle);
            helper.setText(R.id.tvTitle, listBean.getName());
            final View viewLine = helper.getView(R.id.viewLine);
            final int position = helper.getLayoutPosition();
            // Only the tab at index gets the underline and highlight colour; the others hide the
            // line but keep its space (INVISIBLE).
            if(index==position){
                viewLine.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(Color.parseColor("#DA0000"));
            }else{
                viewLine.setVisibility(View.INVISIBLE);
                tvTitle.setTextColor(Color.parseColor("#333333"));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDataByIndex(position);
                }
            });
        }
    }

    /**
     * Candidate list for the open level; tapping a row extends the path.
     */
    public class AddressListAdapter extends BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder> {

        private ArrayList<AddressBean.DataBean> sLists = new ArrayList<>();
        public AddressListAdapter() {
            super(R.layout.item_address_select);
        }

        /**
         * Same copy-then-replace rule as the tab adapter.
         */
        public void setsListsData(List<AddressBean.DataBean> lists) {
            if (sLists == null) {
                sLists = new ArrayList<>();
            }
            sLists.clear();
            if (lists != null && lists.size() > 0) {
                sLists.addAll(lists);
            }
            replaceData(sLists);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, final AddressBean.DataBean listBean) {
            LinearLayout linAddressSelect =  helper.getView(R.id.linAddressSelect);
            helper.setText(R.id.tvAddressName, listBean.getName());
            final int position = helper.getLayoutPosition();
            linAddressSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is stored under the level whose tab is highlighted; a
                    // currentIndex above 3 stores nothing.
                    if(currentIndex==0){
                        proIndex = position;
                    }else if(currentIndex==1){
                        cityIndex = position;
                    }else if(currentIndex==2){
                        coutryIndex = position;
                    }else if(currentIndex==3){
                        streetIndex = position;
                    }
                    // Up to four levels: province, city, county, street
                    if(titleList.size()<=4){
                        // Four entries is the last level: a trailing placeholder is swapped for
                        // the pick, then the whole path is handed on. E.g. [province, city,
                        // county, placeholder] becomes [province, city, county, street]. Without a
                        // callback the dialog stays open.
                        if(titleList.size()==4){
                            if(titleList.get(titleList.size()-1).getName().equals("请选择")){
                                titleList.remove(titleList.size()-1);
                                titleList.add(titleList.size(),listBean);
                                mTitleListAdapter.setsListsData(titleList);
                                mTitleListAdapter.setIndex(titleList.size()-1);
                            }

                            if(mAddressCallBack!=null){
                                mAddressCallBack.callBack(titleList);
                                dismiss();
                            }
                        }else if(titleList.size()==3){
                            // With two or three entries the last one is the placeholder: it is
                            // replaced by the pick, a fresh placeholder is appended and
                            // highlighted, and the pick's children are loaded. E.g. [province,
                            // placeholder] becomes [province, city, placeholder].
                            titleList.remove(titleList.size()-1);
                            titleList.add(listBean);
                            titleList.add(mDefaultTitleBean);
                            mTitleListAdapter.setsListsData(titleList);
                            mTitleListAdapter.setIndex(titleList.size()-1);
                            getProAddress(listBean.getId());
                        }else if(titleList.size()==2){
                            titleList.remove(titleList.size()-1);
                            titleList.add(listBean);
                            titleList.add(mDefaultTitleBean);
                            mTitleListAdapter.setsListsData(titleList);
                            mTitleListAdapter.setIndex(titleList.size()-1);
                            getProAddress(listBean.getId());
                        }else if(titleList.size()==1){
                            // With one entry only the placeholder case acts: the first pick
                            // becomes tab 0 and its children are fetched.
                            if(titleList.get(0).getName().equals("请选择")){
                                titleList.remove(0);
                                titleList.add(listBean);
                                titleList.add(mDefaultTitleBean);
                                mTitleListAdapter.setsListsData(titleList);
                                mTitleListAdapter.setIndex(titleList.size()-1);
                                getProAddress(listBean.getId());
                            }
                        }

                    }

                }
            });
        }
    }
}
