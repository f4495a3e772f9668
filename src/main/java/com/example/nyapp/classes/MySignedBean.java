/*
 * Holds one response-shaped record as plain mutable state: a top-level object with flags and text
 * fields, a nested DataBean, and under that one summary object plus a list of per-entry objects.
 * No method computes anything. Each getter returns the field as last set, and each setter
 * overwrites it with no checks. Every field starts as null or false until a setter runs, so
 * readers must handle absent parts at each level of nesting.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * Each accessor is "get", "set" or "is" followed by the field name with its capital kept, as in
 * getIsSeckillPro for IsSeckillPro. Renaming a field without its accessors breaks that pairing for
 * anything that finds properties by accessor name.
 */
public class MySignedBean {

    /**
     * Null until setData is called, so a chain like getData().getTotalCoin() must check it first.
     */
    private DataBean Data;
    /**
     * Kept as a String, unlike IsLogin and Result, so callers compare its text rather than testing
     * it as a flag.
     */
    private String IsSeckillPro;
    /**
     * A primitive boolean, so an unset value reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean IsLogin;
    private boolean Result;
    private String Message;
    private String Sign;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getIsSeckillPro() {
        return IsSeckillPro;
    }

    public void setIsSeckillPro(String IsSeckillPro) {
        this.IsSeckillPro = IsSeckillPro;
    }

    /**
     * The doubled "Is" comes from putting the boolean accessor prefix "is" in front of the field
     * name IsLogin.
     */
    public boolean isIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    /**
     * A static nested class, so it can be built alone with new MySignedBean.DataBean() and
     * attached through setData. It keeps no link back to the outer object.
     */
    public static class DataBean {

        private String Is_SignInviter;
        private String QRCode_Url;
        /**
         * Stored as text, so any arithmetic needs a parse step by the caller, and that step fails
         * on null or non-numeric values.
         */
        private String TotalCoin;
        private VSignInviterTotalModelBean V_SignInviterTotalModel;
        private List<VInvitedInfoListBean> V_InvitedInfoList;

        public String getIs_SignInviter() {
            return Is_SignInviter;
        }

        public void setIs_SignInviter(String Is_SignInviter) {
            this.Is_SignInviter = Is_SignInviter;
        }

        public String getQRCode_Url() {
            return QRCode_Url;
        }

        public void setQRCode_Url(String QRCode_Url) {
            this.QRCode_Url = QRCode_Url;
        }

        public String getTotalCoin() {
            return TotalCoin;
        }

        public void setTotalCoin(String TotalCoin) {
            this.TotalCoin = TotalCoin;
        }

        public VSignInviterTotalModelBean getV_SignInviterTotalModel() {
            return V_SignInviterTotalModel;
        }

        public void setV_SignInviterTotalModel(VSignInviterTotalModelBean V_SignInviterTotalModel) {
            this.V_SignInviterTotalModel = V_SignInviterTotalModel;
        }

