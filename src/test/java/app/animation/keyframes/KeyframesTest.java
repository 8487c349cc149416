/*
 * Checks, through what they return, the holders that choose a concrete Keyframes class. The kind
 * number given to KeyframesFactory selects the class, ScalarKeyframes always gives
 * DimensionKeyframes, SplitDimensionValue joins two scalar holders into a SplitPointKeyframes, and
 * TextProperties builds no animation. The same list instances go in and are checked with
 * assertSame, which shows they come out as is and are not copied. isStatic is checked for lists of
 * zero, one and two entries.
 */
package app.animation.keyframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import animation.DimensionKeyframes;
import animation.FloatKeyframes;
import animation.IntegerKeyframes;
import animation.Keyframes;
import animation.PathKeyframes;
import animation.PointKeyframes;
import animation.ShapeKeyframes;
import animation.SplitPointKeyframes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class KeyframesTest {
    /**
     * Raw lists, so the same constants can go to any constructor; TWO makes a non-static set and
     * ONE a static one.
     */
    private static final List TWO = Arrays.asList(1f, 2f);
    private static final List ONE = Collections.singletonList(1f);

    @Test
    public void factoryBuildsEachKind() {
        // The expected class for each kind from 0 to 6; kinds 1, 3 and 4 all give FloatKeyframes.
        Class[] kinds = {ShapeKeyframes.class, FloatKeyframes.class, IntegerKeyframes.class,
                FloatKeyframes.class, FloatKeyframes.class, PointKeyframes.class, PathKeyframes.class};
        for (int kind = 0; kind < kinds.length; kind++) {
            Keyframes keyframes = new KeyframesFactory(TWO, kind).createKeyframes();
            assertSame(kinds[kind], keyframes.getClass());
            // assertSame, because the factory passes its list on unchanged.
            assertSame(TWO, keyframes.keyframes);
        }
        // Kinds 1, 3 and 4 differ only in variant: 0, 1 and 2 in turn.
        assertEquals(0, ((FloatKeyframes) new KeyframesFactory(TWO, 1).createKeyframes()).variant);
        assertEquals(1, ((FloatKeyframes) new KeyframesFactory(TWO, 3).createKeyframes()).variant);
        assertEquals(2, ((FloatKeyframes) new KeyframesFactory(TWO, 4).createKeyframes()).variant);
        // Kind -1, outside 0 to 6, gives PathKeyframes, the same class as kind 6.
        assertSame(PathKeyframes.class, new KeyframesFactory(TWO, -1).createKeyframes().getClass());
        assertFalse(new KeyframesFactory(TWO, 1).isStatic());
        // With the same kind, only the list size changes here: one entry is static and two are
        // not.
        assertTrue(new KeyframesFactory(ONE, 1).isStatic());
    }

    @Test
    public void scalarKeyframesBuildDimensionKeyframes() {
        ScalarKeyframes scalar = new ScalarKeyframes(TWO, 7);
        assertSame(DimensionKeyframes.class, scalar.createKeyframes().getClass());
        assertSame(TWO, scalar.getKeyframes());
        assertFalse(scalar.isStatic());
        // An empty list also counts as static.
        assertTrue(new ScalarKeyframes(Collections.emptyList(), 0).isStatic());
        // The single-value constructor wraps 3f in a one-element list, as the next lines check.
        ScalarKeyframes single = new ScalarKeyframes(3f, 0);
        assertTrue(single.isStatic());
        assertEquals(Collections.singletonList(3f), single.getKeyframes());
        Keyframes built = single.createKeyframes();
        assertSame(DimensionKeyframes.class, built.getClass());
        assertEquals(Collections.singletonList(3f), built.keyframes);
    }

    @Test
    public void splitDimensionValueCombinesComponents() {
        ScalarKeyframes x = new ScalarKeyframes(TWO, 0), y = new ScalarKeyframes(ONE, 0);
        SplitPointKeyframes point = (SplitPointKeyframes) new SplitDimensionValue(x, y).createKeyframes();
        assertSame(TWO, point.x.keyframes);
        assertSame(ONE, point.y.keyframes);
        // The split holder has no list of its own, so asking for one throws.
        assertThrows(UnsupportedOperationException.class, () -> new SplitDimensionValue(x, y).getKeyframes());
        assertFalse(new SplitDimensionValue(x, y).isStatic());
        // It is static only when both components are: (TWO, ONE) is not, and (ONE, ONE) is.
        assertTrue(new SplitDimensionValue(y, y).isStatic());
    }

    @Test
    public void textPropertiesCreateNoAnimation() {
        ScalarKeyframes s = new ScalarKeyframes(ONE, 0);
        KeyframesFactory f = new KeyframesFactory(ONE, 1);
        // Returns null even with a null first argument and a null viewport and context.
        assertNull(new TextProperties(null, f, f, s, f, s, s, s, s).createAnimation(null, null));
    }
}
