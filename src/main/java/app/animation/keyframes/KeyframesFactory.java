package app.animation.keyframes;

import animation.FloatKeyframes;
import animation.IntegerKeyframes;
import animation.Keyframes;
import animation.PathKeyframes;
import animation.PointKeyframes;
import animation.ShapeKeyframes;

import java.util.List;

public final class KeyframesFactory extends androidx.dynamicanimation.animation.b_2 {
    public final int kind;

    public KeyframesFactory(List keyframes, int kind) {
        super(keyframes, 1);
        this.kind = kind;
    }

    @Override
    public final Keyframes a() {
        int kind = this.kind;
        // j is always a List (b_2 wraps a single value), so each cast below holds.
        Object list = this.j;
        // Kinds 1, 3 and 4 all build FloatKeyframes, differing only in the second argument; any
        // kind outside 0 to 5 builds PathKeyframes.
        switch (kind) {
            case 0:
                return new ShapeKeyframes((List) list);
            case 1:
                return new FloatKeyframes((List) list, 0);
            case 2:
                return new IntegerKeyframes((List) list);
            case 3:
                return new FloatKeyframes((List) list, 1);
            case 4:
                return new FloatKeyframes((List) list, 2);
            case 5:
                return new PointKeyframes((List) list);
            default:
                return new PathKeyframes((List) list);
        }
    }
}
