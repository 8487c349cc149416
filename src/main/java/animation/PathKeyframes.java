/*
 * Path keyframe kind; it passes its list unchanged to Keyframes.
 */
package animation;

import java.util.List;

/** Keyframes of path values. */
public final class PathKeyframes extends Keyframes {
    public PathKeyframes(List keyframes) {
        super(keyframes);
    }
}
