/*
 * Shape keyframe kind; it passes its list unchanged to Keyframes.
 */
package animation;

import java.util.List;

/** Keyframes of shape values. */
public final class ShapeKeyframes extends Keyframes {
    public ShapeKeyframes(List keyframes) {
        super(keyframes);
    }
}
