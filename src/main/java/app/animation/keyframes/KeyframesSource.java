/*
 * Contract for building keyframes, exposing the raw list, and reporting staticness.
 */
package app.animation.keyframes;

import animation.Keyframes;

import java.util.List;

public interface KeyframesSource {

    Keyframes createKeyframes();

    List getKeyframes();

    boolean isStatic();
}
