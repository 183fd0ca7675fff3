/*
 * Stand-in for card-stack-view's Direction (not on Maven Central).
 */
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left,
    Right,
    Top,
    Bottom
}
