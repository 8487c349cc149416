package drawable;

/** Viewport an animation is created for. */
public interface ViewportInfo {
}
