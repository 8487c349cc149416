/*
 * Passes its keyframes and variant to the base class and wraps them in new DimensionKeyframes on
 * each call.
 */
package app.animation.keyframes;

import animation.DimensionKeyframes;

public final class ScalarKeyframes extends BaseKeyframesSource {
    public ScalarKeyframes(Object keyframes, int variant) {
        super(keyframes, variant);
    }

    @Override
    public final DimensionKeyframes createKeyframes() {
        return new DimensionKeyframes(this.keyframes);
    }
}
