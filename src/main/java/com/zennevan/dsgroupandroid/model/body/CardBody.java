/*
 * Business card request body. Boxed ids such as Id and BusinessCardInfoId stay null when unset,
 * and DistrictName is a list of int codes. In the nested Type enum, Other has ordinal 0 and Me has
 * 1.
 */
package com.zennevan.dsgroupandroid.model.body;

import java.util.List;

public class CardBody {
    public Integer Id;
    public int CardType;
    public String ChName;
    public String CompanyName;
    public String DepartmentName;
    public String JobTitle;
    public String MobilePhone;
    public String Telephone;
    public String Address;
    public List<Integer> DistrictName;
    public String Remark;
    public String FrontPic;
    public String BackPic;
    public Integer ContactTypeId;
    public int IsOPen;
    public Integer BusinessCardInfoId;

    public enum Type {
        Other,
        Me
    }
}
