/*
 * Integer keyframe kind; it passes its list unchanged to Keyframes.
 */
package animation;

import java.util.List;

/** Keyframes of integer values. */
public final class IntegerKeyframes extends Keyframes {
    public IntegerKeyframes(List keyframes) {
        super(keyframes);
    }
}
