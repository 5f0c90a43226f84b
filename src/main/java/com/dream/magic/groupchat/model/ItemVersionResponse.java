/*
 * Pairs a status string with the version details it reports.
 */
package com.dream.magic.groupchat.model;

public final class ItemVersionResponse {
    public String status;
    public ItemVersion version;
}
