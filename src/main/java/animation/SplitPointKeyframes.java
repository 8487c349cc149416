/*
 * Pairs an x and a y dimension keyframe set. The inherited list is always the immutable empty
 * list, so readers must go through x and y.
 */
package animation;

import java.util.Collections;

/** Point keyframes combined from separate x and y dimension keyframes; its own list is empty. */
public final class SplitPointKeyframes extends Keyframes {
    public final DimensionKeyframes x, y;

    public SplitPointKeyframes(DimensionKeyframes x, DimensionKeyframes y) {
        super(Collections.emptyList());
        this.x = x;
        this.y = y;
    }
}
