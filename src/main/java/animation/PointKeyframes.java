/*
 * Point keyframe kind; it passes its list unchanged to Keyframes.
 */
package animation;

import java.util.List;

/** Keyframes of point values. */
public final class PointKeyframes extends Keyframes {
    public PointKeyframes(List keyframes) {
        super(keyframes);
    }
}
