/*
 * Builds animation keyframes over a stored list, choosing the type from an integer kind code on
 * each createKeyframes call. The base class always receives the list with a fixed variant of 1.
 */
package app.animation.keyframes;

import animation.FloatKeyframes;
import animation.IntegerKeyframes;
import animation.Keyframes;
import animation.PathKeyframes;
import animation.PointKeyframes;
import animation.ShapeKeyframes;

import java.util.List;

public final class KeyframesFactory extends BaseKeyframesSource {
    public final int kind;

    public KeyframesFactory(List keyframes, int kind) {
        super(keyframes, 1);
        this.kind = kind;
    }

    @Override
    public final Keyframes createKeyframes() {
        // Kinds 1, 3 and 4 all build FloatKeyframes and differ only in the second argument (0, 1
        // or 2). Any kind outside 0 to 5, such as 6 or -1, falls through to PathKeyframes.
        switch (this.kind) {
            case 0:
                return new ShapeKeyframes(this.keyframes);
            case 1:
                return new FloatKeyframes(this.keyframes, 0);
            case 2:
                return new IntegerKeyframes(this.keyframes);
            case 3:
                return new FloatKeyframes(this.keyframes, 1);
            case 4:
                return new FloatKeyframes(this.keyframes, 2);
            case 5:
                return new PointKeyframes(this.keyframes);
            default:
                return new PathKeyframes(this.keyframes);
        }
    }
}
