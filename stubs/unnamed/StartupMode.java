/*
 * Stand-in for the analytics library's start-up mode.
 */
package unnamed;

public enum StartupMode {
    DEFAULT
}
