/*
 * Holds a reply whose Data gives a workstation's name, principal and principal phone as strings,
 * plus a PbExt list of HomeProductBean.
 */
package com.example.nyapp.classes;

import java.util.List;

public class HomeWorkstationBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String WorkStationName;
        /**
         * PrinCipal keeps its capital C, because name-based parsing fills a field only when it
         * matches its key exactly.
         */
        private String WorkStationPrinCipal;
        private String WorkStationPrinCipalPhone;
        private List<HomeProductBean> PbExt;

        public String getWorkStationName() {
            return WorkStationName;
        }

        public String getWorkStationPrinCipal() {
            return WorkStationPrinCipal;
        }

        public String getWorkStationPrinCipalPhone() {
            return WorkStationPrinCipalPhone;
        }

        public List<HomeProductBean> getPbExt() {
            return PbExt;
        }
    }
}
