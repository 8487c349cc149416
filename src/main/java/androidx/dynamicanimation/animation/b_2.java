package androidx.dynamicanimation.animation;

import animation.Keyframes;
import app.animation.keyframes.KeyframesSource;

import java.util.Collections;
import java.util.List;

/** Base KeyframesSource holding a keyframe list; subclasses build the Keyframes. */
public abstract class b_2 implements KeyframesSource {
    /** The keyframes, always a List: a single value is held as a one-element list. */
    public final Object j;

    /**
     * The int is accepted but not kept, since nothing reads it.
     */
    public b_2(Object keyframes, int variant) {
        this.j = keyframes instanceof List ? keyframes : Collections.singletonList(keyframes);
    }

    public abstract Keyframes a();

    /**
     * Static when the list holds at most one keyframe.
     */
    public final boolean e() {
        return ((List) this.j).size() <= 1;
    }

    @Override
    public final Keyframes createKeyframes() {
        return a();
    }

    @Override
    public final List getKeyframes() {
        return (List) this.j;
    }

    @Override
    public final boolean isStatic() {
        return e();
    }
}
