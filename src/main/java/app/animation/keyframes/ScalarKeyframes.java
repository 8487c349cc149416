package app.animation.keyframes;

import animation.DimensionKeyframes;
import animation.Keyframes;

import java.util.List;

public final class ScalarKeyframes extends androidx.dynamicanimation.animation.b_2 {
    public ScalarKeyframes(Object keyframes, int variant) {
        super(keyframes, variant);
    }

    /**
     * Always builds DimensionKeyframes, whatever variant was passed in.
     */
    @Override
    public final Keyframes a() {
        return new DimensionKeyframes((List) this.j);
    }
}
