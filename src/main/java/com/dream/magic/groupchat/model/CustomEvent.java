/*
 * Carries either a color or an image item; the constructor used sets one field, and the other
 * keeps its default.
 */
package com.dream.magic.groupchat.model;

/**
 * * Event carrying either a color or an image item
 */

public final class CustomEvent {
    /**
     * The image constructor leaves this at 0, not null.
     */
    public Integer color = 0;
    public ItemImage itemImage;

    public CustomEvent(ItemImage itemImage) {
        this.itemImage = itemImage;
    }

    public CustomEvent(Integer color) {
        this.color = color;
    }

    public final Integer getColor() {
        return color;
    }

    public final ItemImage getItemImage() {
        return itemImage;
    }
}
