/*
 * Dimension keyframe kind; it passes its list unchanged to Keyframes.
 */
package animation;

import java.util.List;

/** Keyframes of dimension values. */
public final class DimensionKeyframes extends Keyframes {
    public DimensionKeyframes(List keyframes) {
        super(keyframes);
    }
}
