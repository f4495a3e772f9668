/*
 * Holds a reply made of a Result flag, a Message text and a list of Id/Name entries.
 */
package com.example.nyapp.classes;

import java.util.List;

public class AddressBean {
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

    /**
     * Unlike the outer class, entries have setters, so code can build or change them after they
     * are created.
     */
    public static class DataBean {
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
