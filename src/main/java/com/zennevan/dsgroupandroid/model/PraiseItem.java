/*
 * Serializable record of one customer's praise entry, with name, picture, nickname, id and date,
 * all as Strings.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;

public class PraiseItem implements Serializable {

    /**
     * A fixed id keeps Java serialization matching across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public String CustomerName;
    public String	CustomerPic;
    public String PraiseDate;
    public String	CustomerId;
    public String CustomerNickName;


}
