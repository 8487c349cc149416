package androidx.dynamicanimation.animation;

import animation.Keyframes;
import app.animation.keyframes.KeyframesSource;

import java.util.Collections;
import java.util.List;

/** Base KeyframesSource holding a keyframe list or a single value; subclasses build the Keyframes. */
public abstract class b_2 implements KeyframesSource {
    /** The keyframes: a List, or a single value. */
    public final Object j;

    /**
     * The int is accepted but not kept, since nothing reads it.
     */
    public b_2(Object keyframes, int variant) {
        this.j = keyframes;
    }

    public abstract Keyframes a();

    /**
     * Static when the value is a single value or a list of at most one keyframe.
     */
    public final boolean e() {
        return !(this.j instanceof List) || ((List) this.j).size() <= 1;
    }

    @Override
    public final Keyframes createKeyframes() {
        return a();
    }

    /**
     * A single value comes back as a one-element list.
     */
    @Override
    public final List getKeyframes() {
        return this.j instanceof List ? (List) this.j : Collections.singletonList(this.j);
    }

    @Override
    public final boolean isStatic() {
        return e();
    }
}
