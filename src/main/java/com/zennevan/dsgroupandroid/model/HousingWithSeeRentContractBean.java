/*
 * One page of rent contracts, with the paging numbers held as ints. Each item gives a contract id,
 * a creation time, house names and ids as single strings, one picture, a deal result, and the
 * signers, each with a customer id, role, name and phone.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class HousingWithSeeRentContractBean implements Serializable{

    /**
     * totalPage : 2
     * pageIndex : 0
     * totalRecord : 3
     * pageSize : 2
     * items : [{"contractId":"105","createUserTime":"2017-09-05","houseNameList":"SJC12","houseIdList":"244","housePicture":"400-c536.jpg","signers":[{"customerId":"37","roleNames":"起租方","name":"闭上嘴吧","phone":""},{"customerId":"38","roleNames":"承租方","name":"逗你玩呢","phone":""}]},{"contractId":"156","createUserTime":"2017-09-06","houseNameList":"SJC15","houseIdList":"244","housePicture":"400-c536.jpg","signers":[{"customerId":"38","roleNames":"起租方","name":"逗你玩呢","phone":""},{"customerId":"37","roleNames":"承租方","name":"闭上嘴吧","phone":""}]}]
     */

    public int totalPage;
    /**
     * The sample is consistent with round-up paging: totalRecord 3 at pageSize 2 gives totalPage
     * 2, and pageIndex 0 is the first page.
     */
    public int pageIndex;
    public int totalRecord;
    public int pageSize;
    /**
     * contractId : 105
     * createUserTime : 2017-09-05
     * houseNameList : SJC12
     * houseIdList : 244
     * housePicture : 400-c536.jpg
     * signers : [{"customerId":"37","roleNames":"起租方","name":"闭上嘴吧","phone":""},{"customerId":"38","roleNames":"承租方","name":"逗你玩呢","phone":""}]
     */

    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public String contractId;
        public String createUserTime;
        /**
         * houseNameList and houseIdList are single strings, not lists; the detail bean's sample
         * shows several values joined by commas within one string.
         */
        public String houseNameList;
        public String houseIdList;
        public String housePicture;
        public String dealResult;
        public List<SignersBean> signers;

        /**
         * One party to the contract. The sample has two signers with different roleNames, and
         * phone can be an empty string rather than null.
         */
        public static class SignersBean implements Serializable {
            /**
             * customerId : 37
             * roleNames : 起租方
             * name : 闭上嘴吧
             * phone :
             */

            public String customerId;
            public String roleNames;
            public String name;
            public String phone;
        }
    }
}
