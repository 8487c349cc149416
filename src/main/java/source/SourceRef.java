package source;

/** Reference to the source a value was read from. */
public interface SourceRef {
}
