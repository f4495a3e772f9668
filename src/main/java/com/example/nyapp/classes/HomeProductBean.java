/*
 * One product, as listed by HomeProductDataBean, HomeHotProductBean and HomeWorkstationBean. It
 * holds a numeric Price and a separate Show_Price string, and nothing here derives one from the
 * other.
 */
package com.example.nyapp.classes;

public class HomeProductBean {
    private int Id;
    private String Pro_Name;
    private String Total_Content;
    private String Common_Name;
    private String Dosageform;
    private double Price;
    private String Show_Price;
    private String Pic_Url;
    private String Spec;
    private String Unit;
    /**
     * An int code, as in the products of CGJBean and CountdownBean.
     */
    private int Marketing_Type;

    public int getId() {
        return Id;
    }

    public String getPro_Name() {
        return Pro_Name;
    }

    public String getTotal_Content() {
        return Total_Content;
    }

    public String getCommon_Name() {
        return Common_Name;
    }

    public String getDosageform() {
        return Dosageform;
    }

    public double getPrice() {
        return Price;
    }

    public String getShow_Price() {
        return Show_Price;
    }

    public String getPic_Url() {
        return Pic_Url;
    }

    public String getSpec() {
        return Spec;
    }

    public String getUnit() {
        return Unit;
    }

    public int getMarketing_Type() {
        return Marketing_Type;
    }
}
