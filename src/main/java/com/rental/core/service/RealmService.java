package com.rental.core.service;

/**
 * The local database service (implemented by RealmManager).
 */
public interface RealmService {
}
