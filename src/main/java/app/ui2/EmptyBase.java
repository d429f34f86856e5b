/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package app.ui2;

public abstract class EmptyBase {}
