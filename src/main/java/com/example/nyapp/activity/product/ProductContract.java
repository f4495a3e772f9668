/*
 * Declares the search screen's presenter requests, one taking no input and one taking a keyword,
 * and callbacks receiving hot keywords and suggestions.
 */
package com.example.nyapp.activity.product;

import com.example.nyapp.base.BaseView;

import java.util.List;

public interface ProductContract {

    interface Presenter {

        void initKeywordData();

        void getSuggestedKeywordData(String keyword);
    }

    interface SearchView extends BaseView {

        /**
         * The hot keywords, comma separated.
         */
        void setKeywordData(String data);

        void setSuggestedKeywordData(List<String> list);
    }
}
