package com.zennevan.dsgroupandroid.TTlock.model;

/**
 * An electronic key of the lock cloud, as listed by the key sync. The list shows its alias and
 * lock name; the whole key is handed to the lock helpers to open the door.
 */
public class Key {
    public String lockAlias;
    public String lockName;
}
