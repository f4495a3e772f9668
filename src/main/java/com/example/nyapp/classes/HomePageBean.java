/*
 * One entry of a section list in HomePageList, read-only after parsing. It carries both a
 * Type/Url/Owner trio, as HomeClickBean does, and product fields such as Pro_id, Pro_Name,
 * Pro_Spec, Pro_img and Price, plus Show_Type, Visible_Set and Marketing_Type ints.
 */
package com.example.nyapp.classes;

public class HomePageBean {
    private int Type;
    private String Url;
    private String Owner;
    private String Name;
    private String Pic_Path;
    private int Show_Type;
    /**
     * Pro_id is spelled with a lowercase id, unlike Pro_Id elsewhere. Gson matches names case by
     * case, so the field must keep this spelling to be filled.
     */
    private int Pro_id;
    private String Pro_Name;
    private String Pro_Spec;
    private String Pro_img;
    private double Price;
    private String PriceCompany;
    private String Prompt;
    private int Visible_Set;
    private int Marketing_Type;

    public int getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }

    public String getOwner() {
        return Owner;
    }

    public String getName() {
        return Name;
    }

    public String getPic_Path() {
        return Pic_Path;
    }

    public int getShow_Type() {
        return Show_Type;
    }

    public int getPro_id() {
        return Pro_id;
    }

    public String getPro_Name() {
        return Pro_Name;
    }

    public String getPro_Spec() {
        return Pro_Spec;
    }

    public String getPro_img() {
        return Pro_img;
    }

    public double getPrice() {
        return Price;
    }

    public String getPriceCompany() {
        return PriceCompany;
    }

    public String getPrompt() {
        return Prompt;
    }

    public int getVisible_Set() {
        return Visible_Set;
    }

    public int getMarketing_Type() {
        return Marketing_Type;
    }
}
