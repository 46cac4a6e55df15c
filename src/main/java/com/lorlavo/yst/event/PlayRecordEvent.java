/*
 * Carries an int position and a float percent; only position has a getter, and percent is read
 * through its field.
 */
package com.lorlavo.yst.event;

public class PlayRecordEvent {
    public int position;
    public float percent;

    public PlayRecordEvent(int position, float percent) {
        this.position = position;
        this.percent = percent;
    }

    public int getPosition() {
        return position;
    }
}
