package layer;

/** Context an animation is created in. */
public interface AnimationContext {
}
