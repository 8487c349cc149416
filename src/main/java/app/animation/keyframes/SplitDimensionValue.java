package app.animation.keyframes;

import animation.DimensionKeyframes;
import animation.Keyframes;
import animation.SplitPointKeyframes;

import java.util.List;

public final class SplitDimensionValue implements KeyframesSource {
    public final ScalarKeyframes xValue,yValue;

    public SplitDimensionValue(ScalarKeyframes x, ScalarKeyframes y) {
        super();
        this.xValue = x;
        this.yValue = y;
    }

    @Override
    public Keyframes createKeyframes() {
        // Both casts hold because ScalarKeyframes.a() always returns DimensionKeyframes; each call
        // builds new keyframes.
        return new SplitPointKeyframes((DimensionKeyframes) this.xValue.a(), (DimensionKeyframes) this.yValue.a());
    }

    @Override
    public List getKeyframes() {
        // Always throws; the components only combine through createKeyframes.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both components are.
        return this.xValue.e() && this.yValue.e();
    }
}
