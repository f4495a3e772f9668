/*
 * The lottery info response as LotteryPresenter.getLotteryInfoData parses it. The same data
 * reaches the wheel screen and MainActivity.setMainLotteryInfoData, which prompts the user to
 * draw. Data holds the activity settings, the list of prizes, how many draws are left and an image
 * site string. There are no setters, so every value comes from parsing.
 */
package com.example.nyapp.activity.lottery;

import java.util.List;

public class LotteryInfoBean {
    /**
     * When this is false, LotteryPresenter still passes the bean to the view, and
     * MainActivity.setMainLotteryInfoData returns without doing anything.
     */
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
        private VLotteryInfoBean vLotteryInfo;
        private List<VLotteryPrizesRulesListBean> vlotteryPrizesRulesList;
        /**
         * This is boxed, so it is null when the response leaves it out. MainActivity counts null,
         * 0 or a negative number as having no draws left and shows no prompt.
         */
        private Integer LotteryNumber;
        private String ImageSite;

        public VLotteryInfoBean getvLotteryInfo() {
            return vLotteryInfo;
        }

        public List<VLotteryPrizesRulesListBean> getVlotteryPrizesRulesList() {
            return vlotteryPrizesRulesList;
        }

        public Integer getLotteryNumber() {
            return LotteryNumber;
        }

        public String getImageSite() {
            return ImageSite;
        }

        public static class VLotteryInfoBean {
            private int Id;
            /**
             * MainActivity compares this with "3": a match opens BlindBoxActivity, and any other
             * value, null included, opens LotteryActivity.
             */
            private String Lottery_Type;
            private String Rule_Name;
            /**
             * Holds the rules text of the activity, as the server sends it.
             */
            private String Activity_Rules_Content;
            private String Mobile_Background_Url;
            private boolean Show_Activity_Rules;
            private boolean Show_MyPrize;
            private boolean Show_Winning_Info;

            public int getId() {
                return Id;
            }

            public String getLottery_Type() {
                return Lottery_Type;
            }

            public String getRule_Name() {
                return Rule_Name;
            }

            public String getActivity_Rules_Content() {
                return Activity_Rules_Content;
            }

            public String getMobile_Background_Url() {
                return Mobile_Background_Url;
            }

            public boolean isShow_Activity_Rules() {
                return Show_Activity_Rules;
            }

            public boolean isShow_MyPrize() {
                return Show_MyPrize;
            }

            public boolean isShow_Winning_Info() {
                return Show_Winning_Info;
            }
        }

        public static class VLotteryPrizesRulesListBean {
            private int Id;
            private String Prizes_Name;
            private String Prizes_Pic_Url;

            public int getId() {
                return Id;
            }

            public String getPrizes_Name() {
                return Prizes_Name;
            }

            public String getPrizes_Pic_Url() {
                return Prizes_Pic_Url;
            }
        }
    }
}
