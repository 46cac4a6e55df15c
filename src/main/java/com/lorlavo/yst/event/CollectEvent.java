/*
 * Carries one boolean flag, fixed at construction but publicly writable afterwards.
 */
package com.lorlavo.yst.event;

public class CollectEvent {
    public boolean isFavorite;

    public CollectEvent(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
