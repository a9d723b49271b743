/*
 * Declares a single-method source that hands back a ProvidedValue from provide().
 */
package app.emoji;

public interface Provider {
    ProvidedValue provide();
}
