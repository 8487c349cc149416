package content;

/** Animation built from an animatable value source. */
public interface Animation {
}
