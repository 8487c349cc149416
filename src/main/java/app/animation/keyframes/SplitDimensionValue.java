/*
 * Joins two separate scalar sources, one for x and one for y, into point keyframes built from
 * both. The pair counts as static only when both halves are. There is no single underlying list,
 * so getKeyframes always throws.
 */
package app.animation.keyframes;

import animation.Keyframes;
import animation.SplitPointKeyframes;

import java.util.List;

public final class SplitDimensionValue implements KeyframesSource {
    public final ScalarKeyframes xValue,yValue;

    public SplitDimensionValue(ScalarKeyframes x, ScalarKeyframes y) {
        this.xValue = x;
        this.yValue = y;
    }

    @Override
    public Keyframes createKeyframes() {
        // Each call builds new keyframes.
        return new SplitPointKeyframes(this.xValue.createKeyframes(), this.yValue.createKeyframes());
    }

    @Override
    public List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
