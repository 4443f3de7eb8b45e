package com.zennevan.dsgroupandroid.model;

/**
 * Reply to an agent verification: whether it was approved automatically. It is also posted on the
 * RxBus to close the verification steps.
 */
public class AutoVerify {
    public boolean IsAutoAuthenticate;
}
