/*
 * Wraps the viewing record being saved with a token beside a nested data object. The caller fills
 * DataBean with customer, agent-company, viewing and visit details, then attaches one
 * WithSeeFeedbackItemsBean per house in withSeeFeedbackItems. All of these are public fields with
 * no logic.
 */
package com.zennevan.dsgroupandroid.model.body;

import java.util.List;

/**
 * 保存带看中房源信息
 *
 * @Class SaveHouseingBody
 */
public class SaveHouseingBody {
    public String token;
    public DataBean data;

    /**
     * Price and area bounds are held as strings, not numbers, so any formatting or checking is
     * left to whoever fills them.
     */
    public static class DataBean {
        /**
         * customerName :
         * customerCompany :
         * customerSex :
         * customerCompanyType :
         * agentCompanyContact :
         * agentCompanyPhone :
         * agentCompanyName :
         * withSeeInfo :
         * withSeeTime :
         * withSeeType :
         * priceMin :
         * priceMax :
         * areaMax :
         * areaMin :
         * customerCompanyPhone :
         * visitInfo :
         * visitTime :
         * withSeeFeedbackItems : [{"houseId":0,"withSeeResult":"","withSeeUnsatisfactory":""}]
         */

        public String customerName;
        public String customerCompany;
        public String customerSex;
        public String customerCompanyType;
        public String agentCompanyContact;
        public String agentCompanyPhone;
        public String agentCompanyName;
        public String withSeeInfo;
        public String withSeeTime;
        public String withSeeType;
        public String priceMin;
        public String priceMax;
        public String areaMax;
        public String areaMin;
        public String customerCompanyPhone;
        public String visitInfo;
        public String visitTime;
        /**
         * Holds one entry per house viewed, each with its own result and dissatisfaction text.
         */
        public List<WithSeeFeedbackItemsBean> withSeeFeedbackItems;

        public static class WithSeeFeedbackItemsBean {
            /**
             * houseId : 0
             * withSeeResult :
             * withSeeUnsatisfactory :
             */

            public String houseId;
            /**
             * The houseId above is a String, although the sample in the comment shows the number
             * 0.
             */
            public String withSeeResult;
            public String withSeeUnsatisfactory;
        }
    }
}
