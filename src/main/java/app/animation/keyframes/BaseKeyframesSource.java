/*
 * Turns any keyframe input into a list once, in the constructor, and answers both KeyframesSource
 * queries from that one list.
 */
package app.animation.keyframes;

import java.util.Collections;
import java.util.List;

/** Base KeyframesSource holding a keyframe list; subclasses build the Keyframes. */
public abstract class BaseKeyframesSource implements KeyframesSource {
    /** The keyframes: a single value is held as a one-element list. */
    public final List keyframes;

    /**
     * The int is accepted but not kept, since nothing reads it.
     */
    public BaseKeyframesSource(Object keyframes, int variant) {
        // A List is kept by reference. Anything else, null included, becomes an immutable
        // one-element list, so a null input gives size 1.
        this.keyframes = keyframes instanceof List ? (List) keyframes : Collections.singletonList(keyframes);
    }

    @Override
    public final List getKeyframes() {
        return this.keyframes;
    }

    /**
     * Static when the list holds at most one keyframe.
     */
    @Override
    public final boolean isStatic() {
        // Two keyframes give false; one keyframe or an empty list gives true.
        return this.keyframes.size() <= 1;
    }
}
