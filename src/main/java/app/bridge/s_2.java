package app.bridge;

/** A listener of one capture request. */
public interface s_2 {
}