        /**
         * Returns the stored list itself, not a copy, so additions or removals by a caller change
         * this bean's contents. It is null if never set.
         */
        public List<VInvitedInfoListBean> getV_InvitedInfoList() {
            return V_InvitedInfoList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through the getter.
         */
        public void setV_InvitedInfoList(List<VInvitedInfoListBean> V_InvitedInfoList) {
            this.V_InvitedInfoList = V_InvitedInfoList;
        }

        /**
         * A flat summary record made only of String fields. DataBean.getV_SignInviterTotalModel
         * returns null until this object is set there.
         */
        public static class VSignInviterTotalModelBean {

            private String Id;
            private String Inviter_Id;
            private String Inviter_Name;
            private String Invite_Code;
            private String Begin_Date;
            private String End_Date;
            private String InviteInfoTotal;
            private String InvitedInfoTotal;
            private String InvitedInfoCount;
            /**
             * Paid_Money and Total_Price are text like TotalCoin, so sums or comparisons must
             * parse them first. Compared as text, "10.5" sorts before "9", because '1' is less
             * than '9'.
             */
            private String Paid_Money;
            private String Total_Price;
            private String ReSignInviter;
            private String State;
            private String QRcodeImg_Url;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getInviter_Id() {
                return Inviter_Id;
            }

            public void setInviter_Id(String Inviter_Id) {
                this.Inviter_Id = Inviter_Id;
            }

            public String getInviter_Name() {
                return Inviter_Name;
            }

            public void setInviter_Name(String Inviter_Name) {
                this.Inviter_Name = Inviter_Name;
            }

            public String getInvite_Code() {
                return Invite_Code;
            }

            public void setInvite_Code(String Invite_Code) {
                this.Invite_Code = Invite_Code;
            }

            public String getBegin_Date() {
                return Begin_Date;
            }

            public void setBegin_Date(String Begin_Date) {
                this.Begin_Date = Begin_Date;
            }

            public String getEnd_Date() {
                return End_Date;
            }

            public void setEnd_Date(String End_Date) {
                this.End_Date = End_Date;
            }

            public String getInviteInfoTotal() {
                return InviteInfoTotal;
            }

            public void setInviteInfoTotal(String InviteInfoTotal) {
                this.InviteInfoTotal = InviteInfoTotal;
            }

            public String getInvitedInfoTotal() {
                return InvitedInfoTotal;
            }

            public void setInvitedInfoTotal(String InvitedInfoTotal) {
                this.InvitedInfoTotal = InvitedInfoTotal;
            }

            public String getInvitedInfoCount() {
                return InvitedInfoCount;
            }

            public void setInvitedInfoCount(String InvitedInfoCount) {
                this.InvitedInfoCount = InvitedInfoCount;
            }

            public String getPaid_Money() {
                return Paid_Money;
            }

            public void setPaid_Money(String Paid_Money) {
                this.Paid_Money = Paid_Money;
            }

            public String getTotal_Price() {
                return Total_Price;
            }

            public void setTotal_Price(String Total_Price) {
                this.Total_Price = Total_Price;
            }

            public String getReSignInviter() {
                return ReSignInviter;
            }

            public void setReSignInviter(String ReSignInviter) {
                this.ReSignInviter = ReSignInviter;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getQRcodeImg_Url() {
                return QRcodeImg_Url;
            }

            public void setQRcodeImg_Url(String QRcodeImg_Url) {
                this.QRcodeImg_Url = QRcodeImg_Url;
            }
        }

        /**
         * One element of DataBean's list, with each entry a separate object. Nothing here makes
         * entries distinct or ties them to the summary's Inviter_Id.
         */
        public static class VInvitedInfoListBean {

            private String Binding_Date;
            private String Inviter_Name;
            private String Invited_Name;
            /**
             * The only primitive boolean in this class, so a missing value reads as false. Its
             * accessor is isIs_Binding, following the same pattern as isIsLogin.
             */
            private boolean Is_Binding;
            private String FirstOrderCompletion;
            /**
             * Lower-case here but Id in VSignInviterTotalModelBean, though both are read through a
             * method named getId. Code that maps by field name sees id in one class and Id in the
             * other.
             */
            private String id;
            private String Inviter_Id;

            public String getBinding_Date() {
                return Binding_Date;
            }

            public void setBinding_Date(String Binding_Date) {
                this.Binding_Date = Binding_Date;
            }

            public String getInviter_Name() {
                return Inviter_Name;
            }

            public void setInviter_Name(String Inviter_Name) {
                this.Inviter_Name = Inviter_Name;
            }

            public String getInvited_Name() {
                return Invited_Name;
            }

            public void setInvited_Name(String Invited_Name) {
                this.Invited_Name = Invited_Name;
            }

            public boolean isIs_Binding() {
                return Is_Binding;
            }

            public void setIs_Binding(boolean Is_Binding) {
                this.Is_Binding = Is_Binding;
            }

            public String getFirstOrderCompletion() {
                return FirstOrderCompletion;
            }

            public void setFirstOrderCompletion(String FirstOrderCompletion) {
                this.FirstOrderCompletion = FirstOrderCompletion;
            }

            /**
             * Returns the lower-case id field, so callers get the same method name across both
             * nested classes despite the differing field names.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInviter_Id() {
                return Inviter_Id;
            }

            public void setInviter_Id(String Inviter_Id) {
                this.Inviter_Id = Inviter_Id;
            }
        }
    }
}
