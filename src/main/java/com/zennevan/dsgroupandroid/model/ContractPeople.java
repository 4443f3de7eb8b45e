package com.zennevan.dsgroupandroid.model;

/**
 * class descreption:用车 行程中人
 */

public class ContractPeople {

    /**
     * Type : 申请人类型 1：自己  2：员工  3：客户联系人
     * Phone : 手机号码
     * Name : 姓名
     */
    public String Type;
    /**
     * Type above holds its 1 to 3 code as a String, so compare it with "1", not 1.
     */
    public String Phone;
    public String Name;

}
