/*
 * Stand-in for card-stack-view's SwipeAnimationSetting (not on Maven Central): the direction a
 * programmatic swipe takes.
 */
package com.yuyakaido.android.cardstackview;

public class SwipeAnimationSetting {
    private final Direction direction;

    private SwipeAnimationSetting(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    public static class Builder {
        private Direction direction = Direction.Right;

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(direction);
        }
    }
}
