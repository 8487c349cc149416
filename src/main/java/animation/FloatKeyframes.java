/*
 * Float keyframe kind: it hands the list to Keyframes and keeps the int variant exactly as given.
 */
package animation;

import java.util.List;

/** Keyframes of float values; variant tells apart the float kinds built from the same list. */
public final class FloatKeyframes extends Keyframes {
    public final int variant;

    public FloatKeyframes(List keyframes, int variant) {
        super(keyframes);
        this.variant = variant;
    }
}
