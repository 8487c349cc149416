/*
 * Groups the animatable text attributes (color, alpha, width, offset, tracking, line height, font
 * size and baseline) with a source reference, all set once in the constructor. Color accepts any
 * keyframes source, alpha and offset use the kind-coded factory, and the rest use scalar
 * keyframes.
 */
package app.animation.keyframes;

import content.Animation;
import drawable.ViewportInfo;
import layer.AnimationContext;
import model.AnimatableValueSource;
import source.SourceRef;

public final class TextProperties implements AnimatableValueSource {
    public final KeyframesSource colorValue;
    public final KeyframesFactory alphaValue;

    public final ScalarKeyframes widthValue;

    public final KeyframesFactory offsetValue;
    public final ScalarKeyframes lineHeight;
    public final ScalarKeyframes tracking;
    public final ScalarKeyframes fontSize;
    public final ScalarKeyframes baseline;
    public final SourceRef sourceRef;

    /**
     * The parameters take tracking before lineHeight, unlike the field order, so positional
     * callers must pass them in this order. Swapping them would silently exchange the two values.
     */
    public TextProperties(
            SourceRef sourceRef,
            KeyframesSource colorValue,
            KeyframesFactory alphaValue,
            ScalarKeyframes widthValue,
            KeyframesFactory offsetValue,
            ScalarKeyframes tracking,
            ScalarKeyframes lineHeight,
            ScalarKeyframes fontSize,
            ScalarKeyframes baseline
    ) {
        this.sourceRef = sourceRef;
        this.colorValue = colorValue;
        this.alphaValue = alphaValue;
        this.widthValue = widthValue;
        this.offsetValue = offsetValue;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.fontSize = fontSize;
        this.baseline = baseline;
    }

    @Override
    public Animation createAnimation(ViewportInfo viewportInfo, AnimationContext animationContext) {
        return null;
    }
}
