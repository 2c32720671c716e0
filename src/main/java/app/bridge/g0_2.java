package app.bridge;

/** Told when the screen flash UI has been applied. */
public interface g0_2 {
}
