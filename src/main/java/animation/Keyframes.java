/*
 * Abstract holder of a raw keyframe list, stored by reference with no copy and no check.
 */
package animation;

import java.util.List;

/** Base of the keyframe kinds, holding the keyframe list. */
public abstract class Keyframes {
    public final List keyframes;

    protected Keyframes(List keyframes) {
        this.keyframes = keyframes;
    }
}
