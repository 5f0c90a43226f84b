/*
 * Two version strings, each with a flag saying whether it's required.
 */
package com.dream.magic.groupchat.model;

public final class ItemVersion {
    public String latest_version;
    public String second_version;
    public boolean required_latest;
    public boolean required_second;
}
