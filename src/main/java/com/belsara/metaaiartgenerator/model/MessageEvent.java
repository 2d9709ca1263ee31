/*
 * Immutable holder for a single int value carried with an event.
 */
package com.belsara.metaaiartgenerator.model;

public final class MessageEvent
{
    public final int value;

    public MessageEvent(int value)
    {
        this.value = value;
    }
}
