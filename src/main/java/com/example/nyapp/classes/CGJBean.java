/*
 * Holds a reply whose Data has six photo strings and two product lists. TwoBean extends FirstBean
 * and adds no members, so code that takes a FirstBean accepts items from either list.
 */
package com.example.nyapp.classes;

import java.util.List;

public class CGJBean {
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
        /**
         * These are six separate fields rather than a list, so a reply missing one key leaves just
         * that field null and each must be read by its own getter.
         */
        private String ActPhoto1;
        private String ActPhoto2;
        private String ActPhoto3;
        private String ActPhoto4;
        private String ActPhoto5;
        private String ActPhoto6;
        /**
         * Neither list has an initializer, so a reply without one leaves it null rather than
         * empty.
         */
        private List<FirstBean> First;
        private List<TwoBean> Two;

        public String getActPhoto1() {
            return ActPhoto1;
        }

        public String getActPhoto2() {
            return ActPhoto2;
        }

        public String getActPhoto3() {
            return ActPhoto3;
        }

        public String getActPhoto4() {
            return ActPhoto4;
        }

        public String getActPhoto5() {
            return ActPhoto5;
        }

        public String getActPhoto6() {
            return ActPhoto6;
        }

        public List<FirstBean> getFirst() {
            return First;
        }

        public List<TwoBean> getTwo() {
            return Two;
        }

        public static class FirstBean {
            private int Id;
            private int Marketing_Type;
            private String Pro_Name;
            private String Pic_Url;
            private String Spec;
            /**
             * Price is a double here, while the price in CountdownBean's Vpb is a String.
             */
            private double Price;
            private String Unit;

            public int getId() {
                return Id;
            }

            public int getMarketing_Type() {
                return Marketing_Type;
            }

            public String getPro_Name() {
                return Pro_Name;
            }

            public String getPic_Url() {
                return Pic_Url;
            }

            public String getSpec() {
                return Spec;
            }

            public double getPrice() {
                return Price;
            }

            public String getUnit() {
                return Unit;
            }
        }

        /** The second grid's products, of the same shape as the first's. */
        public static class TwoBean extends FirstBean {
        }
    }
}
