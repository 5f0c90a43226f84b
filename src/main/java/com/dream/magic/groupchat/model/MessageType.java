/*
 * The three kinds of message a MessageContent can carry: left, right or image.
 */
package com.dream.magic.groupchat.model;

public enum MessageType {
    MESSAGE_LEFT,
    MESSAGE_RIGHT,
    MESSAGE_IMAGE;

    MessageType() {
    }
}
