/*
 * Holds a reply listing timed entries. Each entry has a type, a product id, a begin-time string, a
 * Seconds count, an Existence int and a Vpb product summary. Price in Vpb is a String, unlike the
 * double prices of the other product beans.
 */
package com.example.nyapp.classes;

import java.util.List;

public class CountdownBean {
    private boolean Result;
    private String Message;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int Type;
        private int ProId;
        private String BeginTime;
        /**
         * Seconds comes straight from the reply as a long; this class does no counting down
         * itself.
         */
        private long Seconds;
        private int Existence;
        /**
         * Vpb has no default, so an entry sent without it gives null from getVpb.
         */
        private VpbBean Vpb;

        public int getType() {
            return Type;
        }

        public int getProId() {
            return ProId;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public long getSeconds() {
            return Seconds;
        }

        public int getExistence() {
            return Existence;
        }

        public VpbBean getVpb() {
            return Vpb;
        }

        public static class VpbBean {
            private int Marketing_Type;
            private String Pic_Url;
            private String Pro_Name;
            private String Spec;
            private String Price;

            public int getMarketing_Type() {
                return Marketing_Type;
            }

            public String getPic_Url() {
                return Pic_Url;
            }

            public String getPro_Name() {
                return Pro_Name;
            }

            public String getSpec() {
                return Spec;
            }

            public String getPrice() {
                return Price;
            }
        }
    }
}
