/*
 * One factory call that turns a value source into an Animation for a viewport and context.
 */
package model;

import content.Animation;
import drawable.ViewportInfo;
import layer.AnimationContext;

/** Source of values that can build an Animation. */
public interface AnimatableValueSource {
    Animation createAnimation(ViewportInfo viewportInfo, AnimationContext animationContext);
}
