package com.zennevan.dsgroupandroid.model.body;

import java.util.List;

public class InformationBody {


    /**
     * NickName :
     * CompanyName : apple
     * Sex : 男
     * Avatar : 15916626647655.jpeg
     * InterestList : [1,2]
     */

    public String NickName;
    public String CompanyName;
    /**
     * Sex is text here, as in the sample, not an int.
     */
    public String Sex;
    public String Avatar;
    public List<Integer> InterestList;

}
