/*
 * One combo package: id, name, two prices and its product lines. Each line gives product id,
 * count, name, picture, spec and unit price. Total_Price and Package_Price both come from the
 * data, and nothing here derives either one from the lines or from the other.
 */
package com.example.nyapp.classes;

import java.util.List;

public class ComboPackageListBean {
    private int Id;
    private String Name;
    private double Total_Price;
    private double Package_Price;
    private List<ComboPackageProListBean> ComboPackageProList;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public double getTotal_Price() {
        return Total_Price;
    }

    public double getPackage_Price() {
        return Package_Price;
    }

    public List<ComboPackageProListBean> getComboPackageProList() {
        return ComboPackageProList;
    }

    /**
     * Lines are read-only; they have getters and no setters.
     */
    public static class ComboPackageProListBean {
        private int Pro_Id;
        private int Count;
        private String Pro_Name;
        private String Pic_Url;
        private String Spec;
        private double Price;

        public int getPro_Id() {
            return Pro_Id;
        }

        public int getCount() {
            return Count;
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
    }
}
